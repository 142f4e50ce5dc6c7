package com.galmera.diandianmanagea.bis.bluetooth;

/**
 * Which device is the car's box: the one whose Bluetooth name is the car's serial number.
 */
public class DefaultConnectRule {

    /**
     * A scan that finds no matching device within this time fails.
     */
    public static final long SCAN_TIMEOUT = 10000;

    public boolean matches(String deviceName, String carBlueBoxId) {
        return deviceName != null && deviceName.trim().equalsIgnoreCase(carBlueBoxId);
    }
}
