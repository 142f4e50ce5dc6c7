/*
 * Shows one task bill passed in through startActivity, lets the worker unlock or lock its car, and
 * submits the finished task with photos and the current location. initViews reads the TaskBillInfo
 * extra, creates the CarControlService for its car serial and fills the screen, including a timer
 * that counts elapsed time from the task's execute time each second. Submitting runs finishTask,
 * then the photo upload, then onUploadListener, then requestFinishTask, which takes one location
 * fix and calls updateTaskBill; a successful reply opens MainActivity. onDestroy stops the timer
 * and calls destroy on the car service.
 */
package com.galmera.diandianmanagea.ui.index.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.amap.IMapManager;
import com.lorvetro.evop.framework.amap.LocationInfo;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.car.ICarManager;
import com.lorvetro.evop.framework.carmanage.ICarManageManager;
import com.lorvetro.evop.framework.carmanage.data.TaskBillInfo;
import com.lorvetro.evop.framework.common.UploadPhotoInfo;
import com.lorvetro.evop.framework.common.response.ICommonResponse;
import com.lorvetro.evop.framework.ui.PhotoGridView;
import com.lorvetro.evop.ui.view.LoadingDialog;
import com.lorvetro.evop.utils.T;
import com.lorvetro.evop.utils.TimeUtils;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.bis.carcontrol.CarControlService;
import com.galmera.diandianmanagea.enums.TaskTypeEnum;
import com.galmera.diandianmanagea.serivce.CountUpTimer;

import java.util.Date;
import java.util.List;

public class TaskCommitActivity extends LiaoBaseActivity {

	@BindView(R.id.imageTask)
	ImageView imageTask;
	@BindView(R.id.tv_taskcount)
	TextView tv_taskcount;
	@BindView(R.id.tv_carinfo)
	TextView tv_carinfo;
	@BindView(R.id.tv_task)
	TextView tv_task;
	@BindView(R.id.photogridview)
	PhotoGridView photoGridView;
	@BindView(R.id.tv_endurance)
	TextView tv_endurance;
	@BindView(R.id.tv_electricquantity)
	TextView tv_electricquantity;
	@BindView(R.id.tv_voltage)
	TextView tv_voltage;
	@BindView(R.id.tv_distance)
	TextView tv_distance;
	@BindView(R.id.tv_receivetime)
	TextView tv_receivetime;
	/**
	 * Created in initViews from the bill's car serial, so the click handlers guard against null.
	 */
	private CarControlService carControlService;
	private ICarManager carManager = BisManagerHandle.getInstance().getCarManager();
	private IMapManager mapManager = BisManagerHandle.getInstance().getMapManager();
	private ICarManageManager carManageManager = BisManagerHandle.getInstance().getCarManageManager();
	private TaskBillInfo taskBillInfo;
	/**
	 * Stays null when the bill has no execute time.
	 */
	CountUpTimer countUpTimer;
	private boolean isBluetoothInit = false;

	@OnClick(value = { R.id.btn_commit, R.id.ll_unlock, R.id.ll_lock})
	void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_commit:
			finishTask();
			break;
		case  R.id.ll_unlock 	:
			if (carControlService != null) {
				carControlService.open2On();
			}
			break;
		case R.id.ll_lock 	:
			if (carControlService != null) {
				carControlService.lock2Off();
			}
			break;
	
		default:
			break;
		}
	}

	/**
	 * The extra key must match the one initViews reads, and the bill travels as a Serializable.
	 */
	public static void startActivity(Context context, TaskBillInfo taskBillInfo) {
		Intent intent = new Intent(context, TaskCommitActivity.class);
		intent.putExtra("taskBillInfo", taskBillInfo);
		context.startActivity(intent);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		initStatusBar(R.color.statusBar);
		taskBillInfo = (TaskBillInfo) getIntent().getSerializableExtra("taskBillInfo");
		carControlService = new CarControlService(this, taskBillInfo.getCarSn());
		updateTaskUI();
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_taskcommit;
	}
	private void finishTask() {
		// While an upload is running, a tap only shows a wait message.
		if (photoGridView.isUploading()) {
			T.showShort(this, "图片正在上传中，请等待...");
		} else {
			// The adapter must hold more than two items, otherwise the commit is refused.
			if (photoGridView.getAdapter().getCount() <= 2) {
				T.showShort(this, "请至少上传两张车辆45度角图片");
				return;
			}
			// The listener is set before uploading so that onFinish goes on to the commit.
			photoGridView.setOnUploadListener(onUploadListener);
			// Photos all uploaded by an earlier try: only the commit is sent again.
			if (photoGridView.isUploadAll()) {
				requestFinishTask();
				return;
			}
			// Uploads start here, and the commit follows from onUploadListener.onFinish.
			photoGridView.upload();
		}
	}
    //设置控件
	private void updateTaskUI() {
		// Compares the type name against three enum names in turn. A name matching none of them,
		// including null, gets the fuel-filling icon.
		int taskIcon = TaskTypeEnum.CHARGE.getTypeName().equals(taskBillInfo.getTaskTypeName()) ? R.mipmap.ic_list_charge
				: TaskTypeEnum.DISPATCH.getTypeName().equals(taskBillInfo.getTaskTypeName()) ? R.mipmap.ic_list_dispatch
						: TaskTypeEnum.PREPARE.getTypeName().equals(taskBillInfo.getTaskTypeName())
								? R.mipmap.ic_list_hostling : R.mipmap.ic_list_fuel_filling;
		imageTask.setImageResource(taskIcon);
		tv_task.setText(taskBillInfo.getTaskTypeName() == null ? "" : taskBillInfo.getTaskTypeName());
		tv_carinfo.setText(
				String.format("%s %s", taskBillInfo.getCarTypeName(), taskBillInfo.getCarPlate()));
		// A missing range shows as "0km".
		tv_endurance.setText(String.format("%skm",
				taskBillInfo.getSurplusDistance() == null ? 0 : taskBillInfo.getSurplusDistance()));
		// The remaining charge is a fraction scaled to a percent: 0.856 becomes "86%", and null
		// becomes "0%".
		tv_electricquantity.setText(String.format("%.0f%%",
				taskBillInfo.getSurplusPercent() == null ? 0.0 : taskBillInfo.getSurplusPercent().doubleValue() * 100.0));
		tv_voltage.setText(String.format("%sv", taskBillInfo.getVoltage() == null ? 0 : taskBillInfo.getVoltage()));
		// Under 1000 shows metres, otherwise kilometres: 850 shows "850m", 2500 shows "2.5km", and
		// null shows "0.0km".
		tv_distance.setText(taskBillInfo.getDistance() != null && taskBillInfo.getDistance() < 1000
				? String.format("%.0fm", taskBillInfo.getDistance())
				: String.format("%.1fkm", taskBillInfo.getDistance() == null ? 0.0 : taskBillInfo.getDistance() / 1000));
		tv_receivetime.setText(taskBillInfo.getExecuteTime() == null ? "" : taskBillInfo.getExecuteTime());
		// The timer only starts when an execute time exists; otherwise the count text is left as
		// the layout sets it.
		if (taskBillInfo.getExecuteTime() != null) {
			countUpTimer = new CountUpTimer(1000) {
				@Override
				public void onTick(long second) {
					// Elapsed milliseconds since the parsed execute time. For example, 3723000
					// gives 1 hour, 2 minutes and 3 seconds, shown as "01:02:03". Hours are not
					// wrapped at 24.
					long time = new Date().getTime() - TimeUtils.formatTime(taskBillInfo.getExecuteTime()).getTime();
					int hours = (int) (time / (60 * 60 * 1000));
					int minutes = (int) ((time % (60 * 60 * 1000)) / (60 * 1000));
					int seconds = (int) ((time % (60 * 1000)) / 1000);
					tv_taskcount.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
				}
			}.start();
		}
	}

	private PhotoGridView.OnUploadListener onUploadListener = new PhotoGridView.OnUploadListener() {
		@Override
		public void onStart() {
		}

		@Override
		public void onFinish(List<UploadPhotoInfo> successList, List<UploadPhotoInfo> errorList) {
			requestFinishTask();
		}
	};
	
	private void requestFinishTask() {
		mapManager.mapLocationOnce(this, new IMapManager.LocationCallback() {
			@Override
			public void onLocationResult(LocationInfo locationInfo) {
				// Without a location fix the commit stops silently, with no message.
				if (locationInfo == null) {
					return;
				}
				// A new dialog is made for each attempt, shown in onStart and dismissed on both
				// failure and reply.
				final LoadingDialog loadingDialog = new LoadingDialog(TaskCommitActivity.this);
				String photoUrls = photoGridView.getPhotoUrls();
				// Sends the car serial, the photo URLs, the latitude and longitude as strings, the
				// bill id and the constant 4 as passed.
				carManageManager.updateTaskBill(taskBillInfo.getCarSn(), photoUrls,
						String.valueOf(locationInfo.getLatitude()), String.valueOf(locationInfo.getLongitude()),
						taskBillInfo.getId(), 4, new ICallback<ICommonResponse>() {

							@Override
							public void onStart() {
								loadingDialog.show();
							}

							@Override
							public void onFailure(Exception error) {
								loadingDialog.dismiss();
								T.showShort(TaskCommitActivity.this, R.string.net_error);
							}

							@Override
							public void onSuccess(ICommonResponse response) {
								loadingDialog.dismiss();
								if (response.getState() == State.SUCCESS) {
									T.showShort(TaskCommitActivity.this, "操作成功");
									// Goes to MainActivity on success; this activity is not
									// finished here.
									MainActivity.startActivity(TaskCommitActivity.this);
								} else {
									T.showShort(TaskCommitActivity.this, response.getMsg());
								}
							}
						});
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both resources may be absent, so each is checked before it is released.
		if (countUpTimer != null) {
			countUpTimer.cancel();
		}
		if (carControlService != null) {
			carControlService.destroy();
		}
	}

}
