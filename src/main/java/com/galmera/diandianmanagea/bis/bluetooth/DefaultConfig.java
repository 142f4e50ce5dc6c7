package com.galmera.diandianmanagea.bis.bluetooth;

import java.util.UUID;

/**
 * GATT layout of the box: a serial-like service with a characteristic to write commands to and
 * one that notifies the replies.
 */
public class DefaultConfig {

    public static final UUID SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");

    public static final UUID WRITE_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");

    public static final UUID NOTIFY_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");

    /**
     * Client characteristic configuration descriptor, written to switch notifications on.
     */
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
