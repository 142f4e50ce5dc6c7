/*
 * Lets an operator enter a car plate, check it against the server, see the order on that car, pick
 * a branch to assign it to, then submit a forced close of that order or send a lock command. A
 * check must return exactly one car; that success stores the car, rebuilds a CarControlService for
 * it, moves the host activity's map marker and chains an order lookup whose result fills the
 * detail fields. Submitting needs the car, its order and a chosen branch, all kept in fields set
 * by the Presenter callbacks and onChooseBranchResult. The presenter is created only once the view
 * is attached to a window.
 */
package com.galmera.diandianmanagea.ui.forceorder.window;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.carmanage.data.CarNoInfo;
import com.lorvetro.evop.framework.carmanage.data.CarOrderInfo;
import com.lorvetro.evop.framework.carmanage.data.OrgInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryCarNoListResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryOrderInfoResponse;
import com.lorvetro.evop.framework.common.response.ICommonResponse;
import com.lorvetro.evop.utils.T;
import com.lorvetro.evop.utils.ValidUtils;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.bis.carcontrol.CarControlService;
import com.galmera.diandianmanagea.serivce.NetworkPresenter;
import com.galmera.diandianmanagea.ui.forceorder.activity.ForceActivity;
import com.galmera.diandianmanagea.ui.workorder.activity.AreaChooseActivity;

import java.util.List;

/**
 * Registered as the radio group's listener on attach, but the submit click reads rb_online
 * directly, so the online/offline choice is taken at the moment of submitting.
 */
public class ForceDialogView extends FrameLayout implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.et_carplate) EditText et_carplate;
    @BindView(R.id.tv_orderno) TextView tv_orderno;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_phone) TextView tv_phone;
    @BindView(R.id.tv_cartype) TextView tv_cartype;
    @BindView(R.id.tv_assignbranch) TextView tv_assignbranch;
    @BindView(R.id.radiogroup) RadioGroup radiogroup;
    @BindView(R.id.rb_online) RadioButton rb_online;
    @BindView(R.id.rb_offline) RadioButton rb_offline;

    /**
     * Request code given to AreaChooseActivity when the branch picker is opened.
     */
    public final static int REQUEST_CHOOSEBRANCH = 100;

    /**
     * Built in onAttachedToWindow, so every click path that uses it relies on the view already
     * being attached.
     */
    private Presenter presenter;
    private boolean isBluetoothInit = false;//蓝牙是否初始化
    /**
     * Set only when a lookup returns exactly one car and reset to null when a lookup matches none
     * or several; while null, submit and lock both refuse.
     */
    private CarNoInfo inputCarNoInfo = null;//当前输入的车辆信息
    /**
     * Replaced on each successful lookup, with the old one destroyed first, and destroyed on
     * detach; null until the first successful check.
     */
    private CarControlService carControlService;
    /**
     * Set by onChooseBranchResult; submit refuses while it is null.
     */
    private OrgInfo selectAssignBranch = null;//当前选择的指派网点
    /**
     * Cleared at the start of every car lookup that succeeds and set only when the follow-up order
     * query returns an order.
     */
    private CarOrderInfo carOrderInfo = null;//当前车上的订单

    /**
     * Single handler for the four clickable views; requests go out through the presenter and their
     * answers arrive in the matching Presenter callback, not here.
     */
    @OnClick({R.id.btn_check, R.id.ll_assignbranch, R.id.btn_force, R.id.btn_lock})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_check: {
                String carNo = et_carplate.getText().toString();//获取当前输入车牌
                if (ValidUtils.isBlank(carNo)) {
                    T.showShort(getContext(), "请填写车牌编号");
                    return;
                }

                // Starts the lookup chain: queryCarNoListResponseICallback handles the result and,
                // on a single match, issues the order query itself.
                presenter.carManageManager.queryCarNoList(carNo, 1, 10, 2, presenter.queryCarNoListResponseICallback);

                break;
            }
            case R.id.ll_assignbranch: {
                // Only opens the picker; the chosen branch reaches this view through
                // onChooseBranchResult.
                AreaChooseActivity.startActivityForResult(getContext(), "指派网点", REQUEST_CHOOSEBRANCH);
                break;
            }
            case R.id.btn_force: {
                // Checks run in this order, so the user is told the first missing step: a checked
                // car, then its order, then a branch.
                if (inputCarNoInfo == null) {
                    T.showShort(getContext(), "请填写并校验车牌编号");
                    return;
                }

                if (carOrderInfo == null) {
                    T.showShort(getContext(), "当前车辆没有订单");
                    return;
                }

                if (selectAssignBranch == null) {
                    T.showShort(getContext(), "请选择指派网点");
                    return;
                }

                // Sends the car serial, the order number and the branch id; the last argument is 1
                // when rb_online is checked and 2 otherwise, so with rb_offline checked it is 2.
                presenter.carManageManager.forceOrder(inputCarNoInfo.getCarSn(), carOrderInfo.getOrderNo(), selectAssignBranch.getId(), rb_online.isChecked() ? 1 : 2, presenter.forceOrderResponseICallback);
                break;
            }
            case R.id.btn_lock: {
                if (inputCarNoInfo == null) {
                    T.showShort(getContext(), "请填写并校验车牌编号");
                    return;
                }

                // The service is created by the same successful lookup that sets inputCarNoInfo.
                if (carControlService != null)
                    carControlService.lock2Off();
                break;
            }
        }
    }

    public ForceDialogView(@NonNull Context context) {
        super(context);

        init();
    }

    public ForceDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ForceDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // Inflates the layout into this FrameLayout itself and binds the annotated fields and
        // click handler; all three constructors go through here, so the bound views exist before
        // the view is attached.
        LayoutInflater.from(getContext()).inflate(R.layout.window_force, this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A new Presenter, with new callback objects, is built on every attach.
        presenter = new Presenter(getContext());
        radiogroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Releases the current car's control service when the view leaves the window.
        if (carControlService != null)
            carControlService.destroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == rb_online.getId()) {

        } else if (checkedId == rb_offline.getId()) {

        }
    }

    /**
     * Holds the three request callbacks; each forwards onStart and onFailure to NetworkPresenter
     * and calls dismissDialog before handling a success response.
     */
    class Presenter extends NetworkPresenter {
        public Presenter(Context context) {
            super(context);
        }

        /**
         * 根据车牌编号获取查询指定车辆列表
         */
        ICallback<IQueryCarNoListResponse> queryCarNoListResponseICallback = new ICallback<IQueryCarNoListResponse>() {
            @Override
            public void onStart() {
                Presenter.this.onStart();
            }

            @Override
            public void onFailure(Exception e) {
                Presenter.this.onFailure();
            }

            @Override
            public void onSuccess(IQueryCarNoListResponse response) {
                dismissDialog();

                if (response.getState() == State.SUCCESS) {
                    List<CarNoInfo> carNoInfos = response.getCarNoInfos();
                    // Exactly one match is required: no list, an empty list or several cars for
                    // the plate, for example two, all count as no such plate, and the previous
                    // car, order and details are cleared.
                    if (carNoInfos == null || carNoInfos.size() != 1) {
                        T.showShort(context, "没有此车牌编号");
                        // Black text marks an unchecked plate; the green set below marks a
                        // verified one.
                        et_carplate.setTextColor(Color.BLACK);

                        inputCarNoInfo = null;
                        carOrderInfo = null;
                        tv_orderno.setText("");
                        tv_name.setText("");
                        tv_phone.setText("");
                        tv_cartype.setText("");
                    } else {
                        et_carplate.setTextColor(context.getResources().getColor(R.color.status_green));
                        inputCarNoInfo = carNoInfos.get(0);
                        // The previous car's order is cleared, so a lookup that finds none or fails
                        // leaves no order to submit.
                        carOrderInfo = null;
                        tv_orderno.setText("");
                        tv_name.setText("");
                        tv_phone.setText("");
                        tv_cartype.setText("");

                        // The previous car's service is destroyed before a new one bound to this
                        // car's serial takes its place.
                        if (carControlService != null)
                            carControlService.destroy();
                        carControlService = new CarControlService(context, inputCarNoInfo.getCarSn());

                        ((ForceActivity) context).setCarMarker(new LatLng(inputCarNoInfo.getLat(), inputCarNoInfo.getLng()));

                        // Chains the order query by car id; its callback fills carOrderInfo and
                        // the detail fields.
                        carManageManager.queryOrderInfo(inputCarNoInfo.getId(), queryOrderInfoResponseICallback);
                    }
                } else {
                    // A lookup with a failed state leaves the earlier car, order and service as
                    // they were.
                    T.showShort(context, response.getMsg());
                }
            }
        };

        /**
         * 获取订单详情
         */
        ICallback<IQueryOrderInfoResponse> queryOrderInfoResponseICallback = new ICallback<IQueryOrderInfoResponse>() {
            @Override
            public void onStart() {
                Presenter.this.onStart();
            }

            @Override
            public void onFailure(Exception e) {
                Presenter.this.onFailure();
            }

            @Override
            public void onSuccess(IQueryOrderInfoResponse response) {
                dismissDialog();

                if (response.getState() == State.SUCCESS) {
                    // This local shadows the field, hence ForceDialogView.this when storing it.
                    CarOrderInfo carOrderInfo = response.getCarOrderInfo();
                    if (carOrderInfo != null) {
                        ForceDialogView.this.carOrderInfo = carOrderInfo;
                        // Null values from the server are shown as empty text.
                        tv_orderno.setText(carOrderInfo.getOrderNo() == null ? "" : carOrderInfo.getOrderNo());
                        tv_name.setText(carOrderInfo.getCustomerUserName() == null ? "" : carOrderInfo.getCustomerUserName());
                        tv_phone.setText(carOrderInfo.getCustomerPhone() == null ? "" : carOrderInfo.getCustomerPhone());
                        tv_cartype.setText(carOrderInfo.getCarTypeName() == null ? "" : carOrderInfo.getCarTypeName());
                    } else {
                        // carOrderInfo stays null from the car lookup, so submit stays blocked for
                        // this car.
                        T.showShort(context, "当前车辆没有订单");
                    }
                } else {
                    T.showShort(context, response.getMsg());
                }
            }
        };


        /**
         * 结单提交
         */
        ICallback<ICommonResponse> forceOrderResponseICallback = new ICallback<ICommonResponse>() {
            @Override
            public void onStart() {
                Presenter.this.onStart();
            }

            @Override
            public void onFailure(Exception e) {
                Presenter.this.onFailure();
            }

            @Override
            public void onSuccess(ICommonResponse response) {
                dismissDialog();

                if (response.getState() == State.SUCCESS) {
                    // Only a message is shown; the car, order and branch fields are kept as they
                    // were.
                    T.showShort(context, "结单成功");
                } else {
                    T.showShort(context, response.getMsg());
                }
            }
        };
    }

    /**
     * Stores the chosen branch and shows its name; the argument must not be null because its name
     * is read at once.
     */
    public void onChooseBranchResult(OrgInfo selectAssignBranch) {
        this.selectAssignBranch = selectAssignBranch;
        tv_assignbranch.setText(this.selectAssignBranch.getOrgName());
        tv_assignbranch.setTextColor(Color.BLACK);
    }
}
