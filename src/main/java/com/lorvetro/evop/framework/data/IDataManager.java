/*
 * Preference store that also hands out further stores, one per map name.
 */
package com.lorvetro.evop.framework.data;

import com.lorvetro.evop.framework.bis.IManager;

public interface IDataManager extends IManager, IPreferences {

    IPreferences getPreferences(String mapName);
}
