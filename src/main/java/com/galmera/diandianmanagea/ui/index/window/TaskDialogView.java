/*
 * Shows one task bill (task type, car, charge, voltage, distance, return time and place) and lets
 * the user claim, abandon or start the task or phone the customer. setTaskBillInfo stores the
 * bill, starts a reverse geocode whose answer lands in onSearchResult, and renders through
 * updateTaskInfo. Claim and abandon go through a confirm dialog, and start goes through a car
 * photo screen whose URL must be passed back to onPickPhoto. All three end in updateTaskStatus,
 * which sends the new status with a fresh location fix and reloads the bill via refreshTaskDetail.
 * The host must be a TaskSelectActivity, whose countdown view this drives.
 */
package com.galmera.diandianmanagea.ui.index.window;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.StringUtils;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.amap.IMapManager;
import com.lorvetro.evop.framework.amap.LocationInfo;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.carmanage.ICarManageManager;
import com.lorvetro.evop.framework.carmanage.data.TaskBillInfo;
import com.lorvetro.evop.framework.carmanage.response.ITaskDetailResponse;
import com.lorvetro.evop.framework.common.ICommonManager;
import com.lorvetro.evop.framework.common.response.ICommonResponse;
import com.lorvetro.evop.ui.view.ConfirmDialog;
import com.lorvetro.evop.ui.view.LoadingDialog;
import com.lorvetro.evop.utils.T;
import com.lorvetro.evop.utils.TimeUtils;
import com.lorvetro.evop.utils.ValidUtils;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.enums.TaskTypeEnum;
import com.galmera.diandianmanagea.ui.index.activity.CarPhotoActivity;
import com.galmera.diandianmanagea.ui.index.activity.TaskDetailActivity;
import com.galmera.diandianmanagea.ui.index.activity.TaskSelectActivity;
import com.galmera.diandianmanagea.ui.index.view.TimeCountView;

import java.util.List;

public class TaskDialogView extends FrameLayout implements TimeCountView.OnTimeFinishListener, IMapManager.SearchLocationInfoCallback {
    /**
     * Request code under which CarPhotoActivity is started in startTask.
     */
    public static final int REQUEST_PICKPHOTO = 100;

    /**
     * A claimed task must be started within this time of its claim, or it is abandoned.
     */
    public static final long CLAIM_TIME = 30 * 60 * 1000L;

    /**
     * The claim time the countdown runs from, so that showing the same claim again does not restart it.
     */
    private String countdownFrom;

    /**
     * Each manager is fetched from the BisManagerHandle singleton once, when the view is built,
     * and reused for every call.
     */
    private ICommonManager commonManager = BisManagerHandle
            .getInstance()
            .getCommonManager();

    private IMapManager mapManager = BisManagerHandle
            .getInstance()
            .getMapManager();

    private ICarManageManager carManageManager = BisManagerHandle
            .getInstance()
            .getCarManageManager();

    /**
     * Filled by ButterKnife.bind in init; these fields are null before that and again after the
     * binding is undone.
     */
    @BindView(R.id.img_task)
    ImageView imageTask;
    @BindView(R.id.tv_task)
    TextView tv_task;
    @BindView(R.id.tv_carinfo)
    TextView tv_carinfo;
    @BindView(R.id.tv_endurance)
    TextView tv_endurance;
    @BindView(R.id.tv_electricquantity)
    TextView tv_electricquantity;
    @BindView(R.id.tv_voltage)
    TextView tv_voltage;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_returntime)
    TextView tv_returntime;
    @BindView(R.id.tv_returnlocate)
    TextView tv_returnlocate;
    @BindView(R.id.fra_gettask)
    ViewGroup fra_gettask;
    @BindView(R.id.tv_carlocates)
    TextView tv_carlocates;
    @BindView(R.id.ll_runtask)
    ViewGroup ll_runtask;
    /**
     * Current bill, replaced by setTaskBillInfo, updateTaskInfo and refreshTaskDetail; the click
     * handlers read it, so a bill must be set before any button is pressed.
     */
    TaskBillInfo taskBillInfo;

    /**
     * Each of the four buttons routes here and the switch picks the action by view ID.
     */
    @OnClick({R.id.btn_gettask, R.id.rl_phone, R.id.btn_canceltask, R.id.btn_runtask})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_runtask:
                startTask();
                break;
            case R.id.btn_gettask:
                getTask();
                break;
            case R.id.rl_phone:
                dial();
                break;
            case R.id.btn_canceltask:
                cancelTask();
                break;
        }
    }

    public TaskDialogView(@NonNull Context context) {
        super(context);
        init();
    }

    public TaskDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TaskDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.window_task, this);
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    /**
     * Stores the bill, starts the reverse geocode of its coordinates and renders everything else
     * at once; the address text arrives later through onSearchResult.
     */
    public void setTaskBillInfo(TaskBillInfo taskBillInfo) {
        this.taskBillInfo = taskBillInfo;
        //逆地理编码，获取具体地址
        mapManager.geocoderSearchFromLocation(getContext(),Double.valueOf(taskBillInfo.getLat()),Double.valueOf(taskBillInfo.getLng()),500,this);
        updateTaskInfo(taskBillInfo);
    }

    /**
     * 开始任务
     */
    private void startTask() {
        // Changes no status itself: the task moves to status 3 only when the photo URL comes back
        // through onPickPhoto.
        CarPhotoActivity.startActivityForResult(getContext(), "取车拍照",REQUEST_PICKPHOTO);
    }

    /**
     * 放弃任务
     */
    private void cancelTask() {
        // Status 1 is sent only after the user confirms; expiry of the countdown in onFinish sends
        // the same status without asking.
        new ConfirmDialog(getContext()).showDialog("确认要放弃任务吗",view -> {
            updateTaskStatus(null,1);
        });
    }

    /**
     * 领取任务
     */
    private void getTask() {
        // After the claim succeeds, the reloaded bill has status 2, and updateTaskInfo starts the
        // claim countdown if it carries an assign time.
        new ConfirmDialog(getContext()).showDialog("领取任务后车辆不可被用户租用","领取",view -> {
            updateTaskStatus(null,2);
        });
    }

    /**
     * Takes one location fix, asks the server for the bill as seen from there, then replaces and
     * re-renders the local copy. A reloaded status of 3 opens TaskDetailActivity for the bill and
     * finishes the host, which requires the context to be an Activity. Server refusals show the
     * server's message; network failures show the generic error.
     */
    private void refreshTaskDetail(long taskBillId) {
        mapManager.mapLocationOnce(getContext(), locationInfo -> {
            carManageManager.queryTaskDetail(String.valueOf(locationInfo.getLatitude()), String.valueOf(locationInfo.getLongitude()), taskBillId, new ICallback<ITaskDetailResponse>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFailure(Exception e) {
                    T.showShort(getContext(), R.string.net_error);
                }

                @Override
                public void onSuccess(ITaskDetailResponse response) {
                    if (response.getState() == State.SUCCESS) {
                        taskBillInfo = response.getTaskBillInfo();
                        updateTaskInfo(taskBillInfo);
                        if(taskBillInfo.getTaskStatus() == 3){
                            TaskDetailActivity.startActivity(getContext(),taskBillInfo.getId(),true);
                            ((Activity)getContext()).finish();
                        }
                    } else {
                        T.showShort(getContext(), response.getMsg());
                    }
                }
            });
        });
    }

    /**
     * 更新任务状态
     *
     * @param taskStatu 1.放弃任务 2.领取任务 3.执行任务
     */
    private void updateTaskStatus(String imageUrl,Integer taskStatu) {

        // A status change needs the current position; when no fix comes back, the request is
        // dropped without any message.
        mapManager.mapLocationOnce(getContext(), new IMapManager.LocationCallback() {
            @Override
            public void onLocationResult(LocationInfo locationInfo) {
                if (locationInfo == null)
                    return;
                // A new loading dialog for each request, shown when the call starts and dismissed
                // on both success and failure so it does not stay on screen.
                LoadingDialog loadingDialog = new LoadingDialog(getContext());
                carManageManager.updateTaskBill(taskBillInfo.getCarSn(), imageUrl, String.valueOf(locationInfo.getLatitude()), String.valueOf(locationInfo.getLongitude()), taskBillInfo.getId(), taskStatu, new ICallback<ICommonResponse>() {
                    @Override
                    public void onStart() {
                        loadingDialog.show();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        loadingDialog.dismiss();
                        T.showShort(getContext(), R.string.net_error);
                    }

                    @Override
                    public void onSuccess(ICommonResponse response) {
                        loadingDialog.dismiss();
                        if (response.getState() == State.SUCCESS) {
                            // On success the bill is reloaded from the server rather than patched
                            // locally, so the panels, the countdown and the status 3 hand-off
                            // follow the server's state.
                            refreshTaskDetail(taskBillInfo.getId());
                        } else {
                            T.showShort(getContext(), response.getMsg());
                        }
                    }
                });

            }
        });
    }

    /**
     * 拨打客户电话
     */
    private void dial() {
        // A blank or missing number does nothing; otherwise the common manager places the call.
        String phoneNumber = taskBillInfo.getPhoneNumber();
        if (StringUtils.isBlank(phoneNumber))
            return;
        commonManager.call(getContext(), phoneNumber);
    }

    /**
     * Missing values fall back to empty text or zero; for example, a null range shows 0km and a
     * null charge shows 0%.
     */
    public void updateTaskInfo(TaskBillInfo taskBillInfo) {
        this.taskBillInfo = taskBillInfo;
        // Any type name other than charge, dispatch or prepare, including null, gets the oil icon.
        int iconId =
                TaskTypeEnum.CHARGE.getTypeName().equals(taskBillInfo.getTaskTypeName()) ? R.mipmap.icon_gray_charge :
                        TaskTypeEnum.DISPATCH.getTypeName().equals(taskBillInfo.getTaskTypeName()) ? R.mipmap.icon_gray_dispatch :
                                TaskTypeEnum.PREPARE.getTypeName().equals(taskBillInfo.getTaskTypeName()) ? R.mipmap.icon_gray_prepare :
                                        R.mipmap.icon_gray_oil;
        imageTask.setImageResource(iconId);
        tv_task.setText(taskBillInfo.getTaskTypeName() == null ? "" : taskBillInfo.getTaskTypeName());
        tv_carinfo.setText(String.format("%s %s", taskBillInfo.getCarTypeName(), taskBillInfo.getCarPlate()));
        tv_endurance.setText(String.format("%skm", taskBillInfo.getSurplusDistance() == null ? 0 : taskBillInfo.getSurplusDistance()));
        // The charge is a fraction scaled to a percentage and rounded: 0.856 becomes 85.6 and
        // shows as 86%.
        tv_electricquantity.setText(String.format("%.0f%%", (taskBillInfo.getSurplusPercent() == null ? 0 : taskBillInfo.getSurplusPercent()) * 100));
        tv_voltage.setText(String.format("%sv", taskBillInfo.getVoltage() == null ? 0 : taskBillInfo.getVoltage()));
        // Below 1000 the distance shows in whole metres (850 → 850m); from 1000 up it shows in
        // kilometres with one decimal (1500 → 1.5km); a null distance shows 0.0km.
        tv_distance.setText((taskBillInfo.getDistance() != null && taskBillInfo.getDistance() < Double.valueOf(1000)) ? String.format("%.0fm", taskBillInfo.getDistance()) : String.format("%.1fkm", taskBillInfo.getDistance() != null ? taskBillInfo.getDistance() / 1000 : 0));
        tv_returntime.setText(taskBillInfo.getReturnCarTime() == null ? "" : TimeUtils.formatTime(Long.valueOf(taskBillInfo.getReturnCarTime())));
        tv_returnlocate.setText(taskBillInfo.getCurrentOrgName() == null ? "" : taskBillInfo.getCurrentOrgName());

        // Status 1 shows the claim panel and any higher status shows the run panel; a null or
        // lower status hides both.
        fra_gettask.setVisibility(taskBillInfo.getTaskStatus() != null && taskBillInfo.getTaskStatus() == 1 ? VISIBLE : GONE);
        ll_runtask.setVisibility(taskBillInfo.getTaskStatus() != null && taskBillInfo.getTaskStatus() > 1 ? VISIBLE : GONE);

        // A claimed task counts down from its claim time; when the time runs out it is abandoned.
        TimeCountView timeCountView = ((TaskSelectActivity) getContext()).getTimecountview();
        // A task counts as claimed only with status 2 and an assign time; otherwise the countdown
        // is hidden and its listener removed, so expiry cannot abandon a task that is no longer
        // claimed.
        boolean claimed = taskBillInfo.getTaskStatus() != null && taskBillInfo.getTaskStatus() == 2 && taskBillInfo.getAssignTime() != null;
        timeCountView.setVisibility(claimed ? VISIBLE : GONE);
        timeCountView.setOnTimeFinishListener(claimed ? this : null);
        // The countdown restarts only for a new assign time, so re-rendering the same claim after
        // a reload keeps it running. It runs for what is left of CLAIM_TIME: a claim made 10
        // minutes ago gives 1,800,000 − 600,000 = 1,200,000 ms.
        if (claimed && !taskBillInfo.getAssignTime().equals(countdownFrom)) {
            countdownFrom = taskBillInfo.getAssignTime();
            timeCountView.start(CLAIM_TIME - (System.currentTimeMillis() - TimeUtils.formatTime(taskBillInfo.getAssignTime()).getTime()));
        }

    }

    /**
     * 拍照之后回调
     */
    public void onPickPhoto(String imageUrl) {
        // An empty URL leaves the task status unchanged.
        if(ValidUtils.isEmpty(imageUrl))
            return;
        updateTaskStatus(imageUrl,3);
    }

    /**
     * Fires when the claim countdown runs out; the listener is set only while the task is claimed.
     */
    @Override
    public void onFinish() {
        //放弃任务
        updateTaskStatus(null,1);
    }

    @Override
    public void onSearchResult(List<LocationInfo> searchLocationInfoList) {
        // Only the first match is used; a null or empty list leaves the address text as it was.
        if(searchLocationInfoList != null && searchLocationInfoList.size() > 0){
            tv_carlocates.setText(searchLocationInfoList.get(0).getAddress());
        }
    }

}
