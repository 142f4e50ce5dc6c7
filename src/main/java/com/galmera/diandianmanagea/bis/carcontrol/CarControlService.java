/*
 * Sends remote car commands (horn, unlock, lock, unlock with power on, lock with power off) for
 * one car serial number. Each command goes first through the car manager's network call. If that
 * call returns a non-success state or fails, the command goes through the Bluetooth service
 * instead. A loading dialog covers each network request, and a toast reports success. The
 * Bluetooth path runs only when Bluetooth is enabled and the Bluetooth service has reported
 * readiness through onInit, so commands issued before that callback end in a wait-and-retry toast.
 */
package com.galmera.diandianmanagea.bis.carcontrol;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.car.ICarManager;
import com.lorvetro.evop.framework.car.data.BluetoothCmdInfo;
import com.lorvetro.evop.framework.car.response.ITBoxResponse;
import com.lorvetro.evop.ui.view.LoadingDialog;
import com.lorvetro.evop.utils.T;
import com.galmera.diandianmanagea.bis.bluetooth.IBlueBoxContoller;
import com.galmera.diandianmanagea.bis.bluetooth.service.CarBlueToothService;

public class CarControlService implements CarBlueToothService.BlueToothCmdListener {

	private IBlueBoxContoller blueBoxContoller;
	private Context context;
	private String carSn;

	public CarControlService(Context context, String carSn) {
		this.context = context;
		this.carSn = carSn;
		// Passes this instance as the listener, which is how the Bluetooth service later reaches
		// onInit and sets isBluetoothInit.
		carBlueToothService = new CarBlueToothService(context, carSn, this);
	}

	private CarBlueToothService carBlueToothService;

	/**
	 * Fetched from the framework singleton by a field initializer, which runs before the
	 * constructor body, so it is already set when any command method runs.
	 */
	private ICarManager carManager = BisManagerHandle.getInstance().getCarManager();

	/**
	 * Releases only the Bluetooth service; the network callbacks still pending can still touch the
	 * context and dialog after this.
	 */
	public void destroy() {
		carBlueToothService.destroy();

	}

	BluetoothCmdInfo bluetoothCmdInfo;

	/**
	 * Stays false until the Bluetooth service calls onInit; while false, every Bluetooth branch
	 * shows the "fetching Bluetooth command, try again later" toast and sends nothing.
	 */
	private boolean isBluetoothInit = false;
	// 先走网络指令，失败时回退到蓝牙指令
	private boolean isNetwork = true;
	/**
	 * Gates every Bluetooth send, both the fallback inside network callbacks and the direct path
	 * taken when the network is off.
	 */
	private boolean isBluetooth = true;

	/**
	 * 鸣笛
	 */
	public void tooting() {
		// Horn request: TootingControlType.Tooting gives type 1, sent through findCar rather than
		// controlDoor.
		if(isNetwork) {
			// A fresh dialog per request: shown in onStart and dismissed first in both onSuccess
			// and onFailure, so it is gone before any Bluetooth fallback or toast.
			LoadingDialog loadingDialog = new LoadingDialog(context);
			carManager.findCar(carSn, TootingControlType.Tooting.getType(), new ICallback<ITBoxResponse>() {
				
				@Override
				public void onStart() {
					loadingDialog.show();
				}

				@Override
				public void onSuccess(ITBoxResponse response) {
					loadingDialog.dismiss();
					// A response whose state is anything but SUCCESS is handled exactly like a
					// thrown failure, by retrying over Bluetooth.
					if(response.getState() == State.SUCCESS) {
						T.showShort(context, "鸣笛成功");
					}else {
						if(isBluetooth) {
							if(isBluetoothInit) {
								carBlueToothService.tooting();
							}else {
								T.showShort(context, "蓝牙指令获取中，请稍后再试...");
							}
						}
					}
				}

				@Override
				public void onFailure(Exception e) {
					loadingDialog.dismiss();
					if(isBluetooth) {
						if(isBluetoothInit) {
							carBlueToothService.tooting();
						}else {
							T.showShort(context, "蓝牙指令获取中，请稍后再试...");
						}
					}
				}
			});
		}
		
		
		// Direct Bluetooth use happens only when the network path is off; with the network on,
		// Bluetooth runs only from the callbacks, so one call never sends the command both ways.
		if(!isNetwork && isBluetooth) {
			if(isBluetoothInit) {
				carBlueToothService.tooting();
			}else {
				T.showShort(context, "蓝牙指令获取中，请稍后再试...");
			}
		}
		
	}

	/**
	 * 开门
	 */
	public void openDoor() {
		if(isNetwork) {
			LoadingDialog loadingDialog = new LoadingDialog(context);
			// Unlock request: DoorControlType.OPEN gives type 1.
			carManager.controlDoor(carSn, DoorControlType.OPEN.getType(), new ICallback<ITBoxResponse>() {
				
				@Override
				public void onStart() {
					loadingDialog.show();
				}

				@Override
				public void onSuccess(ITBoxResponse response) {
					loadingDialog.dismiss();
					if(response.getState() == State.SUCCESS) {
						T.showShort(context, "开锁成功");
					}else {
						if(isBluetooth) {
							if(isBluetoothInit) {
								carBlueToothService.openDoor();
							}else {
								T.showShort(context, "蓝牙指令获取中，请稍后再试...");
							}
						}
					}
				}

				@Override
				public void onFailure(Exception e) {
					loadingDialog.dismiss();
					if(isBluetooth) {
						if(isBluetoothInit) {
							carBlueToothService.openDoor();
						}else {
							T.showShort(context, "蓝牙指令获取中，请稍后再试...");
						}
					}
				}
			});
		}
		
		
		if(!isNetwork && isBluetooth) {
			if(isBluetoothInit) {
				carBlueToothService.openDoor();
			}else {
				T.showShort(context, "蓝牙指令获取中，请稍后再试...");
			}
		}

		
	}

	/**
	 * 锁门
	 */
	public void lockDoor() {
		if(isNetwork) {
			LoadingDialog loadingDialog = new LoadingDialog(context);
			// Lock request: DoorControlType.LOCK gives type 2.
			carManager.controlDoor(carSn, DoorControlType.LOCK.getType(), new ICallback<ITBoxResponse>() {
				
				@Override
				public void onStart() {
					loadingDialog.show();
				}

				@Override
				public void onSuccess(ITBoxResponse response) {
					loadingDialog.dismiss();
					if(response.getState() == State.SUCCESS) {
						T.showShort(context, "锁车成功");
					}else {
						if(isBluetooth) {
							if(isBluetoothInit) {
								carBlueToothService.lockDoor();
							}else {
								T.showShort(context, "蓝牙指令获取中，请稍后再试...");
							}
						}
					}
				}

				@Override
				public void onFailure(Exception e) {
					loadingDialog.dismiss();
					if(isBluetooth) {
						if(isBluetoothInit) {
							carBlueToothService.lockDoor();
						}else {
							T.showShort(context, "蓝牙指令获取中，请稍后再试...");
						}
					}
				}
			});
		}
		
		
		if(!isNetwork && isBluetooth) {
			if(isBluetoothInit) {
				carBlueToothService.lockDoor();
			}else {
				T.showShort(context, "蓝牙指令获取中，请稍后再试...");
			}
		}
		
	}

	/**
	 * 开门通电
	 */
	public void open2On() {
		if(isNetwork) {
			LoadingDialog loadingDialog = new LoadingDialog(context);
			// Power-on unlock: DoorControlType.TURN_ON gives type 7; unlike the keepOpen overload,
			// success never closes the page.
			carManager.controlDoor(carSn, DoorControlType.TURN_ON.getType(), new ICallback<ITBoxResponse>() {
				
				@Override
				public void onStart() {
					loadingDialog.show();
				}

				@Override
				public void onSuccess(ITBoxResponse response) {
					loadingDialog.dismiss();
					if(response.getState() == State.SUCCESS) {
						T.showShort(context, "开门通电成功");
					}else {
						if(isBluetooth) {
							if(isBluetoothInit) {
								carBlueToothService.open2On();
							}else {
								T.showShort(context, "蓝牙指令获取中，请稍后再试...");
							}
						}
					}
				}

				@Override
				public void onFailure(Exception e) {
					loadingDialog.dismiss();
					if(isBluetooth) {
						if(isBluetoothInit) {
							carBlueToothService.open2On();
						}else {
							T.showShort(context, "蓝牙指令获取中，请稍后再试...");
						}
					}
				}
			});
		}
		
		if(!isNetwork && isBluetooth) {
			if(isBluetoothInit) {
				carBlueToothService.open2On();
			}else {
				T.showShort(context, "蓝牙指令获取中，请稍后再试...");
			}
		}
		
	}

	/**
	 * 解闭，通电；keepOpen 为空时成功后关闭当前页面
	 */
	public void open2On(final String keepOpen) {
		
		if(isNetwork) {
			LoadingDialog loadingDialog = new LoadingDialog(context);
			// Same type 7 request as the no-argument overload; only the success branch differs.
			carManager.controlDoor(carSn, DoorControlType.TURN_ON.getType(), new ICallback<ITBoxResponse>() {
				
				@Override
				public void onStart() {
					loadingDialog.show();
				}

				@Override
				public void onSuccess(ITBoxResponse response) {
					loadingDialog.dismiss();
					if(response.getState() == State.SUCCESS) {
						T.showShort(context, "开门通电成功");
						// When keepOpen is null or empty, the context is cast to Activity and
						// finished. Callers passing an empty keepOpen must supply an Activity context,
						// or the cast throws ClassCastException.
						if(TextUtils.isEmpty(keepOpen)){
							((Activity) context).finish();
						}
					}else {
						// The Bluetooth fallback never finishes the Activity, even when keepOpen
						// is empty; only a network success does.
						if(isBluetooth) {
							if(isBluetoothInit) {
								carBlueToothService.open2On();
							}else {
								T.showShort(context, "蓝牙指令获取中，请稍后再试...");
							}
						}
					}

				}

				@Override
				public void onFailure(Exception e) {
					loadingDialog.dismiss();
					if(isBluetooth) {
						if(isBluetoothInit) {
							carBlueToothService.open2On();
						}else {
							T.showShort(context, "蓝牙指令获取中，请稍后再试...");
						}
					}
				}
			});
		}
	
		if(!isNetwork && isBluetooth) {
			if(isBluetoothInit) {
				carBlueToothService.open2On();
			}else {
				T.showShort(context, "蓝牙指令获取中，请稍后再试...");
			}
		}
	}

	/**
	 * 锁闭并断电
	 */
	public void lock2Off() {
		if(isNetwork) {
			LoadingDialog loadingDialog = new LoadingDialog(context);
			// Lock with power off: DoorControlType.TURN_OFF gives type 8.
			carManager.controlDoor(carSn, DoorControlType.TURN_OFF.getType(), new ICallback<ITBoxResponse>() {
				
				@Override
				public void onStart() {
					loadingDialog.show();
				}

				@Override
				public void onSuccess(ITBoxResponse response) {
					loadingDialog.dismiss();
					if(response.getState() == State.SUCCESS) {
						T.showShort(context, "锁门断电成功");
					}else {
						if(isBluetooth) {
							if(isBluetoothInit) {
								carBlueToothService.lock2Off();
							}else {
								T.showShort(context, "蓝牙指令获取中，请稍后再试...");
							}
						}
					}
				}

				@Override
				public void onFailure(Exception e) {
					loadingDialog.dismiss();
					if(isBluetooth) {
						if(isBluetoothInit) {
							carBlueToothService.lock2Off();
						}else {
							T.showShort(context, "蓝牙指令获取中，请稍后再试...");
						}
					}
				}
			});
		}
	
		if(!isNetwork && isBluetooth) {
			if(isBluetoothInit) {
				carBlueToothService.lock2Off();
			}else {
				T.showShort(context, "蓝牙指令获取中，请稍后再试...");
			}
		}
	}

	@Override
	public void onInit() {
		isBluetoothInit = true;
	}
}
