package com.lorvetro.evop.framework.car.data;

import java.io.Serializable;

/**
 * The refState object of obdReal/findCar and obdReal/doorControl: the box's answer to a command.
 */
public class TboxInfo implements Serializable {

    /**
     * Message return code, as in BluetoothCmdInfo.
     */
    private String rtCode;

    /**
     * System return code.
     */
    private String sysCode;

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
}
