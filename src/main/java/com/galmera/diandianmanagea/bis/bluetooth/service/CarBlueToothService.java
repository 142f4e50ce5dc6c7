/*
 * Drives one car's Bluetooth box. On construction it fetches the car's command set from the
 * server, stamps it with the fetch time, saves it through the data manager, then calls the
 * listener's onInit. Each public action checks that the adapter is on, records its success text
 * and passes the matching command to connectCarBlueBox. That method reuses a held controller, or
 * builds one behind a loading dialog and sends once the box connects. sendBluetoothCmd writes on a
 * worker thread and posts the toast to the main thread. Actions read bluetoothCmdInfo, so a fetch
 * must have succeeded before any of them is called.
 */
package com.galmera.diandianmanagea.bis.bluetooth.service;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.car.ICarManager;
import com.lorvetro.evop.framework.car.data.BluetoothCmdInfo;
import com.lorvetro.evop.framework.car.response.IGetNewBtInfoResponse;
import com.lorvetro.evop.framework.data.IDataManager;
import com.lorvetro.evop.ui.view.LoadingDialog;
import com.lorvetro.evop.utils.T;
import com.galmera.diandianmanagea.bis.bluetooth.BlueBoxControllerProvider;
import com.galmera.diandianmanagea.bis.bluetooth.DefaultConfig;
import com.galmera.diandianmanagea.bis.bluetooth.DefaultConnectRule;
import com.galmera.diandianmanagea.bis.bluetooth.IBlueBoxContoller;

import java.util.Date;

public class CarBlueToothService {
    private static final long interval = 1200000;
    /**
     * Failure, disconnect and a dismiss before connecting destroy it and set it back to null, so
     * null means the next action opens a new connection.
     */
    private IBlueBoxContoller blueBoxContoller;
    private Context context;
    private String carSn;

    private ICarManager carManager;
    private IDataManager dataManager;
    private BlueToothCmdListener blueToothCmdListener;
    /**
     * Command set from the last successful fetch; stays null until one succeeds.
     */
    BluetoothCmdInfo bluetoothCmdInfo;//蓝牙指令

    /**
     * carSn serves as the car id and name sent to the server and as the Bluetooth box id; the
     * fetch starts at once through init.
     */
    public CarBlueToothService(Context context, String carSn, final BlueToothCmdListener blueToothCmdListener) {
        carManager = BisManagerHandle.getInstance().getCarManager();
        dataManager = BisManagerHandle.getInstance().getDataManager();
        this.context = context;
        this.carSn = carSn;
        this.blueToothCmdListener = blueToothCmdListener;
        init();
    }

    private void init() {
        requestBluetoothCmd();
    }

    /**
     * Destroys whatever controller is held at the moment, if any.
     */
    public void destroy() {
        if (blueBoxContoller != null) {
            blueBoxContoller.onDestory();
        }
    }


    private void requestBluetoothCmd() {
        // carSn is passed for both arguments, which CarManager sends as carId and name.
        carManager.getNewBtInfo(carSn, carSn, new ICallback<IGetNewBtInfoResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(IGetNewBtInfoResponse response) {
                // Only a SUCCESS state replaces the commands; any other state shows the server's
                // message and keeps the previous set.
                if (response.getState() == State.SUCCESS) {
                    //请求数据成功
                    bluetoothCmdInfo = response.getBluetoothCmdInfo();
                    // The fetch time is set before saving, so the stored copy carries it.
                    bluetoothCmdInfo.setLastGet(new Date());
                    dataManager.save("BLUETOOTHCOMMAND", bluetoothCmdInfo);
                    if (blueToothCmdListener != null) {
                        blueToothCmdListener.onInit();
                    }
                    // Dropping the reference makes the next action build a new controller instead
                    // of reusing the current one.
                    if (blueBoxContoller != null) {
                        blueBoxContoller = null;
                    }
                } else {
                    T.showShort(context, response.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A failed request leaves bluetoothCmdInfo as it was and only shows a toast.
                T.showShort(context, "服务器异常");
            }
        });
    }

    /**
     * Success text of the latest action; each action sets it before connecting, and
     * sendBluetoothCmd copies it at the moment it runs.
     */
    private String successTag;

    /**
     * 鸣笛
     */
    public void tooting() {
        // With the adapter off, each action returns here without connecting or changing
        // successTag.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            T.showShort(context, "请打开蓝牙");
            return;
        }
        successTag = "鸣笛成功";
        // Uses the find-car command from the fetched set; the box is addressed by carSn.
        connectCarBlueBox(carSn, bluetoothCmdInfo.getFindCar());
    }

    /**
     * 开锁
     */
    public void openDoor() {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            T.showShort(context, "请打开蓝牙");
            return;
        }
        successTag = "开锁成功";
        // Same flow as tooting, with the door-open command.
        connectCarBlueBox(carSn, bluetoothCmdInfo.getOpenDoor());
    }

    /**
     * 锁车
     */
    public void lockDoor() {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            T.showShort(context, "请打开蓝牙");
            return;
        }
        successTag = "锁车成功";
        // Same flow, with the door-close command.
        connectCarBlueBox(carSn, bluetoothCmdInfo.getCloseDoor());
    }

    /**
     * 开门通电
     */
    public void open2On() {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            T.showShort(context, "请打开蓝牙");
            return;
        }
        successTag = "开门通电成功";
        // Same flow, with the open-and-power-on command.
        connectCarBlueBox(carSn, bluetoothCmdInfo.getOpenAndOn());
    }

    /**
     * 锁门断电
     */
    public void lock2Off() {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            T.showShort(context, "请打开蓝牙");
            return;
        }
        successTag = "锁门断电成功";
        // Same flow, with the lock-and-power-off command.
        connectCarBlueBox(carSn, bluetoothCmdInfo.getCloseAndOff());
    }

    /**
     * 连接车载蓝牙盒，连接成功后发送指令；已有连接时直接发送
     */
    private void connectCarBlueBox(String carBlueBoxId, final String cmd) {
        //连接loading
        if (blueBoxContoller == null) {
            // Dismissing the loading dialog before the box connects tears the controller down; a
            // connected one is kept for the command and the next ones.
            final LoadingDialog dialog = new LoadingDialog(context, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (blueBoxContoller != null && !blueBoxContoller.isConnected()) {
                        blueBoxContoller.onDestory();
                        blueBoxContoller = null;
                    }
                }
            });
            dialog.setMsg("正在连接车辆蓝牙...");
            dialog.show();
            // Assigned before any callback fires, so the dismiss listener and sendBluetoothCmd see
            // it; an action issued while still connecting takes the else branch and is dropped by
            // the connection check in sendBluetoothCmd.
            blueBoxContoller = BlueBoxControllerProvider.getInstance(carBlueBoxId, 0,
                    new DefaultConnectRule(), new DefaultConfig(), context, new IBlueBoxContoller.BlueBoxStateListener<String>() {
                        @Override
                        public void onConnectSuccess() {
                            //连接成功
                            dialog.cancel();
                            // Sends the command captured for this connection.
                            sendBluetoothCmd(cmd);
                        }

                        @Override
                        public void onConnectFailure() {
                            //连接失败
                            dialog.cancel();
                            T.showShort(context, "蓝牙设备连接失败");
                            // The null check covers a controller already released by the dismiss
                            // listener.
                            if (blueBoxContoller != null) {
                                blueBoxContoller.onDestory();
                                blueBoxContoller = null;
                            }
                        }

                        @Override
                        public void onDisConnected() {
                            //断开连接
                            dialog.cancel();
                            T.showShort(context, "蓝牙设备连接断开");
                            // Released like a failed connect, so the next command connects again.
                            if (blueBoxContoller != null) {
                                blueBoxContoller.onDestory();
                                blueBoxContoller = null;
                            }
                        }

                        @Override
                        public void onReadResult(String value) {

                        }
                    }
            );
        } else {
            // A held controller needs no dialog; the command goes straight to the send step.
            sendBluetoothCmd(cmd);
        }
    }

    //发送指令
    private void sendBluetoothCmd(final String cmd) {
        // Does nothing while the box is not connected, for example while a connection is still in
        // progress.
        if (!blueBoxContoller.isConnected()) return;
        // writeCmd runs on a new thread so the caller's thread is not held by the write. A null
        // command is skipped, for example when the server returned none for that action. The
        // thread keeps its own reference, so a controller released meanwhile only refuses the write.
        final IBlueBoxContoller contoller = blueBoxContoller;
        final String tag = successTag;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The toast is shown on the main thread once the box has taken the command; a
                // skipped or refused write shows none.
                if (cmd != null && contoller.writeCmd(cmd))
                    new Handler(Looper.getMainLooper()).post(() -> T.showShort(context, tag));
            }
        }).start();
    }

    /**
     * Called after each successful fetch, once the commands are saved; from then on the actions
     * can be used.
     */
    public interface BlueToothCmdListener {
        void onInit();
    }

}
