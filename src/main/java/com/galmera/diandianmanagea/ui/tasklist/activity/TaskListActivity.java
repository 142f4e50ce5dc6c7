/*
 * Shows a paged pull-to-refresh list of task bills near the user's position. initViews picks one
 * of two adapters by employee type, lets the title bar's right text open a picker of three task
 * types that starts TaskCreateActivity, and starts a refresh. RefreshListener.onLoadData calls
 * loadData, which gets a one-time location fix if none is cached, and loadData2 then queries with
 * the filter view's sort, status and type values. The Presenter's callback passes each result page
 * to RefreshAdapter.display, and onRefresh and onLoadMore replace or extend the items of whichever
 * adapter adapterType marks. A filter choice restarts the refresh, and tapping a row opens
 * TaskSelectActivity.
 */
package com.galmera.diandianmanagea.ui.tasklist.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.amap.IMapManager;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.carmanage.data.TaskBillInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryTaskBillResponse;
import com.lorvetro.evop.framework.user.IUserManager;
import com.lorvetro.evop.ui.adapter.RefreshAdapter;
import com.lorvetro.evop.ui.view.TitleBarView;
import com.lorvetro.evop.utils.T;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.enums.TaskTypeEnum;
import com.galmera.diandianmanagea.serivce.NetworkPresenter;
import com.galmera.diandianmanagea.ui.index.activity.TaskSelectActivity;
import com.galmera.diandianmanagea.ui.index.bean.TaskMarkerWrapper;
import com.galmera.diandianmanagea.ui.tasklist.adapter.TaskAdapter;
import com.galmera.diandianmanagea.ui.tasklist.adapter.TaskManageAdapter;
import com.galmera.diandianmanagea.ui.view.FilterView;
import com.galmera.diandianmanagea.ui.view.TaskListFilterView;

import java.util.ArrayList;
import java.util.List;

public class TaskListActivity extends LiaoBaseActivity implements AdapterView.OnItemClickListener,
        FilterView.OnFilterChooseListener {
    @BindView(R.id.titleBar)
    TitleBarView titleBarView;
    @BindView(R.id.taskListFilterView)
    TaskListFilterView taskListFilterView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.empty)
    View empty;

    private Presenter presenter;
    /**
     * Both managers are taken from the shared BisManagerHandle instance when the activity object
     * is built.
     */
    private IMapManager mapManager = BisManagerHandle.getInstance().getMapManager();
    private IUserManager userManager = BisManagerHandle.getInstance().getUserManager();
    private TaskAdapter adapter;
    private TaskManageAdapter manageAdapter;
    private RefreshAdapter refreshAdapter;

    public static void startActivity(Context context){
        Intent intent = new Intent(context, TaskListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_tasklist;
    }

    /**
     * The company of the logged-in user, read once in initViews and sent with every list query.
     */
    private Long companyId;
    private List<TaskTypeEnum> taskTypeEnums;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);
        presenter = new Presenter(this);
        companyId = userManager.getLocalUserInfo().getCompanyId();
        taskTypeEnums = getTaskType();

        TaskListActivity activity = this;
        // The filter popup is closed before the picker opens; the picked index maps into
        // taskTypeEnums, so for example index 1 starts a DISPATCH task.
        titleBarView.getRightTv().setOnClickListener(view -> {
            taskListFilterView.dismiss();
            OptionsPickerView pickerView = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> TaskCreateActivity.startActivity(activity, taskTypeEnums.get(options1)))
                    .setTitleBgColor(Color.parseColor("#ffffff"))
                    .setContentTextSize(20)
                    .build();
            pickerView.setPicker(taskTypeEnums);
            pickerView.show();
        });
        taskListFilterView.setChooseListener(this);

        // An empType of 1 gets the manage adapter and a visible filter; null or any other value
        // gets TaskAdapter with the filter hidden, though loadData2 still reads the hidden
        // filter's values.
        Integer empType = userManager.getLocalUserInfo().getEmpType();
        if (empType!=null && (empType == 1 || empType == 1)) {
            manageAdapter = new TaskManageAdapter(this);
            listView.setAdapter(manageAdapter);
            adapterType = 2;
        } else {
            adapter = new TaskAdapter(this);
            listView.setAdapter(adapter);
            adapterType = 1;
            taskListFilterView.setVisibility(View.GONE);
        }
        listView.setEmptyView(empty);
        listView.setOnItemClickListener(this);
        //网络适配者
        refreshAdapter = new RefreshAdapter(refreshLayout, new RefreshListener());
        refreshLayout.setOnRefreshListener(refreshAdapter);
        // Starting the refresh here triggers the first page load through RefreshListener.
        refreshLayout.startRefresh();
    }

    /**
     * 0 until initViews, then 1 for TaskAdapter or 2 for TaskManageAdapter.
     */
    private int adapterType = 0;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TaskBillInfo taskInfo = (TaskBillInfo) parent.getItemAtPosition(position);
        // The icon is chosen by comparing the bill's type name with CHARGE, DISPATCH and PREPARE
        // in that order; any other name, null included, gets the oil icon.
        int resId = TaskTypeEnum.CHARGE.getTypeName().equals(taskInfo.getTaskTypeName()) ?
                R.mipmap.icon_charge_task :
                (TaskTypeEnum.DISPATCH.getTypeName().equals(taskInfo.getTaskTypeName()) ?
                        R.mipmap.icon_dispatch_task :
                        (TaskTypeEnum.PREPARE.getTypeName().equals(taskInfo.getTaskTypeName()) ?
                                R.mipmap.icon_prepare_task :
                                R.mipmap.icon_oil_task));
        TaskMarkerWrapper markerWrapper = new TaskMarkerWrapper(taskInfo, resId);
        // currentPos is null here if no location fix has arrived yet.
        TaskSelectActivity.startActivity(this, currentPos, markerWrapper);
    }

    private void loadData(int pageIndex, int pageSize) {
        // The position is fetched once and cached, so later pages and refreshes reuse the first
        // fix; if that fix is null no query is sent.
        if (currentPos == null) {
            mapManager.mapLocationOnce(this, info -> {
                if (info == null) {
                    return;
                }
                currentPos = new LatLng(info.getLatitude(), info.getLongitude());

                loadData2(pageIndex, pageSize);
            });
        } else {
            loadData2(pageIndex, pageSize);
        }
    }

    private LatLng currentPos;
    /**
     * The most recent page returned by the server.
     */
    List<TaskBillInfo> taskBillInfos;

    private void loadData2(int pageIndex, int pageSize) {
        Integer sortField = taskListFilterView.getSortField();
        Integer statusField = taskListFilterView.getStatusField();
        Integer taskTypeField = taskListFilterView.getTypeField();
        // Coordinates are sent as strings, and the type filter is widened to Long with null kept
        // as null.
        presenter.carManageManager.queryTaskList(companyId, String.valueOf(currentPos.latitude),
                String.valueOf(currentPos.longitude), pageIndex, pageSize,
                sortField, statusField, taskTypeField == null ? null : taskTypeField.longValue(), presenter.queryTaskList);
    }

    /**
     * Any filter change reloads from the first page through the refresh layout.
     */
    @Override
    public void onFilterChoose() {
        refreshLayout.startRefresh();
    }

    class RefreshListener implements RefreshAdapter.RefreshListener {
        @Override
        public void onLoadData(int pageIndex, int pageSize) {
            loadData(pageIndex, pageSize);
        }

        @Override
        public <T extends List> void onLoadMore(T networkData) {
            if (adapterType == 2) {
                manageAdapter.addItems(networkData);
            } else {
                adapter.addItems(networkData);
            }
        }

        @Override
        public <T extends List> void onRefresh(T networkData) {
            if (adapterType == 2) {
                manageAdapter.setItems(networkData);
            } else {
                adapter.setItems(networkData);
            }
        }
    }

    /**
     * The order of this list fixes the picker indices used in initViews.
     */
    private List<TaskTypeEnum> getTaskType() {
        List<TaskTypeEnum> taskTypeList = new ArrayList<>();
        taskTypeList.add(TaskTypeEnum.CHARGE);
        taskTypeList.add(TaskTypeEnum.DISPATCH);
        taskTypeList.add(TaskTypeEnum.PREPARE);
        return taskTypeList;
    }

    class Presenter extends NetworkPresenter {
        public Presenter(Context context) {
            super(context);
        }


        ICallback<IQueryTaskBillResponse> queryTaskList = new ICallback<IQueryTaskBillResponse>() {
            @Override
            public void onStart() {
                Presenter.this.onStart();
            }

            @Override
            public void onFailure(Exception e) {
                Presenter.this.onFailure();
                // Tells RefreshAdapter the load failed, as well as running the presenter's failure
                // handling.
                refreshAdapter.failure();
            }

            @Override
            public void onSuccess(IQueryTaskBillResponse response) {
                dismissDialog();
                if (response.getState() == State.SUCCESS) {
                    taskBillInfos = response.getTaskBillInfos();
                    refreshAdapter.display(context, taskBillInfos);
                } else {
                    // A non-success state shows a generic server error toast, not the server's
                    // message, and is reported to RefreshAdapter as a failure.
                    T.showShort(context, "服务器异常");
                    refreshAdapter.failure();
                }
            }
        };
    }
}
