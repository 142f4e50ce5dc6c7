/*
 * Shows a paged, filterable list of work orders and routes taps to the right follow-up screen. The
 * pull-to-refresh layout drives a RefreshAdapter, which calls back into
 * RefreshListener.onLoadData; that calls loadData, which asks the car-manage manager for a page
 * using the filter view's current sort, status and type fields. orderListCallback hands the result
 * to refreshAdapter.display or refreshAdapter.failure, and the adapter comes back through
 * onRefresh or onLoadMore to replace or extend the list. A reload starts when the screen opens,
 * when a filter is chosen, and when a BROADCAST_REFRESH local broadcast arrives.
 */
package com.galmera.diandianmanagea.ui.workorder.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.carmanage.ICarManageManager;
import com.lorvetro.evop.framework.carmanage.data.AccidentInfo;
import com.lorvetro.evop.framework.carmanage.data.OrderInfo;
import com.lorvetro.evop.framework.carmanage.response.IOrderListResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryAccidentInfoResponse;
import com.lorvetro.evop.ui.adapter.RefreshAdapter;
import com.lorvetro.evop.ui.view.LoadingDialog;
import com.lorvetro.evop.ui.view.TitleBarView;
import com.lorvetro.evop.utils.T;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.ui.view.FilterView;
import com.galmera.diandianmanagea.ui.view.WorkOrderFilterView;
import com.galmera.diandianmanagea.ui.workorder.accident.activity.OrderConfirmActivity;
import com.galmera.diandianmanagea.ui.workorder.adapter.WorkOrderAdapter;
import com.galmera.diandianmanagea.ui.workorder.object.WorkOrderType;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderManageActivity extends LiaoBaseActivity implements AdapterView.OnItemClickListener,FilterView.OnFilterChooseListener{

    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.workorderfilterview)
    WorkOrderFilterView workOrderFilterView;
    @BindView(R.id.refreshlayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.empty)
    View empty;
    /**
     * Built in initViews before the first startRefresh, since loading a page and handling item
     * taps both go through its manager and callbacks.
     */
    private NetworkPresenter networkPresenter;
    private RefreshAdapter refreshAdapter;
    private WorkOrderAdapter listAdapter;
    /**
     * Backs the "add order" picker; a picker index is used directly as an index into this list.
     */
    private List<WorkOrderType> workOrderTypes;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Action of the local broadcast that makes this screen reload from the first page; other
     * screens send it after changing an order.
     */
    public static final String BROADCAST_REFRESH = "BROADCAST_REFRESH";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);
        // The list is filled before the title button's listener can run, because that listener
        // reads it by index.
        workOrderTypes = getWorkOrderType();
        registerBroadcast();
        title.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the filter panel so it is not left open under the picker.
                workOrderFilterView.dismiss();
                OptionsPickerView optionsPickerView =  new OptionsPickerBuilder(WorkOrderManageActivity.this, new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is the row index in the list passed to setPicker, so 0 gives
                        // type_repair and 1 gives type_fault, in the order set by
                        // getWorkOrderType.
                        WorkOrderType workOrderType = workOrderTypes.get(options1);
                        WorkOrderInitiateActivity.startActivity(WorkOrderManageActivity.this,workOrderType);

                    }

                }).setTitleBgColor(Color.parseColor("#ffffff")).setContentTextSize(20).build();
                optionsPickerView.setPicker(workOrderTypes);
                optionsPickerView.show();
            }
        });
        // Choosing a filter calls onFilterChoose, which restarts the refresh so the new filter
        // fields reach the next orderList request.
        workOrderFilterView.setChooseListener(this);
        networkPresenter = new NetworkPresenter(this);
        listAdapter = new WorkOrderAdapter(this);
        listView.setAdapter(listAdapter);
        // While the adapter holds no rows, the list shows the empty view in its place.
        listView.setEmptyView(empty);
        listView.setOnItemClickListener(this);
        // The RefreshAdapter is both the layout's refresh listener and the owner of paging; it
        // reports back through RefreshListener.
        refreshAdapter = new RefreshAdapter(refreshLayout,new RefreshListener());
        refreshLayout.setOnRefreshListener(refreshAdapter);
        // Starts the first load; networkPresenter and listAdapter are set above, so loadData and
        // the result handlers can use them.
        refreshLayout.startRefresh();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_work_order_manage;
    }

    /**
     * Connects RefreshAdapter's paging to this screen: loads go to loadData, a refresh replaces
     * all rows, and a load-more appends them.
     */
    class RefreshListener implements RefreshAdapter.RefreshListener{
        @Override
        public void onLoadData(int pageNumber, int pageSize) {
            loadData(pageNumber, pageSize);
        }

        @Override
        public <T extends List> void onLoadMore(T datas) {
            listAdapter.addItems(datas);
        }

        @Override
        public <T extends List> void onRefresh(T datas) {
            listAdapter.setItems(datas);
        }

    }

    /**
     * Used by other screens to return here after an order changes; they follow it with
     * BROADCAST_REFRESH so the list reloads.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context,WorkOrderManageActivity.class);
        // Back to the open list (it reloads on BROADCAST_REFRESH) instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    private void registerBroadcast(){
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Only BROADCAST_REFRESH is registered on the filter, so it is the only action
                // handled.
                switch (action) {
                    case BROADCAST_REFRESH:
                        refreshLayout.startRefresh();
                        break;
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BROADCAST_REFRESH);
        // A LocalBroadcastManager receiver only gets broadcasts sent in this app's process; it is
        // unregistered again in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                intentFilter);
    }

    private void unregisterBroadcast(){
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }


    /**
     * The page and size come from RefreshAdapter; the filter view supplies the current criteria,
     * and the reply arrives at orderListCallback.
     */
    private void loadData(int pageNumber,int pageSize){
        new LoadingDialog(this);
        networkPresenter.carManageManager.orderList(workOrderFilterView.getSortField(), workOrderFilterView.getStatusField(),
                workOrderFilterView.getTypeField(), pageNumber, pageSize, networkPresenter.orderListCallback);
    }


    /**
     * The insertion order here is the row order shown in the picker.
     */
    private List<WorkOrderType> getWorkOrderType() {
        List<WorkOrderType> workOrderTypes = new ArrayList<>();
        workOrderTypes.add(WorkOrderType.type_repair);
        workOrderTypes.add(WorkOrderType.type_fault);
        return workOrderTypes;
    }

    /**
     * Holds the car-manage manager taken from the BisManagerHandle singleton and one LoadingDialog
     * that is shared by both callbacks below.
     */
    class NetworkPresenter {
        private ICarManageManager carManageManager;
        private Context context;
        LoadingDialog loadingDialog;
        public NetworkPresenter(Context context){
            carManageManager = BisManagerHandle.getInstance().getCarManageManager();
            this.context = context;
            loadingDialog = new LoadingDialog(context);
        }

        /**
         * Each callback shows the shared dialog in onStart and dismisses it on both failure and
         * success.
         */
        ICallback orderListCallback = new ICallback<IOrderListResponse>(){
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onFailure(Exception e) {
                // A transport error is reported to the refresh adapter so the page load is marked
                // failed, and a fixed error toast is shown.
                refreshAdapter.failure();
                loadingDialog.dismiss();
                T.showShort(context, "服务器异常");
            }

            @Override
            public void onSuccess(IOrderListResponse data) {
                loadingDialog.dismiss();
                // A reply whose state is not SUCCESS is handled like a failure, but the server's
                // own message is shown.
                if (data.getState() == State.SUCCESS) {
                    List<OrderInfo> orderInfos = data.getOrderInfos();
                    refreshAdapter.display(context, orderInfos);
                } else {
                    refreshAdapter.failure();
                    T.showShort(context, data.getMsg());
                }
            }
        };

        ICallback<IQueryAccidentInfoResponse> iQueryAccidentInfoResponseICallback = new ICallback<IQueryAccidentInfoResponse>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onFailure(Exception e) {
                loadingDialog.dismiss();
                T.showShort(context, "服务器异常");
            }

            @Override
            public void onSuccess(IQueryAccidentInfoResponse response) {
                loadingDialog.dismiss();
                if (response.getState() == State.SUCCESS) {
                    AccidentInfo accidentInfo = response.getAccidentInfo();
                    // Only the DAISHOULI and YISHOULI deal statuses open the confirm screen; for
                    // any other status the tap does nothing once the dialog closes.
                    switch (accidentInfo.getDealStatus()){
                        case AccidentInfo.IDealStatus.DAISHOULI:
                        case AccidentInfo.IDealStatus.YISHOULI:
                            OrderConfirmActivity.startActivity(context,accidentInfo);
                            break;
                    }
                } else {
                    T.showShort(context, response.getMsg());
                }
            }
        };

    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter panel first; only a second press leaves the screen.
        if(workOrderFilterView.isShow()){
            workOrderFilterView.dismiss();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerBroadcast in initViews, so the receiver does not outlive the
        // activity.
        unregisterBroadcast();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderInfo orderInfo = listAdapter.getItem(position);
        // The null check comes before the comparison because the order type can be null. Type 1
        // first fetches the accident details, and the result is handled by
        // iQueryAccidentInfoResponseICallback; every other type, including null, opens the detail
        // screen directly.
        if(orderInfo.getOrderType() != null && orderInfo.getOrderType() == 1){
            networkPresenter.carManageManager.queryAccidentInfo(orderInfo.getOrderId(),networkPresenter.iQueryAccidentInfoResponseICallback);
        }else{
            WorkOrderDetailActivity.startActivity(this,orderInfo);
        }
    }

    @Override
    public void onFilterChoose() {
        refreshLayout.startRefresh();
    }

}
