/*
 * Shows the details of one work order: the order summary arrives as a serializable extra, and the
 * record for its type is fetched over the network before the screen is filled in. initViews reads
 * the extra, builds the inner Presenter and calls init. init picks a section and a query by order
 * type and passes it one of the Presenter's callbacks. On a successful response that callback
 * stores the record in workOrderInfo and calls display, which fills the common fields and then the
 * section for that type. Three click targets pass the same order summary on to the progress,
 * dispatch and mark screens.
 */
package com.galmera.diandianmanagea.ui.workorder.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.carmanage.data.AccidentInfo;
import com.lorvetro.evop.framework.carmanage.data.FaultInfo;
import com.lorvetro.evop.framework.carmanage.data.OrderInfo;
import com.lorvetro.evop.framework.carmanage.data.RepairInfo;
import com.lorvetro.evop.framework.carmanage.data.RescueInfo;
import com.lorvetro.evop.framework.carmanage.data.WorkOrderInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryAccidentInfoResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryFaultInfoResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryRepairInfoResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryRescueInfoResponse;
import com.lorvetro.evop.utils.T;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.serivce.NetworkPresenter;

public class WorkOrderDetailActivity extends LiaoBaseActivity {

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
    @BindView(R.id.tv_assignbranch)
    TextView tv_assignbranch;
    @BindView(R.id.tv_assignperson)
    TextView tv_assignperson;
    @BindView(R.id.tv_pickbranch)
    TextView tv_pickbranch;
    @BindView(R.id.tv_returnbranch)
    TextView tv_returnbranch;
    @BindView(R.id.tv_committime)
    TextView tv_committime;
    @BindView(R.id.ll_completetime)
    ViewGroup ll_completetime;
    @BindView(R.id.tv_completetime)
    TextView tv_completetime;
    @BindView(R.id.tv_order_desc_title)
    TextView tv_order_desc_title;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    @BindView(R.id.tv_mark)
    TextView tv_mark;
    @BindView(R.id.ll_order_action)
    ViewGroup ll_order_action;

    // 事故记录
    @BindView(R.id.layout_accident)
    ViewGroup layout_accident;
    @BindView(R.id.tv_accidentperson)
    TextView tv_accidentperson;

    // 维修记录
    @BindView(R.id.layout_repair)
    ViewGroup layout_repair;
    @BindView(R.id.tv_repairproject)
    TextView tv_repairproject;
    @BindView(R.id.tv_repairperson)
    TextView tv_repairperson;
    @BindView(R.id.tv_repairaddress)
    TextView tv_repairaddress;
    @BindView(R.id.ll_repairmoney)
    ViewGroup ll_repairmoney;
    @BindView(R.id.tv_repairmoney)
    TextView tv_repairmoney;

    // 救援情况
    @BindView(R.id.layout_rescue)
    ViewGroup layout_rescue;
    @BindView(R.id.tv_rescueperson)
    TextView tv_rescueperson;
    @BindView(R.id.tv_rescueaddress)
    TextView tv_rescueaddress;

    /**
     * Created in initViews before init runs, because init reads its manager and callback fields
     * straight away.
     */
    private Presenter presenter;

    /**
     * Summary read from the launching intent; it drives which record is queried and several
     * visibility rules.
     */
    private OrderInfo orderInfo;
    /**
     * Stays null until one of the four query callbacks succeeds; display reads it, so display must
     * only run after that assignment.
     */
    private WorkOrderInfo workOrderInfo;

    private void init() {
        // The action bar is shown only for deal status 2; a null status counts as "not 2" and
        // hides it.
        ll_order_action.setVisibility(orderInfo.getDealStatus() != null && orderInfo.getDealStatus() == 2 ? View.VISIBLE : View.GONE);

        // A null order type maps to 0, which matches no case, so no query is sent and display is
        // never reached; the order type therefore stays non-null on every path into display.
        switch (orderInfo.getOrderType() == null ? 0 : orderInfo.getOrderType()) {
            case 1: // 事故记录
                // Type 2 has no extra section, so it only changes the description title; the other
                // three types each reveal their own section.
                layout_accident.setVisibility(View.VISIBLE);
                tv_order_desc_title.setText("车损情况");
                // Sends the request with the order id; the callback's onStart shows the loading
                // dialog and onSuccess later fills the screen.
                presenter.carManageManager.queryAccidentInfo(orderInfo.getOrderId(), presenter.queryAccidentInfoResponseICallback);
                break;
            case 2: // 报障记录
                tv_order_desc_title.setText("报障描述");
                presenter.carManageManager.queryFaultInfo(orderInfo.getOrderId(), presenter.queryFaultInfoResponseICallback);
                break;
            case 3: // 车辆维修
                layout_repair.setVisibility(View.VISIBLE);
                tv_order_desc_title.setText("损坏情况");
                presenter.carManageManager.queryRepairInfo(orderInfo.getOrderId(), presenter.queryRepairInfoResponseICallback);
                break;
            case 4: // 救援工单
                layout_rescue.setVisibility(View.VISIBLE);
                tv_order_desc_title.setText("救援描述");
                presenter.carManageManager.queryRescueInfo(orderInfo.getOrderId(), presenter.queryRescueInfoResponseICallback);
                break;
        }
    }

    private void display() {
        // Every text field uses the same null guard, so a missing value shows as an empty string
        // instead of the text "null".
        tv_type.setText(orderInfo.getOrderTypeName() == null ? "" : orderInfo.getOrderTypeName());
        tv_status.setText(orderInfo.getDealStatusValue() == null ? "" : orderInfo.getDealStatusValue());
        // Status text is yellow for deal status 2 and green for any other value, including null.
        tv_status.setTextColor(orderInfo.getDealStatus() != null && orderInfo.getDealStatus() == 2 ? getResources().getColor(R.color.status_yellow2) : getResources().getColor(R.color.status_green));

        tv_carplate.setText(orderInfo.getCarPlate() == null ? "" : orderInfo.getCarPlate());
        tv_name.setText(workOrderInfo.getAssignPersonName() == null ? "" : workOrderInfo.getAssignPersonName());
        tv_phone.setText(workOrderInfo.getPhoneNum() == null ? "" : workOrderInfo.getPhoneNum());
        tv_assignbranch.setText(workOrderInfo.getAssignOrgName() == null ? "" : workOrderInfo.getAssignOrgName());
        tv_assignperson.setText(workOrderInfo.getAssignPersonName() == null ? "" : workOrderInfo.getAssignPersonName());
        tv_pickbranch.setText(workOrderInfo.getRentOrgName() == null ? "" : workOrderInfo.getRentOrgName());
        tv_returnbranch.setText(workOrderInfo.getReturnOrgName() == null ? "" : workOrderInfo.getReturnOrgName());
        tv_committime.setText(workOrderInfo.getCreateTime() == null ? "" : workOrderInfo.getCreateTime());
        // The completion-time row appears only for deal status 3; its text is still set below even
        // while the row is hidden.
        ll_completetime.setVisibility(orderInfo.getDealStatus() != null && orderInfo.getDealStatus() == 3 ? View.VISIBLE : View.GONE);
        tv_completetime.setText(workOrderInfo.getFinishTime() == null ? "" : workOrderInfo.getFinishTime());

        // Unboxed with no null guard; this is reached only after init matched type 1 to 4, so the
        // value is non-null here.
        switch (orderInfo.getOrderType()) {
            case 1: // 事故记录
                // The cast holds because the callback that set workOrderInfo is the one chosen for
                // this same order type in init.
                AccidentInfo accidentInfo = (AccidentInfo) workOrderInfo;
                tv_describe.setText(accidentInfo.getDescription() == null ? "" : accidentInfo.getDescription());
                tv_accidentperson.setText(accidentInfo.getDutyPerson() == null ? "" : accidentInfo.getDutyPerson());
                break;

            case 2: // 报障记录
                FaultInfo faultInfo = (FaultInfo) workOrderInfo;
                tv_describe.setText(faultInfo.getDescription() == null ? "" : faultInfo.getDescription());
                break;

            case 3: // 车辆维修
                RepairInfo repairInfo = (RepairInfo) workOrderInfo;
                tv_describe.setText(repairInfo.getDescription() == null ? "" : repairInfo.getDescription());
                tv_repairproject.setText(repairInfo.getRepairProjectValue() == null ? "" : repairInfo.getRepairProjectValue());
                tv_repairperson.setText(repairInfo.getRepairPerson() == null ? "" : repairInfo.getRepairPerson());
                tv_repairaddress.setText(repairInfo.getRepairAddress() == null ? "" : repairInfo.getRepairAddress());
                // A fee of 120.5 is shown as "120.50元"; a null fee leaves the text empty.
                tv_repairmoney.setText(repairInfo.getFee() == null ? "" : String.format("%.2f元", repairInfo.getFee()));
                // As with completion time, the fee row is shown only once the order has reached
                // deal status 3.
                ll_repairmoney.setVisibility(orderInfo.getDealStatus() != null && orderInfo.getDealStatus() == 3 ? View.VISIBLE : View.GONE);
                break;

            case 4: // 救援工单
                RescueInfo rescueInfo = (RescueInfo) workOrderInfo;
                tv_describe.setText(rescueInfo.getRescueResult() == null ? "" : rescueInfo.getRescueResult());
                // Name and phone are joined with no separator, so a name "A" and phone "B" show as
                // "AB"; a missing part adds nothing.
                tv_rescueperson.setText((rescueInfo.getCustomerUserName() == null ? "" : rescueInfo.getCustomerUserName()) + (rescueInfo.getCustomerPhoneNumber() == null ? "" : rescueInfo.getCustomerPhoneNumber()));
                tv_rescueaddress.setText(rescueInfo.getRescueAddress() == null ? "" : rescueInfo.getRescueAddress());
                break;
        }

        // Runs after the type switch for every order type, so the remark is filled whatever
        // section is shown.
        tv_mark.setText(workOrderInfo.getAssignRemark() == null ? "" : workOrderInfo.getAssignRemark());
    }

    @OnClick({R.id.ll_progress, R.id.ll_assign, R.id.tv_commit})
    void onClick(View view) {
        // Each target opens a different screen and hands it the same order summary that this
        // screen received.
        switch (view.getId()) {
            case R.id.ll_progress:
                WorkOrderProgressActivity.startActivity(this, orderInfo);
                break;
            case R.id.ll_assign:
                WorkOrderDispatchActivity.startActivity(this, orderInfo);
                break;
            case R.id.tv_commit:
                WorkOrderMarkActivity.startActivity(this, orderInfo);
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_work_order_detail;
    }

    public static void startActivity(Context context, OrderInfo orderInfo) {
        Intent intent = new Intent(context, WorkOrderDetailActivity.class);
        // The key "orderInfo" must match the one read in initViews, or that read returns null and
        // init fails on it.
        intent.putExtra("orderInfo", orderInfo);
        context.startActivity(intent);
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);

        // No null check follows, so this screen must be started with an order summary under this
        // key, as startActivity does.
        orderInfo = (OrderInfo)getIntent().getSerializableExtra("orderInfo");

        presenter = new Presenter(this);

        // Only starts the query; the screen's fields are filled later, when the callback calls
        // display.
        init();
    }

    /**
     * Non-static, so its callbacks can assign workOrderInfo and call display on the enclosing
     * screen; the loading dialog, manager and context it uses come from NetworkPresenter.
     */
    class Presenter extends NetworkPresenter {

        public Presenter(Context context) {
            super(context);
        }

        /**
         * Initialized together with the Presenter instance, so each callback exists before init
         * hands it to the manager.
         */
        ICallback<IQueryAccidentInfoResponse> queryAccidentInfoResponseICallback = new ICallback<IQueryAccidentInfoResponse>() {
            @Override
            public void onStart() {
                // The dialog is dismissed in both onFailure and onSuccess, so each finished
                // request closes it.
                loadingDialog.show();
            }

            @Override
            public void onFailure(Exception e) {
                loadingDialog.dismiss();
                T.showShort(context, "服务器异常");
            }

            @Override
            public void onSuccess(IQueryAccidentInfoResponse iQueryAccidentInfoResponse) {
                loadingDialog.dismiss();
                // Only a SUCCESS state stores the record and redraws; any other state shows the
                // server message and leaves the screen as it was.
                if (iQueryAccidentInfoResponse.getState() == State.SUCCESS) {
                    workOrderInfo = iQueryAccidentInfoResponse.getAccidentInfo();

                    display();
                } else {
                    T.showShort(context, iQueryAccidentInfoResponse.getMsg());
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
            public void onSuccess(IQueryRepairInfoResponse iQueryRepairInfoResponse) {
                loadingDialog.dismiss();
                if (iQueryRepairInfoResponse.getState() == State.SUCCESS) {
                    // Repair responses follow the same pattern; display later casts this value
                    // back to RepairInfo.
                    workOrderInfo = iQueryRepairInfoResponse.getRepairInfo();

                    display();
                } else {
                    T.showShort(context, iQueryRepairInfoResponse.getMsg());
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
            public void onSuccess(IQueryRescueInfoResponse iQueryRescueInfoResponse) {
                loadingDialog.dismiss();
                if (iQueryRescueInfoResponse.getState() == State.SUCCESS) {
                    workOrderInfo = iQueryRescueInfoResponse.getRescueInfo();

                    display();
                } else {
                    // The server message is shown as a toast; workOrderInfo stays null, so display
                    // is not called.
                    T.showShort(context, iQueryRescueInfoResponse.getMsg());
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
            public void onSuccess(IQueryFaultInfoResponse iQueryFaultInfoResponse) {
                loadingDialog.dismiss();
                if (iQueryFaultInfoResponse.getState() == State.SUCCESS) {
                    // The fault record is also a WorkOrderInfo, so display reads the common fields
                    // from it and only the description for this type.
                    workOrderInfo = iQueryFaultInfoResponse.getFaultInfo();

                    display();
                } else {
                    T.showShort(context, iQueryFaultInfoResponse.getMsg());
                }
            }
        };
    }
}
