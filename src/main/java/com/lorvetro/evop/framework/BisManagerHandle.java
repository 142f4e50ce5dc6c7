/*
 * Holds one shared, application-wide set of business manager interfaces, with one field, getter
 * and setter for each of ten managers. Callers reach the single instance through getInstance, and
 * code elsewhere must register each manager through its setter before any getter is relied on,
 * since every field starts null. Eight setters ignore null so that a registered manager cannot be
 * wiped by accident, while the car and charging setters store whatever they are given.
 */
package com.lorvetro.evop.framework;

import com.lorvetro.evop.framework.amap.IMapManager;
import com.lorvetro.evop.framework.car.ICarManager;
import com.lorvetro.evop.framework.carmanage.ICarManageManager;
import com.lorvetro.evop.framework.common.ICommonManager;
import com.lorvetro.evop.framework.data.IDataManager;
import com.lorvetro.evop.framework.invoice.IChargingManager;
import com.lorvetro.evop.framework.login.ILoginManager;
import com.lorvetro.evop.framework.message.IMessageManager;
import com.lorvetro.evop.framework.pay.IPayManager;
import com.lorvetro.evop.framework.user.IUserManager;

import java.io.Serializable;

/**
 * 业务逻辑入口句柄，维护所有接口
 */
public class BisManagerHandle implements Serializable {

	/**
	 * All ten fields stay null until their setter is called, so a getter called before
	 * registration returns null.
	 */
	private IUserManager userManager;
	private ILoginManager loginManager;
	private ICommonManager commonManager;
	private IMessageManager messageManager;
	private IDataManager dataManager;
	private IMapManager mapManager;
	private IPayManager payManager;
	private ICarManageManager carManageManager;
	private ICarManager carManager;
	private IChargingManager chargingManager;

	public ICarManager getCarManager() {
		return carManager;
	}

	/**
	 * Unlike most setters here, this one has no null guard, so passing null clears a registered
	 * car manager.
	 */
	public void setCarManager(ICarManager carManager) {
		this.carManager = carManager;
	}

	public IChargingManager getChargingManager() {
		return chargingManager;
	}

	/**
	 * Also unguarded: null replaces any charging manager set earlier.
	 */
	public void setChargingManager(IChargingManager chargingManager) {
		this.chargingManager = chargingManager;
	}

	/**
	 * Private, so the only instance is the one the holder class creates.
	 */
	private BisManagerHandle() {
		super();
	}

	/**
	 * Holder idiom: the JVM initializes BisManagerHandleHolder on the first call here, builds
	 * INSTANCE exactly once, and class-initialization locking makes this race-free without
	 * synchronized.
	 */
	public static final BisManagerHandle getInstance() {
		return BisManagerHandleHolder.INSTANCE;
	}

	public IUserManager getUserManager() {
		return userManager;
	}

	public void setUserManager(IUserManager userManager) {
		// A null argument leaves the current value in place, so this setter cannot reset the
		// field; the same guard appears in the other guarded setters.
		if (userManager == null) {
			return;
		}
		this.userManager = userManager;
	}

	public ILoginManager getLoginManager() {
		return loginManager;
	}

	public void setLoginManager(ILoginManager loginManager) {
		if (loginManager == null) {
			return;
		}
		this.loginManager = loginManager;
	}

	public ICommonManager getCommonManager() {
		return commonManager;
	}

	public void setCommonManager(ICommonManager commonManager) {
		if (commonManager == null) {
			return;
		}
		this.commonManager = commonManager;
	}

	public IMessageManager getMessageManager() {
		return messageManager;
	}

	public void setMessageManager(IMessageManager messageManager) {
		if (messageManager == null) {
			return;
		}
		this.messageManager = messageManager;
	}

	public IDataManager getDataManager() {
		return dataManager;
	}

	public void setDataManager(IDataManager dataManager) {
		if (dataManager == null) {
			return;
		}
		this.dataManager = dataManager;
	}

	public IMapManager getMapManager() {
		return mapManager;
	}

	public void setMapManager(IMapManager mapManager) {
		if (mapManager == null) {
			return;
		}
		this.mapManager = mapManager;
	}

	public void setPayManager(IPayManager payManager) {
		if (payManager == null) {
			return;
		}
		this.payManager = payManager;
	}

	public IPayManager getPayManager() {
		return payManager;
	}

	public ICarManageManager getCarManageManager() {
		return carManageManager;
	}

	public void setCarManageManager(ICarManageManager carManageManager) {
		if (carManageManager == null) {
			return;
		}
		this.carManageManager = carManageManager;
	}

	/**
	 * Nested class that keeps INSTANCE uncreated until getInstance first touches it.
	 */
	private static final class BisManagerHandleHolder {
		private static final BisManagerHandle INSTANCE = new BisManagerHandle();
	}
}
