/*
 * Shows the progress history of one work order as a vertical timeline. The order arrives as a
 * serializable intent extra written by startActivity. initViews reads it, builds the presenter and
 * list adapter, and then init shows the creation time and asks the car-manage manager for the
 * order's route. The presenter's callback passes the route list from a successful response to
 * display, which fills the adapter; any other response shows its message as a toast. The adapter
 * draws each row with connector lines and a dot icon chosen by the row's position.
 */
package com.galmera.diandianmanagea.ui.workorder.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.carmanage.data.OrderInfo;
import com.lorvetro.evop.framework.carmanage.data.OrderRouteInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryOrderRouteResponse;
import com.lorvetro.evop.ui.adapter.AbsBaseAdapter;
import com.lorvetro.evop.ui.adapter.IViewHolder;
import com.lorvetro.evop.utils.T;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.serivce.NetworkPresenter;

import java.util.List;

public class WorkOrderProgressActivity extends LiaoBaseActivity {

    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.tv_createtime)
    TextView tv_createtime;

    private OrderInfo orderInfo;
    private Presenter presenter;
    private ListAdapter listAdapter;

    public static void startActivity(Context context, OrderInfo orderInfo) {
        Intent intent = new Intent(context, WorkOrderProgressActivity.class);
        intent.putExtra("orderInfo", orderInfo);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);

        // Launches must go through startActivity so that this extra is present, because init uses
        // orderInfo without a null check.
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");

        presenter = new Presenter(this);
        listAdapter = new ListAdapter(this);
        listView.setAdapter(listAdapter);

        init();
    }

    private void init() {
        tv_createtime.setText(orderInfo.getCreateTime() == null ? "" : orderInfo.getCreateTime());

        // The reply arrives in queryOrderRouteResponseICallback, whose onSuccess calls display on
        // this activity.
        presenter.carManageManager.queryOrderRoute(orderInfo.getOrderId(), orderInfo.getOrderType(), presenter.queryOrderRouteResponseICallback);
    }

    private void display(List<OrderRouteInfo> orderRouteInfos) {
        // A null or empty route list returns early, so the adapter keeps whatever items it already
        // had.
        if (orderRouteInfos == null || orderRouteInfos.isEmpty()) {
            return;
        }

        listAdapter.setItems(orderRouteInfos);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_work_order_progress;
    }

    /**
     * It is an inner, non-static class so that its callback can call display on the enclosing
     * activity.
     */
    class Presenter extends NetworkPresenter {

        /**
         * onStart and onFailure hand off to the base presenter, while onSuccess dismisses the
         * dialog first so that it closes whatever state the response carries.
         */
        ICallback<IQueryOrderRouteResponse> queryOrderRouteResponseICallback = new ICallback<IQueryOrderRouteResponse>() {
            @Override
            public void onStart() {
                Presenter.this.onStart();
            }

            @Override
            public void onFailure(Exception e) {
                Presenter.this.onFailure();
            }

            @Override
            public void onSuccess(IQueryOrderRouteResponse response) {
                Presenter.this.dismissDialog();
                // Only State.SUCCESS shows routes; any other state shows the response message in a
                // short toast.
                if (response.getState() == State.SUCCESS) {
                    List<OrderRouteInfo> orderRouteInfos = response.getOrderRouteInfos();
                    WorkOrderProgressActivity.this.display(orderRouteInfos);
                } else {
                    T.showShort(Presenter.this.context, response.getMsg());
                }
            }
        };

        public Presenter(Context context) {
            super(context);
        }
    }

    private class ListAdapter extends AbsBaseAdapter<OrderRouteInfo> {

        public ListAdapter(Context context) {
            // No initial items are given, and rows are inflated from item_work_order_progress.
            super(context, null, R.layout.item_work_order_progress);
        }

        @Override
        public void binding(int position, View convertView, IViewHolder holder, OrderRouteInfo orderRouteInfo) {
            View viewLinetop = holder.getView(R.id.view_linetop);
            ImageView imgDot = holder.getView(R.id.img_dot);
            View viewLinebottom = holder.getView(R.id.view_linebottom);
            TextView tvOrderProgressDesc = holder.getView(R.id.tv_order_progress_desc);
            TextView tvOrderProgressTime = holder.getView(R.id.tv_order_progress_time);
            View viewDivider = holder.getView(R.id.view_divider);

            // Joins the operator name and the status text with no separator, and a null part
            // becomes empty. For example, a null operator with a status text gives just the status
            // text.
            tvOrderProgressDesc.setText(
                    ((orderRouteInfo.getOperatePerson() == null) ? "" : orderRouteInfo.getOperatePerson()) +
                            ((orderRouteInfo.getWorkOrderStatusValue() == null) ? "" : orderRouteInfo.getWorkOrderStatusValue())
            );
            tvOrderProgressTime.setText(orderRouteInfo.getOperateTime() == null ? "" : orderRouteInfo.getOperateTime());

            // Hides the top line on the first row and the bottom line on the last, so the timeline
            // starts and ends at a dot. With three rows, row 0 hides its top line, row 2 hides its
            // bottom line, and row 1 shows both. A single row hides both.
            viewLinetop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            viewLinebottom.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            // The first row gets the detail icon, the last row the start icon, and middle rows no
            // icon, since resource 0 clears the image. With a single row the position-0 branch
            // wins, so that row shows the detail icon.
            if (position == 0) {
                imgDot.setImageResource(R.mipmap.ic_tracking_detail);
            } else if (position == getCount() - 1) {
                imgDot.setImageResource(R.mipmap.ic_tracking_start);
            } else {
                imgDot.setImageResource(0);
            }

            // The last row has no divider, and GONE also removes the divider's space.
            viewDivider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        }
    }

}
