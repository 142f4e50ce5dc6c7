/*
 * Shows the details of one finished task. A caller passes a TaskBillInfo through startActivity,
 * and initViews reads it back only to get its id. queryTaskDetail takes one location fix, then
 * sends its latitude, longitude and that id to the car-manage manager. On a SUCCESS state the
 * returned bill replaces the taskBillInfo field, and updateTaskUI fills the header texts and loads
 * the returned image URLs into the grid. Tapping a grid cell opens that cell's URL through the
 * common manager.
 */
package com.galmera.diandianmanagea.ui.index.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.amap.IMapManager;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.carmanage.ICarManageManager;
import com.lorvetro.evop.framework.carmanage.data.TaskBillInfo;
import com.lorvetro.evop.framework.carmanage.response.ITaskDetailResponse;
import com.lorvetro.evop.framework.common.ICommonManager;
import com.lorvetro.evop.framework.service.ImagePathService;
import com.lorvetro.evop.ui.view.SquareImageView;
import com.lorvetro.evop.utils.T;
import com.mylhyl.cygadapter.CygAdapter;
import com.mylhyl.cygadapter.CygViewHolder;
import com.squareup.picasso.Picasso;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.enums.TaskTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class TaskFinishActivity extends LiaoBaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.imageTask)
    ImageView imageTask;
    @BindView(R.id.tv_task)
    TextView tv_task;
    @BindView(R.id.tv_carinfo)
    TextView tv_carinfo;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_voltage)
    TextView tv_voltage;
    @BindView(R.id.tv_endurance)
    TextView tv_endurance;
    @BindView(R.id.tv_receivetime)
    TextView tv_receivetime;
    @BindView(R.id.tv_electricquantity)
    TextView tv_electricquantity;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.tvFinishedTime)
    TextView tvFinishedTime;

    private GridAdapter gridAdapter;
    /**
     * All three managers come from the shared handle when the activity object is built, before
     * initViews runs.
     */
    private IMapManager mapManager = BisManagerHandle.getInstance().getMapManager();
    private ICarManageManager carManageManager = BisManagerHandle.getInstance().getCarManageManager();
    private ICommonManager commonManager = BisManagerHandle.getInstance().getCommonManager();

    /**
     * The extra key "taskBillInfo" must match the key read back in initViews.
     */
    public static void startActivity(Context context, TaskBillInfo taskBillInfo) {
        Intent intent = new Intent(context, TaskFinishActivity.class);
        intent.putExtra("taskBillInfo", taskBillInfo);
        context.startActivity(intent);
    }

    TaskBillInfo taskBillInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_taskfinish;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);
        // Requires the extra put by startActivity, because getId is called on it a few lines
        // below.
        taskBillInfo = (TaskBillInfo) getIntent().getSerializableExtra("taskBillInfo");
        // The adapter starts with an empty list, so the grid stays blank until updateTaskUI adds
        // paths.
        gridAdapter = new GridAdapter(this);
        gridview.setAdapter(gridAdapter);
        gridview.setOnItemClickListener(this);
        // Only the id of the passed bill is used here; every value on screen comes from the
        // fetched detail.
        queryTaskDetail(taskBillInfo.getId());
    }

    private void queryTaskDetail(long taskId) {
        final Context activity = this;
        // The detail request is sent only inside the location callback, so nothing is filled in
        // until a location fix arrives; both coordinates go out as decimal strings.
        mapManager.mapLocationOnce(this, aMapLocation -> {
            carManageManager.queryTaskDetail(
                    String.valueOf(aMapLocation.getLatitude()),
                    String.valueOf(aMapLocation.getLongitude()),
                    taskId, new ICallback<ITaskDetailResponse>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(ITaskDetailResponse response) {
                            // Any other state shows the response message and keeps the old bill,
                            // so the screen is not updated.
                            if (response.getState() == State.SUCCESS) {
                                taskBillInfo = response.getTaskBillInfo();
                                updateTaskUI();
                            } else {
                                T.showShort(activity, response.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            // A failed request leaves the screen unchanged apart from the
                            // network-error message.
                            T.showShort(activity, R.string.net_error);
                        }
                    }
            );
        });

    }


    /**
     * Must run on the UI thread after taskBillInfo holds the fetched detail. The icon is picked by
     * comparing the type name with the charge, dispatch and prepare names in that order. Any other
     * name, including null, gets the fuel-filling icon; null is safe because equals is called on
     * the enum's name.
     */
    final void updateTaskUI() {

        /*头部UI更新*/
        int drawableId = TaskTypeEnum.CHARGE.getTypeName().equals(taskBillInfo.getTaskTypeName()) ? R.mipmap.ic_list_charge :
                TaskTypeEnum.DISPATCH.getTypeName().equals(taskBillInfo.getTaskTypeName()) ? R.mipmap.ic_list_dispatch :
                        TaskTypeEnum.PREPARE.getTypeName().equals(taskBillInfo.getTaskTypeName()) ? R.mipmap.ic_list_hostling : R.mipmap.ic_list_fuel_filling;
        imageTask.setImageResource(drawableId);
        tv_task.setText(taskBillInfo.getTaskTypeName() == null ? "" : taskBillInfo.getTaskTypeName());
        // A null type or plate is formatted by %s as the text "null".
        tv_carinfo.setText(String.format("%s %s", taskBillInfo.getCarTypeName(), taskBillInfo.getCarPlate()));
        // A null remaining distance shows as "0km".
        tv_endurance.setText(String.format("%skm", taskBillInfo.getSurplusDistance() == null ? 0 : taskBillInfo.getSurplusDistance()));
        // The percent is stored as a fraction: 0.85 becomes 100 * 0.85 = 85.0, and "%.0f%%" prints
        // "85%". Null prints "0%".
        tv_electricquantity.setText(String.format("%.0f%%", taskBillInfo.getSurplusPercent() == null ? 0.0 : 100 * taskBillInfo.getSurplusPercent()));
        tv_voltage.setText(String.format("%sv", taskBillInfo.getVoltage() == null ? 0 : taskBillInfo.getVoltage()));
        // The distance is in metres. 640 is below 1000 and prints "640m", while 2340 is divided by
        // 1000.0 and prints "2.3km". Null skips the first branch and prints "0.0km".
        tv_distance.setText(
                taskBillInfo.getDistance() != null && taskBillInfo.getDistance() < 1000 ?
                        String.format("%.0fm", taskBillInfo.getDistance()) :
                        String.format("%.1fkm", taskBillInfo.getDistance() == null ? 0.0 : taskBillInfo.getDistance() / 1000.0)
        );
        tv_receivetime.setText(taskBillInfo.getExecuteTime() == null ? "" : taskBillInfo.getExecuteTime());
        tvFinishedTime.setText(taskBillInfo.getFinishTime() == null ? "" : taskBillInfo.getFinishTime());

        /*导入任务图片*/
        List<String> paths = taskBillInfo.getReturnImgUrls();
        // addAll appends to what the adapter already holds; a null list leaves the grid as it was.
        if (paths != null)
            gridAdapter.addAll(paths);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The stored string is passed as it is, without the ImagePathService resolution that each
        // cell applies for display.
        String url = gridAdapter.getItem(position);
        commonManager.openImageUrl(this, "", url);
    }


    /**
     * This is an inner class so it can use the activity as the Picasso context.
     */
    class GridAdapter extends CygAdapter<String> {


        public GridAdapter(Context context) {
            super(context, R.layout.item_photogallery, new ArrayList<>());
        }

        @Override
        public void onBindData(CygViewHolder viewHolder, String url, int position) {
            // Each cell resolves its stored path through ImagePathService before loading, and
            // fit() scales the picture to the square view's measured size.
            SquareImageView imageIv = (SquareImageView) viewHolder.findViewById(R.id.imageIv);
            Picasso.with(TaskFinishActivity.this)
                    .load(new ImagePathService(url).getImageUrl())
                    .fit()
                    .into(imageIv);
        }


    }

}
