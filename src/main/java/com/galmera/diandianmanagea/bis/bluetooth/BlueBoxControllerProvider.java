/*
 * Finds a car's box among the bonded devices or through a timed LE scan, opens a GATT connection,
 * and takes a characteristic to write commands to. It then enables notifications on a reply
 * characteristic when it can, and reports success through the listener. A failure at any step
 * closes the GATT and calls connect again while retries remain. GATT callbacks arrive off the main
 * thread and post their effects to one main-thread handler, which also holds the scan timeout and
 * is cleared by onDestory.
 */
package com.galmera.diandianmanagea.bis.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Connects to a car's Bluetooth box over BLE GATT.
 */
public class BlueBoxControllerProvider {

    /**
     * Commands and replies are both encoded as UTF-8.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Starts connecting to the box named carBlueBoxId (a bonded device, else one found by a scan)
     * and returns at once; the outcome arrives through the listener. A failed connection is tried
     * again retryCount more times before onConnectFailure.
     */
    public static IBlueBoxContoller getInstance(String carBlueBoxId, int retryCount, DefaultConnectRule connectRule,
                                                DefaultConfig config, Context context,
                                                IBlueBoxContoller.BlueBoxStateListener<String> listener) {
        BlueBoxController controller = new BlueBoxController(carBlueBoxId, retryCount, connectRule, context, listener);
        // Posted, so that no listener call happens before the caller holds the controller.
        controller.handler.post(controller::connect);
        return controller;
    }

    private static class BlueBoxController extends BluetoothGattCallback implements IBlueBoxContoller,
            BluetoothAdapter.LeScanCallback {
        private final String carBlueBoxId;
        private final DefaultConnectRule connectRule;
        private final Context context;
        private final BlueBoxStateListener<String> listener;
        /**
         * All state changes and listener calls go through this main-thread handler: connect, scan
         * matches, failures, readiness and replies.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Runs after SCAN_TIMEOUT with no match and counts as one failed attempt, so fail() may
         * start a new attempt with a new scan.
         */
        private final Runnable scanTimeout = () -> {
            stopScan();
            fail();
        };
        /**
         * Remaining retries, decremented by each fail(): 2 gives three attempts in all before
         * onConnectFailure.
         */
        private int retryCount;
        private BluetoothAdapter adapter;
        /**
         * Volatile, like writeCharacteristic and connected, because they are written from
         * main-thread and GATT-callback code; writeCmd copies them into locals before checking
         * them.
         */
        private volatile BluetoothGatt gatt;
        private volatile BluetoothGattCharacteristic writeCharacteristic;
        /**
         * True from onConnectSuccess until closeGatt; onConnectionStateChange uses it to tell a
         * dropped link from a failed attempt.
         */
        private volatile boolean connected;
        private boolean scanning;
        /**
         * Set by onDestory and checked before each listener call and at the start of connect.
         */
        private boolean destroyed;

        BlueBoxController(String carBlueBoxId, int retryCount, DefaultConnectRule connectRule, Context context,
                          BlueBoxStateListener<String> listener) {
            this.carBlueBoxId = carBlueBoxId;
            this.retryCount = retryCount;
            this.connectRule = connectRule;
            this.context = context;
            this.listener = listener;
        }

        void connect() {
            if (destroyed) {
                return;
            }
            // The adapter is looked up on each attempt; while Bluetooth is off, every retry fails
            // at once and spends one more retry.
            adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || !adapter.isEnabled()) {
                fail();
                return;
            }
            // A bonded device whose name matches is connected directly, without a scan.
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                if (connectRule.matches(device.getName(), carBlueBoxId)) {
                    connectGatt(device);
                    return;
                }
            }
            // startLeScan returns false when the scan could not start, which counts as a failed
            // attempt.
            scanning = adapter.startLeScan(this);
            if (scanning) {
                handler.postDelayed(scanTimeout, DefaultConnectRule.SCAN_TIMEOUT);
            } else {
                fail();
            }
        }

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Scan results arrive off the main thread; the match is posted, and the scanning flag
            // checked there lets only the first matching result connect.
            if (connectRule.matches(device.getName(), carBlueBoxId)) {
                handler.post(() -> {
                    if (scanning) {
                        stopScan();
                        connectGatt(device);
                    }
                });
            }
        }

        private void stopScan() {
            if (scanning) {
                scanning = false;
                handler.removeCallbacks(scanTimeout);
                // adapter is set whenever scanning is true, since scanning is only set after
                // getDefaultAdapter returned a non-null adapter.
                adapter.stopLeScan(this);
            }
        }

        private void connectGatt(BluetoothDevice device) {
            // autoConnect is false, so this is a direct attempt whose outcome arrives in
            // onConnectionStateChange.
            gatt = device.connectGatt(context, false, this);
            if (gatt == null) {
                fail();
            }
        }

        /**
         * A connection attempt failed: try again while retries are left, else report it.
         */
        private void fail() {
            // Closing first frees the previous GATT before a retry opens a new one.
            closeGatt();
            if (destroyed) {
                return;
            }
            // Post-decrement: with retryCount 1, the first failure retries and leaves 0, and the
            // second reports onConnectFailure and leaves -1.
            if (retryCount-- > 0) {
                connect();
            } else {
                listener.onConnectFailure();
            }
        }

        private void closeGatt() {
            connected = false;
            writeCharacteristic = null;
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
                gatt = null;
            }
        }

        // The GATT callbacks below run on a Binder thread; results go to the main thread.

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // A successful connection moves on to service discovery, which continues in
            // onServicesDiscovered.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
            } else {
                // Any other state or status: a link that already reported success is a disconnect,
                // while an attempt still in progress is a failure and may retry.
                handler.post(() -> {
                    if (connected) {
                        closeGatt();
                        if (!destroyed) {
                            listener.onDisConnected();
                        }
                    } else {
                        fail();
                    }
                });
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery is handled like a missing write characteristic.
            BluetoothGattCharacteristic write = status != BluetoothGatt.GATT_SUCCESS ? null : find(gatt,
                    DefaultConfig.WRITE_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);
            if (write == null) {
                handler.post(this::fail);
                return;
            }
            writeCharacteristic = write;
            BluetoothGattCharacteristic notify = find(gatt, DefaultConfig.NOTIFY_UUID,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE);
            // Without a notify characteristic, or when notifications cannot be enabled, the box
            // can still take writes, so ready() is called directly.
            if (notify != null && gatt.setCharacteristicNotification(notify, true)) {
                BluetoothGattDescriptor descriptor = notify.getDescriptor(DefaultConfig.CLIENT_CONFIG_UUID);
                if (descriptor != null) {
                    // Indication is chosen only when the characteristic cannot notify.
                    boolean indicate = (notify.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0;
                    descriptor.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                            : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    // Ready once the box has taken the descriptor write (onDescriptorWrite).
                    if (gatt.writeDescriptor(descriptor)) {
                        return;
                    }
                }
            }
            ready();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Called whatever the status, so a refused descriptor write still completes the
            // connection.
            ready();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // The value becomes a String before the post, so the main thread does not read the
            // characteristic afterwards.
            String value = new String(characteristic.getValue(), UTF_8);
            handler.post(() -> {
                if (!destroyed) {
                    listener.onReadResult(value);
                }
            });
        }

        private void ready() {
            handler.post(() -> {
                // Prevents a second success, and any success after a failure or destroy has
                // cleared writeCharacteristic.
                if (!destroyed && writeCharacteristic != null && !connected) {
                    connected = true;
                    listener.onConnectSuccess();
                }
            });
        }

        /**
         * The characteristic with the given UUID, else the first with one of the properties; the
         * box's own service is searched when present, otherwise all services.
         */
        private static BluetoothGattCharacteristic find(BluetoothGatt gatt, UUID uuid, int properties) {
            BluetoothGattService own = gatt.getService(DefaultConfig.SERVICE_UUID);
            // Searching only the box's own service, when it exists, keeps a characteristic of
            // another service from being taken as the fallback.
            List<BluetoothGattService> services = own != null ? Collections.singletonList(own) : gatt.getServices();
            BluetoothGattCharacteristic found = null;
            for (BluetoothGattService service : services) {
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    // An exact UUID match wins even if a fallback with matching properties was
                    // noted earlier.
                    if (characteristic.getUuid().equals(uuid)) {
                        return characteristic;
                    }
                    if (found == null && (characteristic.getProperties() & properties) != 0) {
                        found = characteristic;
                    }
                }
            }
            return found;
        }

        @Override
        public void onDestory() {
            // Marked first, so callbacks already posted or still to come see destroyed; clearing
            // the handler also drops a pending connect or scan timeout.
            destroyed = true;
            handler.removeCallbacksAndMessages(null);
            stopScan();
            closeGatt();
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        /**
         * Writes the command as UTF-8 text. A write with response lets the stack split a long
         * command itself.
         */
        @Override
        public boolean writeCmd(String cmd) {
            BluetoothGatt gatt = this.gatt;
            BluetoothGattCharacteristic characteristic = writeCharacteristic;
            // Refuses to write before onConnectSuccess or after closeGatt.
            if (!connected || gatt == null || characteristic == null) {
                return false;
            }
            // Write with response is preferred when the characteristic allows both types.
            boolean withResponse = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0;
            characteristic.setWriteType(withResponse ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                    : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            characteristic.setValue(cmd.getBytes(UTF_8));
            // True only means the stack accepted the write; any reply from the box comes later
            // through onReadResult.
            return gatt.writeCharacteristic(characteristic);
        }
    }
}
