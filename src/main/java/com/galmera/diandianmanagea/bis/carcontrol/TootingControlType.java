/*
 * Maps horn and light commands to integer types 1 to 3; findCar receives them.
 */
package com.galmera.diandianmanagea.bis.carcontrol;

public enum TootingControlType {
	/**
	 * 鸣笛
	 */
	Tooting(1),
	/**
	 * 闪灯
	 */
	TWINKLE(2),
	/**
	 * 鸣笛闪灯
	 */
	BOTH(3);
	private int type;

	private TootingControlType(int type) {
		this.type = type;

	}

	public int getType() {
		return type;
	}
}
