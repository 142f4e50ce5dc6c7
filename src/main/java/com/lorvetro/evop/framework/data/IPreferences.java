/*
 * Typed key-value store: each save overload has getters of the same type, most in two forms, one
 * of them taking a caller default for an absent key. Serializable beans go in through save(key,
 * bean) and come back through the generic getSerializable, while remove and clear drop one key or
 * all of them.
 */
package com.lorvetro.evop.framework.data;

import java.io.Serializable;
import java.util.Set;

public interface IPreferences extends Serializable {

    void save(String key, String value);

    void save(String key, int value);

    void save(String key, float value);

    void save(String key, long value);

    void save(String key, boolean value);

    void save(String key, Set<String> strings);

    void save(String key, Serializable bean);

    String getString(String key);

    String getString(String key, String defaultValue);

    int getInt(String key, int defaultValue);

    int getInt(String key);

    float getFloat(String key, float defaultValue);

    float getFloat(String key);

    long getLong(String key, long defaultValue);

    long getLong(String key);

    boolean getBoolean(String key, boolean defaultValue);

    boolean getBoolean(String key);

    <T extends Serializable> T getSerializable(String key);

    Set<String> getStringSet(String key, Set<String> defaultValue);

    Set<String> getStringSet(String key);

    void remove(String key);

    void clear();
}
