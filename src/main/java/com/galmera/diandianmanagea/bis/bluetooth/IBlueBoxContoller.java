package com.galmera.diandianmanagea.bis.bluetooth;

/**
 * A connection to a car's Bluetooth box, made by BlueBoxControllerProvider.
 */
public interface IBlueBoxContoller {

    /**
     * Stops scanning, disconnects and releases the connection.
     */
    void onDestory();

    boolean isConnected();

    /**
     * Sends one command string to the box; false when it was not connected or the write was refused.
     */
    boolean writeCmd(String cmd);

    /**
     * Connection events and what the box sends back; called on the main thread.
     */
    interface BlueBoxStateListener<T> {
        void onConnectSuccess();

        void onConnectFailure();

        void onDisConnected();

        void onReadResult(T value);
    }
}
