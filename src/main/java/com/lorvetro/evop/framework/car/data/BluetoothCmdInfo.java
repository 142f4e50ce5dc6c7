/*
 * Stores the Bluetooth command strings for one car (lock, unlock, open and close doors, find car),
 * the two return codes that came with them and the time they were fetched. Apart from the getters
 * and setters, isCmdUsable is the only logic: it reads the fetch time to decide whether the stored
 * commands may still be used.
 */
package com.lorvetro.evop.framework.car.data;

import java.io.Serializable;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 蓝牙指令实体类
 * <p>
 * 注意：根据lastGet判断指令获取后是否已满30天，满30天则指令不可用
 */

public class BluetoothCmdInfo implements Serializable {

    private String closeAndOff;//锁车&锁电池关帧
    private String closeDoor; //关门
    private String findCar; //找车
    private String openAndOn; //解锁电池&解锁车
    private String openDoor;//开门

    private String rtCode ;//消息返回码
    private String sysCode;//系统返回码

    /**
     * isCmdUsable reads this field, so it must be set whenever commands are stored, or they count
     * as unusable.
     */
    private Date lastGet; //指令获取时间

    /**
     * 锁车&锁电池关帧
     */
    public String getCloseAndOff() {
        return closeAndOff;
    }

    /**
     * 锁车&锁电池关帧
     */
    public void setCloseAndOff(String closeAndOff) {
        this.closeAndOff = closeAndOff;
    }

    /** 关门
     */
    public String getCloseDoor() {
        return closeDoor;
    }

    /** 关门
     */
    public void setCloseDoor(String closeDoor) {
        this.closeDoor = closeDoor;
    }

    /**
     * 找车
     */
    public String getFindCar() {
        return findCar;
    }

    /** 找车
     */
    public void setFindCar(String findCar) {
        this.findCar = findCar;
    }

    /** 解锁电池&解锁车
     */
    public String getOpenAndOn() {
        return openAndOn;
    }

    /** 解锁电池&解锁车
     */
    public void setOpenAndOn(String openAndOn) {
        this.openAndOn = openAndOn;
    }

    /**开门
     */
    public String getOpenDoor() {
        return openDoor;
    }

    /**开门
     */
    public void setOpenDoor(String openDoor) {
        this.openDoor = openDoor;
    }

    public String getRtCode() {
        return rtCode;
    }

    public void setRtCode(String rtCode) {
        this.rtCode = rtCode;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    /**
     * 获取指令获取时间
     *
     * @return getLastGet 获取日期
     */
    public Date getLastGet() {
        return lastGet;
    }

    /**
     * 设置指令获取时间
     *
     * @param lastGet 设置日期
     */
    public void setLastGet(Date lastGet) {
        this.lastGet = lastGet;
    }

    /**
     * Counts whole days from lastGet to the device clock and allows up to 29. A lastGet in the
     * future gives a negative count and so also passes.
     */
    public boolean isCmdUsable() {
        // A missing fetch time means the age is unknown, and the commands are treated as unusable.
        if (null == lastGet) {
            return false;
        }


        // toDays truncates. A gap of 29 days and 23 hours gives 29, which is usable. A gap of
        // exactly 30 days gives 30, which is not.
        return (TimeUnit.MILLISECONDS.toDays(new Date().getTime() - getLastGet().getTime()) <= 29);
    }


}
