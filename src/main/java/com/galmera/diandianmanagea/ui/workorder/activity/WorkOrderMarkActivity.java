/*
 * Shows one work order's summary and lets the user submit a note, plus a repair cost for repair
 * orders. startActivity passes the OrderInfo as an extra. initViews reads it and builds the
 * Presenter, and init picks one of four detail queries by order type. The matching callback stores
 * the reply in workOrderInfo and calls display, which fills the views from both objects. Commit
 * sends updateOrderInfo; when it succeeds, the screen returns to WorkOrderManageActivity and sends
 * BROADCAST_REFRESH so that list reloads.
 */
package com.galmera.diandianmanagea.ui.workorder.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.carmanage.data.OrderInfo;
import com.lorvetro.evop.framework.carmanage.data.WorkOrderInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryAccidentInfoResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryFaultInfoResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryRepairInfoResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryRescueInfoResponse;
import com.lorvetro.evop.framework.common.response.ICommonResponse;
import com.lorvetro.evop.utils.T;
import com.lorvetro.evop.utils.ValidUtils;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.serivce.NetworkPresenter;

public class WorkOrderMarkActivity extends LiaoBaseActivity {

    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_carplate)
    TextView tv_carplate;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_repairmoney)
    EditText et_repairmoney;
    @BindView(R.id.et_mark)
    EditText et_mark;
    @BindView(R.id.ll_repair)
    ViewGroup ll_repair;
    /**
     * Read from the "orderInfo" extra in initViews; init, display and the commit handler all read
     * it without a null check.
     */
    private OrderInfo orderInfo;
    /**
     * Stays null until one of the detail queries succeeds; display reads it, so display is only
     * called from those success callbacks.
     */
    private WorkOrderInfo workOrderInfo;
    private Presenter presenter;


    @OnClick({R.id.btn_commit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // This stays null for any order that is not type 3, so no cost is sent with it.
                String repairMoney = null;
                // only repair orders carry a repair cost
                if(orderInfo.getOrderType() != null && orderInfo.getOrderType() == 3){
                    repairMoney = et_repairmoney.getText().toString();
                    // Text that ValidUtils.isNumber rejects stops the submit with a toast;
                    // otherwise the text is passed to Double.parseDouble below.
                    if(!ValidUtils.isNumber(repairMoney)){
                        T.showShort(this,"请填写维修费用");
                        return;
                    }
                }
                String note = et_mark.getText().toString();
                // The note, the optional cost, the order id, the literal 3 and the order's own
                // type are sent, and the reply goes to commonResponseICallback.
                presenter.carManageManager.updateOrderInfo(null,note,
                        repairMoney != null?Double.parseDouble(repairMoney):null,
                        orderInfo.getOrderId(),3,orderInfo.getOrderType(),null,presenter.commonResponseICallback);
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_work_order_mark;
    }


    public static void startActivity(Context context,OrderInfo info) {
        Intent intent = new Intent(context, WorkOrderMarkActivity.class);
        intent.putExtra("orderInfo", info);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
        // The presenter has to exist before init, because init uses its manager and its callbacks.
        presenter = new WorkOrderMarkActivity.Presenter(this);
        init();
    }

    private void init() {
        // The repair-cost group is visible only for type 3, which matches the cost check in the
        // commit handler.
        ll_repair.setVisibility(orderInfo.getOrderType() != null && orderInfo.getOrderType() == 3 ? View.VISIBLE : View.GONE);
        // A null type becomes 0, which matches no case, so no query is sent and display never
        // runs. For example, type 2 sends queryFaultInfo, and its reply goes to
        // queryFaultInfoResponseICallback.
        switch (orderInfo.getOrderType() == null ? 0 : orderInfo.getOrderType()) {
            case 1:
                presenter.carManageManager.queryAccidentInfo(orderInfo.getOrderId(), presenter.queryAccidentInfoResponseICallback);
                break;
            case 2:
                presenter.carManageManager.queryFaultInfo(orderInfo.getOrderId(), presenter.queryFaultInfoResponseICallback);
                break;
            case 3:
                presenter.carManageManager.queryRepairInfo(orderInfo.getOrderId(), presenter.queryRepairInfoResponseICallback);
                break;
            case 4:
                presenter.carManageManager.queryRescueInfo(orderInfo.getOrderId(), presenter.queryRescueInfoResponseICallback);
                break;
        }
    }


    /**
     * Null strings from OrderInfo and a null phone number are shown as empty text. Deal status 2
     * colours the status status_yellow2, and every other value, including null, colours it
     * status_green.
     */
    private void display(){
        tv_type.setText(orderInfo.getOrderTypeName() == null ? "" : orderInfo.getOrderTypeName());
        tv_status.setText(orderInfo.getDealStatusValue() == null?"":orderInfo.getDealStatusValue());
        tv_status.setTextColor(orderInfo.getDealStatus() != null && orderInfo.getDealStatus() == 2 ?
                getResources().getColor(R.color.status_yellow2) : getResources().getColor(R.color.status_green));
        tv_carplate.setText(orderInfo.getCarPlate() == null?"":orderInfo.getCarPlate());
        tv_name.setText(workOrderInfo.getAssignPersonName());
        tv_phone.setText(workOrderInfo.getPhoneNum() == null?"":workOrderInfo.getPhoneNum());
    }


    /**
     * The four detail callbacks differ only in which getter fills workOrderInfo. Each one
     * dismisses the shared dialog, then either displays the order or shows the server's message.
     */
    class Presenter extends NetworkPresenter {

        public Presenter(Context context) {
            super(context);
        }

        ICallback<IQueryAccidentInfoResponse> queryAccidentInfoResponseICallback = new ICallback<IQueryAccidentInfoResponse>() {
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
                    // The accident details fill the same WorkOrderInfo field as the other three
                    // order types, so display works the same way for all of them.
                    workOrderInfo = response.getAccidentInfo();
                    display();
                } else {
                    T.showShort(context, response.getMsg());
                }
            }
        };


        ICallback<IQueryRepairInfoResponse> queryRepairInfoResponseICallback = new ICallback<IQueryRepairInfoResponse>() {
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
            public void onSuccess(IQueryRepairInfoResponse response) {
                loadingDialog.dismiss();
                if (response.getState() == State.SUCCESS) {
                    workOrderInfo = response.getRepairInfo();
                    display();
                } else {
                    T.showShort(context, response.getMsg());
                }
            }
        };

        ICallback<IQueryRescueInfoResponse> queryRescueInfoResponseICallback = new ICallback<IQueryRescueInfoResponse>() {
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
            public void onSuccess(IQueryRescueInfoResponse response) {
                loadingDialog.dismiss();
                if (response.getState() == State.SUCCESS) {
                    workOrderInfo = response.getRescueInfo();
                    display();
                } else {
                    T.showShort(context, response.getMsg());
                }
            }
        };

        ICallback<IQueryFaultInfoResponse> queryFaultInfoResponseICallback = new ICallback<IQueryFaultInfoResponse>() {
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
            public void onSuccess(IQueryFaultInfoResponse response) {
                loadingDialog.dismiss();
                if (response.getState() == State.SUCCESS) {
                    workOrderInfo = response.getFaultInfo();
                    display();
                } else {
                    T.showShort(context, response.getMsg());
                }
            }
        };

    /**
     * A member of Presenter, so it uses the inherited dialog and context, and it handles the
     * commit reply.
     */
    ICallback<ICommonResponse> commonResponseICallback = new ICallback<ICommonResponse>() {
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
        public void onSuccess(ICommonResponse response) {
            loadingDialog.dismiss();
            if (response.getState() == State.SUCCESS) {
                T.showShort(WorkOrderMarkActivity.this,"提交成功");
                // With clear-top and single-top, this returns to an open list screen; the
                // broadcast then reaches that screen's receiver, and the list reloads.
                WorkOrderManageActivity.startActivity(WorkOrderMarkActivity.this);
                LocalBroadcastManager.getInstance(WorkOrderMarkActivity.this)
                        .sendBroadcast(new Intent(WorkOrderManageActivity.BROADCAST_REFRESH));
            } else {
                T.showShort(context, response.getMsg());
            }
        }
    };


    }
}
