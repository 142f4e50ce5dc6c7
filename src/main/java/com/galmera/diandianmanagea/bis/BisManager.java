/*
 * Keeps per-app selection flags in shared preferences, keyed by each app's UUID string, and wires
 * the concrete business managers into BisManagerHandle during init. A lazily created singleton
 * holds the application context that init stores. Every select, deselect and lookup reads that
 * context, so init must run before them. Each change to a selection raises hasRefresh, which
 * callers read through isHasRefresh and lower with setHasRefresh once they have reloaded.
 */
package com.galmera.diandianmanagea.bis;

import android.app.Application;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.bis.AppBaseInfo;
import com.lorvetro.evop.framework.bis.BisBaseInfo;
import com.lorvetro.evop.utils.SPUtils;
import com.galmera.diandianmanagea.LiaoApp;
import com.galmera.diandianmanagea.bis.amap.MapManager;
import com.galmera.diandianmanagea.bis.car.CarManager;
import com.galmera.diandianmanagea.bis.carmanage.CarManageManager;
import com.galmera.diandianmanagea.bis.common.CommonManager;
import com.galmera.diandianmanagea.bis.data.DataManager;
import com.galmera.diandianmanagea.bis.login.LoginManager;
import com.galmera.diandianmanagea.bis.pay.PayManager;
import com.galmera.diandianmanagea.bis.user.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class BisManager {

	private Application context;

	private List<BisBaseInfo> bisList = new ArrayList<>();
	/**
	 * Starts true so the first reader reloads; select and deselect only ever set it back to true,
	 * never false.
	 */
	private boolean hasRefresh = true;

	private BisManager() {
	}

	public final static BisManager getInstance() {
		return BisManagerHolder.INSTANCE;
	}

	/**
	 * Holder idiom: INSTANCE is built on the first call to getInstance, and JVM class
	 * initialization makes that creation happen once.
	 */
	private static final class BisManagerHolder {
		private static final BisManager INSTANCE = new BisManager();
	}

	public void selectApps(List<AppBaseInfo> appBaseInfoList) {
		for (AppBaseInfo appBaseInfo : appBaseInfoList) {
			selectedApp(appBaseInfo);
		}
	}

	public void deselectApps(List<AppBaseInfo> appBaseInfoList) {
		for (AppBaseInfo appBaseInfo : appBaseInfoList) {
			deselectedApp(appBaseInfo);
		}
	}

	public void selectedApp(AppBaseInfo appBaseInfo) {
		selectedApp(appBaseInfo.getUUID());
	}

	public void selectedApp(UUID appID) {
		// Stores true under the UUID text; deselecting writes false under the same key rather than
		// removing the entry.
		SPUtils.save(context, appID.toString(), true);
		hasRefresh = true;
	}

	public void deselectedApp(AppBaseInfo appBaseInfo) {
		deselectedApp(appBaseInfo.getUUID());
	}

	public void deselectedApp(UUID appID) {
		SPUtils.save(context, appID.toString(), false);
		hasRefresh = true;
	}

	public boolean isAppSelected(AppBaseInfo appBaseInfo) {
		return SPUtils.getBoolean(context, appBaseInfo.getUUID().toString());
	}

	public void init() {
		context = LiaoApp.getInstance();

		if (!bisList.isEmpty()) {
			return;
		}
		BisManagerHandle bisManagerHandle = BisManagerHandle.getInstance();
		bisManagerHandle.setDataManager(new DataManager(context));
		bisManagerHandle.setCommonManager(new CommonManager());
		bisManagerHandle.setUserManager(new UserManager());
		bisManagerHandle.setLoginManager(new LoginManager());
		bisManagerHandle.setMapManager(new MapManager());
		bisManagerHandle.setPayManager(new PayManager());
		bisManagerHandle.setCarManager(new CarManager());
		bisManagerHandle.setCarManageManager(new CarManageManager());
	}

	public boolean isHasRefresh() {
		return hasRefresh;
	}

	public void setHasRefresh(boolean hasRefresh) {
		this.hasRefresh = hasRefresh;
	}
}
