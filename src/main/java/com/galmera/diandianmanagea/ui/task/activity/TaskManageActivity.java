/*
 * Shows a paged, pull-to-refresh list of task bills for the user's company. The list is either
 * filtered by type, status and sort order from a filter bar, or, when opened for overtime tasks,
 * queried with type 0 and no filter bar. Each refresh or load-more first asks the map manager for
 * one location fix, then queries the task bills near that point for the current page. The query
 * callback either replaces or appends the adapter's items. The page counter is shared between the
 * refresh listener and the callback, which steps it back when a load-more fails or returns
 * nothing. A local broadcast or a filter change starts a fresh refresh, and tapping a row opens a
 * screen chosen by the task's status.
 */
package com.galmera.diandianmanagea.ui.task.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.amap.IMapManager;
import com.lorvetro.evop.framework.amap.LocationInfo;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.carmanage.ICarManageManager;
import com.lorvetro.evop.framework.carmanage.data.TaskBillInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryTaskBillResponse;
import com.lorvetro.evop.framework.user.IUserManager;
import com.lorvetro.evop.ui.view.TitleBarView;
import com.lorvetro.evop.utils.T;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.constant.PageConst;
import com.galmera.diandianmanagea.enums.TaskFilterEnum;
import com.galmera.diandianmanagea.enums.TaskTypeEnum;
import com.galmera.diandianmanagea.ui.index.activity.TaskDetailActivity;
import com.galmera.diandianmanagea.ui.index.activity.TaskFinishActivity;
import com.galmera.diandianmanagea.ui.index.activity.TaskSelectActivity;
import com.galmera.diandianmanagea.ui.index.bean.TaskMarkerWrapper;
import com.galmera.diandianmanagea.ui.task.adapter.MyTaskAdapter;
import com.galmera.diandianmanagea.ui.view.FilterView;
import com.galmera.diandianmanagea.ui.view.TaskFilterView;

import java.util.List;

public class TaskManageActivity extends LiaoBaseActivity
        implements FilterView.OnFilterChooseListener, AdapterView.OnItemClickListener {
    @BindView(R.id.titleBar)
    TitleBarView titleBarView;

    @BindView(R.id.taskFilterView)
    TaskFilterView taskFilterView;

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.empty)
    View empty;

    /**
     * Starts as the type passed in the launch intent and is used only to preselect the filter;
     * each load then overwrites it with the filter's type, or 0 in overtime mode.
     */
    private Long taskTypeId;

    private boolean isOvertime = false;

    MyTaskAdapter taskAdapter;

    /**
     * One-based page number sent with each query; it is reset to 1 on refresh and increased on
     * load-more.
     */
    int page = 1;

    private Long companyId;

    /**
     * Last location fix from a load, handed to the task-select screen; it stays null until the
     * first fix arrives.
     */
    private LatLng currentPos;

    /**
     * Action name that other code can send as a local broadcast to make this screen reload from
     * page 1.
     */
    private static final String BROADCAST_REFRESH = "BROADCAST_REFRESH";

    private BroadcastReceiver broadcastReceiver;

    private ICarManageManager carManageManager = BisManagerHandle.getInstance().getCarManageManager();

    private IMapManager mapManager = BisManagerHandle.getInstance().getMapManager();

    private IUserManager userManager = BisManagerHandle.getInstance().getUserManager();

    /**
     * A null taskTypeId leaves the filter bar without a preselected type.
     */
    public static void startActivity(Context context, Long taskTypeId) {
        Intent intent = new Intent(context, TaskManageActivity.class);
        intent.putExtra("taskTypeId", taskTypeId);
        context.startActivity(intent);
    }

    /**
     * No type extra is set, so getSerializableExtra later yields null and the filter starts
     * without a type.
     */
    public static void startActivityForOvertime(Context context) {
        Intent intent = new Intent(context, TaskManageActivity.class);
        intent.putExtra("isOvertime", true);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);
        taskTypeId = (Long) getIntent().getSerializableExtra("taskTypeId");
        isOvertime = getIntent().getBooleanExtra("isOvertime", false);
        titleBarView.getTitleTv().setText("任务管理");
        taskFilterView.setVisibility(isOvertime ? View.GONE : View.VISIBLE);

        // Read before the first load is started, because every query sends it.
        companyId = userManager.getLocalUserInfo().getCompanyId();

        // getDefaultType is called only when a type was passed, since it unboxes taskTypeId.
        taskFilterView.setDefault(taskTypeId == null ? null : getDefaultType(), null, null);
        taskFilterView.setChooseListener(this);
        taskAdapter = new MyTaskAdapter(this);
        listView.setAdapter(taskAdapter);
        listView.setEmptyView(empty);
        listView.setOnItemClickListener(this);
        registerBroadcast();
        // The listener must be set before startRefresh, which runs onRefresh and so the first
        // loadData.
        refreshLayout.setOnRefreshListener(listenerAdapter);
        refreshLayout.startRefresh();
    }

    private RefreshListenerAdapter listenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            page = 1;
            loadData();
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            page++;
            loadData();
        }
    };

    /**
     * Uses LocalBroadcastManager, so only broadcasts sent inside this app process reach the
     * receiver; onDestroy unregisters it.
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCAST_REFRESH);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case BROADCAST_REFRESH:
                        refreshLayout.startRefresh();
                        break;
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    private void loadData() {
        // The sort and status filters are read now, before the asynchronous location request, so a
        // filter change made while waiting does not affect this query.
        Integer sortField = taskFilterView.getSortField();
        Integer statusField = taskFilterView.getStatusField();
        // overtime tasks are queried with type 0
        taskTypeId = isOvertime ? Long.valueOf(0L) :
                taskFilterView.getTypeField() == null ? null : Long.valueOf(taskFilterView.getTypeField().longValue());
        LiaoBaseActivity activity = this;
        // Every load waits for a fresh one-shot location; the task query runs only inside this
        // callback, with the fix's latitude and longitude sent as strings.
        mapManager.mapLocationOnce(this, (LocationInfo info) -> {
            currentPos = new LatLng(info.getLatitude(), info.getLongitude());
            carManageManager.queryTaskBill(companyId, String.valueOf(info.getLatitude()), String.valueOf(info.getLongitude()),
                    page, PageConst.DEFAULT_PAGE_SIZE, sortField, statusField, taskTypeId, new ICallback<IQueryTaskBillResponse>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFailure(Exception e) {
                            // A page above 1 means the request was a load-more, so the page is
                            // given back and the load-more spinner stopped; a failed refresh only
                            // stops the refresh spinner.
                            if (page > 1) {
                                page--;
                                refreshLayout.finishLoadmore();
                            } else
                                refreshLayout.finishRefreshing();
                            T.showShort(activity, R.string.net_error);
                        }

                        @Override
                        public void onSuccess(IQueryTaskBillResponse response) {
                            if (page > 1) {
                                refreshLayout.finishLoadmore();
                            } else refreshLayout.finishRefreshing();
                            if (response.getState() == State.SUCCESS) {
                                List<TaskBillInfo> taskBillInfos = response.getTaskBillInfos();
                                // Load-more appends, and an empty page means the end was reached,
                                // so the counter steps back and the next load-more asks for the
                                // same page again; for example, an empty page 3 sets page back to
                                // 2.
                                if (page > 1) {
                                    taskAdapter.addItems(taskBillInfos);
                                    if (taskBillInfos.isEmpty()) {
                                        page--;
                                        T.showShort(activity, "没有更多数据了");
                                    }
                                } else taskAdapter.setItems(taskBillInfos);
                            } else {
                                // A refused load-more gives its page back.
                                if (page > 1) {
                                    page--;
                                }
                                T.showShort(activity, response.getMsg());
                            }
                        }
                    });
        });
    }

    /**
     * Returns the first constant whose name starts with "type", ignoring case, and whose type
     * equals taskTypeId, or null if none matches; taskTypeId must not be null.
     */
    private TaskFilterEnum getDefaultType() {
        for (TaskFilterEnum tfe : TaskFilterEnum.values()) {
            if (tfe.name().toLowerCase().startsWith("type") && tfe.getType() != null &&
                    tfe.getType() == taskTypeId.intValue()) {
                return tfe;
            }
        }
        return null;
    }

    @Override
    public void onFilterChoose() {
        // Any filter choice restarts from page 1 through the refresh listener.
        refreshLayout.startRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TaskBillInfo info = (TaskBillInfo) taskAdapter.getItem(position);
        // Status 3 opens the task detail, status 4 the finish screen, and status 2 and every other
        // status the task-select screen.
        switch (info.getTaskStatus()) {
            case 2:
                go2TaskSelectActivity(info);
                break;
            case 3:
                TaskDetailActivity.startActivity(this, info.getId(), false);
                break;
            case 4:
                TaskFinishActivity.startActivity(this, info);
                break;
            default:
                go2TaskSelectActivity(info);
                break;
        }
    }

    private void go2TaskSelectActivity(TaskBillInfo data) {
        // Picks the map icon by comparing the task's type name with the charge, dispatch and
        // prepare names; any other name, including null, gets the oil icon.
        int icon = TaskTypeEnum.CHARGE.getTypeName().equals(data.getTaskTypeName()) ?
                R.mipmap.icon_charge_task : TaskTypeEnum.DISPATCH.getTypeName().equals(data.getTaskTypeName()) ?
                R.mipmap.icon_dispatch_task : TaskTypeEnum.PREPARE.getTypeName().equals(data.getTaskTypeName()) ?
                R.mipmap.icon_prepare_task : R.mipmap.icon_oil_task;
        TaskMarkerWrapper wrapper = new TaskMarkerWrapper(data, icon);
        // Passes the location from the latest load, which is null if no fix has arrived yet.
        TaskSelectActivity.startActivity(this, currentPos, wrapper);
    }

    /**
     * init layout.
     *
     * @return layout id.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_task_manage;
    }
}
