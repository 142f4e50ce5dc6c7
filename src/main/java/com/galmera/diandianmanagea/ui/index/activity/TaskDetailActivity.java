/*
 * Shows one task's details and lets the user act on its car. initViews reads taskId and isToMain
 * from the intent, then queryTaskDetail takes one location fix and sends the task query with that
 * position. A successful answer stores taskBillInfo, creates a CarControlService for the car's
 * serial number and fills the views in updateTaskInfoUI. Clicks reach onClick, which opens the
 * commit screen, places a call, shows a photo, starts navigation or sends a car command through
 * that service. isToMain changes the back icon and makes back open MainActivity; onDestroy
 * releases the car service.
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
import com.lorvetro.evop.framework.carmanage.response.ITaskDetailResponse;
import com.lorvetro.evop.framework.common.ICommonManager;
import com.lorvetro.evop.framework.service.ImagePathService;
import com.lorvetro.evop.ui.view.TitleBarView;
import com.lorvetro.evop.utils.T;
import com.lorvetro.evop.utils.TimeUtils;
import com.squareup.picasso.Picasso;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.bis.carcontrol.CarControlService;
import com.galmera.diandianmanagea.enums.TaskTypeEnum;

public class TaskDetailActivity extends LiaoBaseActivity{

    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.imageTask)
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
    @BindView(R.id.tv_locate)
    TextView tvLocate;
    @BindView(R.id.tv_returntime)
    TextView tv_returntime;
    @BindView(R.id.img_carfront)
    ImageView img_carfront;
    @BindView(R.id.img_carback)
    ImageView img_carback;

    /**
     * These managers are fetched from the shared handle when the activity instance is constructed,
     * before initViews runs.
     */
    private ICarManageManager carManageManager=BisManagerHandle.getInstance().getCarManageManager();
    private ICommonManager commonManager= BisManagerHandle.getInstance().getCommonManager();
    private IMapManager mapManager= BisManagerHandle.getInstance().getMapManager();
    private ICarManager carManager= BisManagerHandle.getInstance().getCarManager();
    /**
     * 0 when the starting intent carries no taskId extra.
     */
    private long taskId;
    private boolean isToMain;
    private boolean isBluetoothInit=false;

    /**
     * Set only when a query answer has State.SUCCESS; CarControlService is created in the same
     * step.
     */
    TaskBillInfo taskBillInfo;
    CarControlService carControlService;


    /**
     * taskBillInfo and carControlService stay null until a query succeeds. Until then every case
     * does nothing.
     */
    @OnClick({R.id.img_carfront, R.id.btn_commit, R.id.img_carback, R.id.ll_locate, R.id.ll_tooling, R.id.ll_unlock, R.id.ll_lock, R.id.fra_phone})
    void onClick(View view){
        if(taskBillInfo==null){
            return;
        }
        switch (view.getId()){
            case R.id.btn_commit:
                // The whole bill is handed to the commit screen.
                TaskCommitActivity.startActivity(TaskDetailActivity.this,taskBillInfo);
                break;
            case R.id.fra_phone:
                commonManager.call(this,taskBillInfo.getPhoneNumber());
                break;
            case R.id.img_carfront:
                if(taskBillInfo!=null&&taskBillInfo.getcarFrontUrl()!=null){
                    commonManager.openImageUrl(TaskDetailActivity.this, "", taskBillInfo.getcarFrontUrl());
                }
                break;
            case R.id.img_carback:
                if(taskBillInfo!=null&&taskBillInfo.getcarBackUrl()!=null){
                    commonManager.openImageUrl(TaskDetailActivity.this, "", taskBillInfo.getcarBackUrl());
                }
                break;
            case R.id.ll_locate:
                // navigation reads coordinates from taskBillInfo, which the check above has made
                // non-null.
                navigation();
                break;
            case R.id.ll_tooling:
                if(carControlService !=null){
                    carControlService.tooting();
                }
                break;
            case R.id.ll_lock:
                if(carControlService!=null){
                    carControlService.lock2Off();
                }
                break;
            case R.id.ll_unlock:
                if(carControlService!=null){
                    carControlService.open2On();
                }
                break;
        }
    }


    /**
     * The extra keys "taskId" and "isToMain" must match the ones read in initViews.
     */
    public static void startActivity(Context context,long taskId,boolean isToMain){
        Intent intent=new Intent(context,TaskDetailActivity.class);
        intent.putExtra("taskId",taskId);
        intent.putExtra("isToMain",isToMain);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_taskdetail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);
        taskId=getIntent().getLongExtra("taskId",0);
        isToMain=getIntent().getBooleanExtra("isToMain",false);
        // With isToMain set, the back button shows a close icon instead of a return arrow.
        title.getBackBtn().setImageResource(isToMain?R.mipmap.ic_close_white:R.mipmap.ic_white_return);
        // Routing the title's back button through onBackPressed makes it follow the same isToMain
        // rule as the system back key.
        title.getBackBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        queryTaskDetail(taskId);
    }

    /**
     * The task query is sent only from inside the location callback, so no details load until a
     * location fix arrives; latitude and longitude go to the server as strings.
     */
    private void queryTaskDetail(long taskId) {
        mapManager.mapLocationOnce(TaskDetailActivity.this, (LocationInfo locationInfo) -> {
                carManageManager.queryTaskDetail(String.valueOf(locationInfo.getLatitude()), String.valueOf(locationInfo.getLongitude()), taskId, new ICallback<ITaskDetailResponse>() {
                    @Override
                    public void onStart() {}

                    @Override
                    public void onSuccess(ITaskDetailResponse iTaskDetailResponse) {
                        // An answer after onDestroy has no screen to fill.
                        if(isDestroyed()){
                            return;
                        }
                        // On any other state the server's message is shown and taskBillInfo stays
                        // null.
                        if(iTaskDetailResponse.getState()==State.SUCCESS){
                            taskBillInfo=iTaskDetailResponse.getTaskBillInfo();
                            // Each success builds a new service for the car's serial number;
                            // initViews runs the query once.
                            carControlService =new CarControlService(TaskDetailActivity.this,taskBillInfo.getCarSn());
                            updateTaskInfoUI();
                        }else{
                            T.showShort(TaskDetailActivity.this,iTaskDetailResponse.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A failed request shows a generic network message and leaves the screen
                        // without data.
                        T.showShort(TaskDetailActivity.this,R.string.net_error);
                    }
                });
        });
    }

    final void updateTaskInfoUI(){
        int imageSrc;
        // equals is called on the enum's name, so a null task type name fails all three tests and
        // gets the fuel filling icon.
        if(TaskTypeEnum.CHARGE.getTypeName().equals(taskBillInfo.getTaskTypeName())){
            imageSrc=R.mipmap.ic_list_charge;
        }else if(TaskTypeEnum.DISPATCH.getTypeName().equals(taskBillInfo.getTaskTypeName())){
            imageSrc=R.mipmap.ic_list_dispatch;
        }else if(TaskTypeEnum.PREPARE.getTypeName().equals(taskBillInfo.getTaskTypeName())){
            imageSrc=R.mipmap.ic_list_hostling;
        }else {
            imageSrc=R.mipmap.ic_list_fuel_filling;
        }
        imageTask.setImageResource(imageSrc);
        tv_task.setText(taskBillInfo.getTaskTypeName()==null?"":taskBillInfo.getTaskTypeName());
        tv_carinfo.setText(String.format("%s %s",taskBillInfo.getCarTypeName(),taskBillInfo.getCarPlate()));
        // A null remaining distance shows "0km".
        tv_endurance.setText(String.format("%skm",taskBillInfo.getSurplusDistance()==null?0:taskBillInfo.getSurplusDistance()));
        // The percent is a fraction: 0.873 becomes 87.3, printed as "87%". The ternary promotes
        // the null case's 0 to a double, which %.0f requires.
        tv_electricquantity.setText(String.format("%.0f%%",taskBillInfo.getSurplusPercent()==null?0:taskBillInfo.getSurplusPercent()*100));
        tv_voltage.setText(String.format("%sv",taskBillInfo.getVoltage()==null?0:taskBillInfo.getVoltage()));
        // Under 1000 shows whole metres, so 850.4 gives "850m". From 1000 up, including exactly
        // 1000 ("1.0km"), it divides by 1000 with one decimal: 2340 gives "2.3km". A null distance
        // fails the first test and shows "0.0km".
        tv_distance.setText((taskBillInfo.getDistance()!=null&&taskBillInfo.getDistance()<Double.valueOf(1000))?String.format("%.0fm", taskBillInfo.getDistance()):String.format("%.1fkm",taskBillInfo.getDistance()!=null?taskBillInfo.getDistance()/1000:0));
        // The return time goes through Long.valueOf before TimeUtils.formatTime; null shows an
        // empty string.
        tv_returntime.setText(taskBillInfo.getReturnCarTime()==null?"": TimeUtils.formatTime(Long.valueOf(taskBillInfo.getReturnCarTime())));
        tvLocate.setText(taskBillInfo.getCurrentOrgName()==null?"":taskBillInfo.getCurrentOrgName());

        // Picasso shows the example image while loading and on error, and fit() scales to the
        // view's measured size. A null URL leaves the image as the layout set it.
        if(taskBillInfo.getcarFrontUrl()!=null) {
            Picasso.with(this).load(new ImagePathService(taskBillInfo.getcarFrontUrl()).getImageUrl()).placeholder(R.mipmap.bg_car_example).error(R.mipmap.bg_car_example).fit().into(img_carfront);
        }
        if(taskBillInfo.getcarBackUrl()!=null) {
            Picasso.with(this).load(new ImagePathService(taskBillInfo.getcarBackUrl()).getImageUrl()).placeholder(R.mipmap.bg_car2_example).error(R.mipmap.bg_car2_example).fit().into(img_carback);
        }
    }

    private void navigation(){
        // getLat and getLng must hold numeric strings; Double.parseDouble throws otherwise.
        mapManager.navigation(TaskDetailActivity.this,Double.parseDouble(taskBillInfo.getLat()),Double.parseDouble(taskBillInfo.getLng()),getResources().getString(R.string.app_name),taskBillInfo.getGoalOrgAddress(),null);
    }

    @Override
    public void onBackPressed() {
        // Opens MainActivity instead of popping this screen; finish is not called here.
        if(isToMain){
            MainActivity.startActivity(TaskDetailActivity.this);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service exists only if a query succeeded, so it is released only in that case.
        if(carControlService !=null) {
            carControlService.destroy();
        }
    }


}
