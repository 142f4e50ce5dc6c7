/*
 * Maps door commands to the integer type sent to controlDoor: 1, 2, 7, 8.
 */
package com.galmera.diandianmanagea.bis.carcontrol;

public enum DoorControlType {
	/**
	 * 开锁
	 */
	OPEN(1), LOCK(2),
	/**
	 * 开门通电
	 */
	TURN_ON(7),
	/**
	 * 锁门断电
	 */
	TURN_OFF(8);

	private int type;

	private DoorControlType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

}
