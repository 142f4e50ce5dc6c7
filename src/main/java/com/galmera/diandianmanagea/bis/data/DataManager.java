/*
 * Stores typed values under string keys in a private SharedPreferences file, and opens further
 * files on request. Each save asks for a new editor and calls apply, so the new value can be read
 * at once while the disk write happens in the background. Each getter without a default calls its
 * two-argument form with null, 0 or false. Serializable values go in through save(String, String)
 * and come out through getString, so they share one key space with plain strings: getString on a
 * key saved as a bean returns the Base64 text.
 */
package com.galmera.diandianmanagea.bis.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.lorvetro.evop.framework.data.IDataManager;
import com.lorvetro.evop.framework.data.IPreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Set;

/**
 * Key-value store over SharedPreferences. The manager itself is the default store, which
 * getPreferences(null) returns; a name selects a store of its own. Serializable values are kept as
 * Base64 text of their Java serialization.
 */
public class DataManager implements IDataManager {

    /**
     * Name of the file behind the public constructor; each other store gets its own file from its
     * name.
     */
    private static final String DEFAULT_NAME = "DataManager";

    private final transient Context context;
    private final transient SharedPreferences preferences;

    public DataManager(Context context) {
        this(context, DEFAULT_NAME);
    }

    /**
     * Only getPreferences uses this constructor; the context is kept so that further stores can
     * open their own files.
     */
    private DataManager(Context context, String name) {
        this.context = context;
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public IPreferences getPreferences(String mapName) {
        // A non-null name makes a new DataManager on every call, but two calls with the same name
        // open the same file, so each sees the other's writes.
        return mapName == null ? this : new DataManager(context, mapName);
    }

    @Override
    public void save(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void save(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public void save(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    @Override
    public void save(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    @Override
    public void save(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void save(String key, Set<String> strings) {
        preferences.edit().putStringSet(key, strings).apply();
    }

    @Override
    public void save(String key, Serializable bean) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // toByteArray runs only after try-with-resources has closed the stream, which writes out
        // its buffered block data; reading bytes inside the block could give a cut-off stream.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(bean);
        } catch (IOException e) {
            // A bean whose object graph cannot be serialized stops here with the key in the
            // message, and nothing is stored.
            throw new IllegalArgumentException("not serializable: " + key, e);
        }
        // Encoded with DEFAULT, the same flag getSerializable decodes with.
        save(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
    }

    @Override
    public String getString(String key) {
        return getString(key, null);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public int getInt(String key) {
        // Returns 0 both for a missing key and for a stored 0.
        return getInt(key, 0);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    @Override
    public float getFloat(String key) {
        return getFloat(key, 0);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public long getLong(String key) {
        return getLong(key, 0);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * Null when the key is absent or the stored value no longer reads back (e.g. its class changed).
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends Serializable> T getSerializable(String key) {
        String text = getString(key);
        if (text == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))) {
            // Because of erasure the cast is not checked here; a stored object of another type
            // fails with ClassCastException where the caller assigns the result.
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // A value that cannot be read back gives the same null as a missing key, so callers
            // cannot tell the two cases apart.
            return null;
        }
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return preferences.getStringSet(key, defaultValue);
    }

    @Override
    public Set<String> getStringSet(String key) {
        return getStringSet(key, null);
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    @Override
    public void clear() {
        // Removes every key in this file only; stores opened under other names keep their values.
        preferences.edit().clear().apply();
    }
}
