/*
 * Shows a refreshable list of car orders for one car and returns the order the user taps. A caller
 * starts it with startActivityForResult, passing a car id and an optional current order id;
 * initViews reads both back, wires the list, adapter and refresh layout, then starts a refresh. A
 * load runs from RefreshListener.onLoadData through loadData to the presenter's query, and the
 * success callback hands the orders to refreshAdapter, which was built with that RefreshListener
 * to set or append rows in ListAdapter. A tap puts the chosen CarOrderInfo under KEY_RESULT and
 * finishes with RESULT_OK.
 */
package com.galmera.diandianmanagea.ui.workorder.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.carmanage.data.CarOrderInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryOrderInfoListResponse;
import com.lorvetro.evop.ui.adapter.AbsBaseAdapter;
import com.lorvetro.evop.ui.adapter.IViewHolder;
import com.lorvetro.evop.ui.adapter.RefreshAdapter;
import com.lorvetro.evop.utils.V;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.serivce.NetworkPresenter;

import java.util.List;

/**
 * 工单选择
 */
public class OrderChooseActivity extends LiaoBaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.refreshlayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.empty)
    View empty;

    /**
     * Holds the last list a successful query returned and is replaced on each success; taps read
     * rows through listAdapter, not through this field.
     */
    List<CarOrderInfo> orderInfos;

    private ListAdapter listAdapter;

    private Presenter presenter;

    private RefreshAdapter refreshAdapter;

    /**
     * Both are boxed and may be null, as read from the extras. A null orderId preselects no row.
     */
    private Long carInfoId, orderId;

    /**
     * The first two keys carry the launch arguments, and KEY_RESULT names the extra that holds the
     * chosen CarOrderInfo in the result intent.
     */
    public interface IConst {
        String KEY_CARINFOID = "KEY_CARINFOID";
        String KEY_ORDERID = "KEY_ORDERID";
        String KEY_RESULT = "carOrderInfo";
    }

    /**
     * 启动工单选择 activity
     */
    public static void startActivityForResult(Context context, Long carInfoId, Long orderId, int requestCode) {
        Intent intent = new Intent(context, OrderChooseActivity.class);
        // A Long argument picks the Serializable overload of putExtra, so a null id is stored as
        // well, and initViews must read it back with getSerializableExtra.
        intent.putExtra(IConst.KEY_CARINFOID, carInfoId);
        intent.putExtra(IConst.KEY_ORDERID, orderId);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }


    /**
     * Bridges the order query back to this activity: onStart and onFailure forward to the handlers
     * of NetworkPresenter, and onSuccess fills the list.
     */
    class Presenter extends NetworkPresenter {

        public Presenter(Context context) {
            super(context);
        }

        ICallback<IQueryOrderInfoListResponse> iQueryOrderInfoListResponseICallback = new ICallback<IQueryOrderInfoListResponse>() {
            @Override
            public void onStart() {
                Presenter.this.onStart();
            }

            @Override
            public void onFailure(Exception e) {
                Presenter.this.onFailure();
            }

            @Override
            public void onSuccess(IQueryOrderInfoListResponse response) {
                // The dialog is dismissed before the state check, so it closes whether or not the
                // query succeeded.
                dismissDialog();
                // Only a SUCCESS state replaces orderInfos and displays them; any other state
                // shows the response message and leaves the current rows as they are.
                if (response.getState() == State.SUCCESS) {
                    orderInfos = response.getOrderInfos();
                    refreshAdapter.display(context, orderInfos);
                } else {
                    com.lorvetro.evop.utils.T.showShort(context, response.getMsg());
                }
            }
        };
    }


    //初始化view
    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);

        // A missing extra casts to null, so either id may be null from here on.
        carInfoId = (Long) getIntent().getSerializableExtra(IConst.KEY_CARINFOID);
        orderId = (Long) getIntent().getSerializableExtra(IConst.KEY_ORDERID);

        presenter = new Presenter(this);
        listAdapter = new ListAdapter(this);
        listView.setAdapter(listAdapter);
        listView.setEmptyView(empty);
        listView.setOnItemClickListener(this);

        // refreshAdapter must exist before startRefresh on the last line, because it is the
        // layout's refresh listener and the refresh is what triggers the first load.
        refreshAdapter = new RefreshAdapter(refreshLayout, new RefreshListener());
        refreshLayout.setOnRefreshListener(refreshAdapter);

        refreshLayout.startRefresh();
    }

    class RefreshListener implements RefreshAdapter.RefreshListener {
        @Override
        public void onLoadData(int currentPage, int nextPage) {
            loadData(currentPage, nextPage);
        }

        @Override
        public <T extends List> void onLoadMore(T dataList) {
            listAdapter.addItems(dataList);
        }

        @Override
        public <T extends List> void onRefresh(T dataList) {
            listAdapter.setItems(dataList);
        }
    }

    /**
     * The orders arrive later through the presenter's callback, not as a return value; the null
     * passed as second argument applies no further filter on the car's orders.
     */
    private void loadData(int pageIndex, int pageSize) {
        presenter.carManageManager.queryOrderInfoList(carInfoId, null, presenter.iQueryOrderInfoListResponseICallback);
    }


    // 点击工单列表
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any tap returns at once, whether or not it is the preselected row; the order goes into
        // the result intent under KEY_RESULT.
        CarOrderInfo info = listAdapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra(IConst.KEY_RESULT, info);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_orderchoose;
    }


    /**
     * Binds one order per row in single-select mode and marks the selected row only by its
     * background drawable.
     */
    class ListAdapter extends AbsBaseAdapter<CarOrderInfo> {

        public ListAdapter(Context context) {
            // Starts with no items; rows come later through setItems on refresh and addItems on
            // load more.
            super(context, null, R.layout.item_orderchoose);
            setSingleSelect(true);
        }

        @Override
        public void binding(int position, View view, IViewHolder holder, CarOrderInfo item) {
            ViewGroup itemroot = holder.getView(R.id.itemroot);
            TextView tv_orderno = holder.getView(R.id.tv_orderno);
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_phone = holder.getView(R.id.tv_phone);
            TextView tv_picktime = holder.getView(R.id.tv_picktime);
            TextView tv_returntime = holder.getView(R.id.tv_returntime);

            tv_orderno.setText(V.p(item.getOrderNo(), ""));
            tv_name.setText(V.p(item.getCustomerUserName(), ""));
            tv_phone.setText(V.p(item.getCustomerPhone(), ""));
            tv_picktime.setText(V.p(item.getPickCarTime(), ""));
            tv_returntime.setText(V.p(item.getReturnCarTime(), ""));

            // Preselects the row whose id matches orderId. The isSelected guard keeps select from
            // being repeated on every rebind of that row. The row's id may not be null.
            if (item.getId().equals(orderId) && !isSelected(position)) {
                select(position);
            }

            // The background is set on every bind, selected or not, because a recycled row view
            // would otherwise keep the highlight of the row it showed before.
            itemroot.setBackgroundResource(isSelected(position) ? R.drawable.fra_itemorderchoose_select_bg : R.drawable.fra_itemorderchoose_bg);
        }
    }
}
