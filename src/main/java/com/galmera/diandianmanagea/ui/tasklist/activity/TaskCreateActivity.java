/*
 * Lets the user create a task of one type: the plate typed in is checked against the car list
 * service, and on a single match the car's current order is fetched and its return branch and
 * order status are shown. Clicks arrive in onClick, which starts the branch and person choosers;
 * their replies come back through onActivityResult. The inner Presenter's two callbacks write
 * straight into the activity's fields, so inputCarNoInfo and carOrderInfo are state shared between
 * the network replies and the commit check. A plate check and then its order query must both
 * succeed before commit gets past its guards, and the task type from the launching intent decides
 * whether the extra group of views is shown.
 */
package com.galmera.diandianmanagea.ui.tasklist.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.Group;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.carmanage.data.CarNoInfo;
import com.lorvetro.evop.framework.carmanage.data.CarOrderInfo;
import com.lorvetro.evop.framework.carmanage.data.OrgInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryCarNoListResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryOrderInfoResponse;
import com.lorvetro.evop.framework.user.data.UserInfo;
import com.lorvetro.evop.utils.T;
import com.lorvetro.evop.utils.ValidUtils;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.enums.TaskTypeEnum;
import com.galmera.diandianmanagea.serivce.NetworkPresenter;
import com.galmera.diandianmanagea.ui.workorder.activity.AreaChooseActivity;
import com.galmera.diandianmanagea.ui.workorder.activity.PersonChooseActivity;

import java.util.List;

/**
 * 创建任务
 */
public class TaskCreateActivity extends LiaoBaseActivity {
    @BindView(R.id.et_carplate)
    EditText et_carplate;
    @BindView(R.id.tv_locate)
    TextView tv_locate;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_assignbranch)
    TextView tv_assignbranch;
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.tv_assignperson)
    TextView tv_assignperson;

    private Presenter presenter;
    /**
     * Set only from the branch chooser's reply; stays null until a branch is picked.
     */
    private OrgInfo selectAssignBranch = null;//指派网点
    private UserInfo selectPerson = null;//选择的人员
    /**
     * The one car matched by the latest successful plate check; null before any check and after a
     * check that finds zero or several cars.
     */
    private CarNoInfo inputCarNoInfo = null;
    /**
     * Filled by the order query that follows a successful plate check. A check that finds one car
     * clears it before that query, and one that finds no single match clears it.
     */
    private CarOrderInfo carOrderInfo = null;

    /**
     * Handles the four clickable views wired up in TaskCreateActivity_ViewBinding.
     */
    @OnClick({R.id.btn_check, R.id.ll_4, R.id.ll_5, R.id.btn_commit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_check:
                // Only a blank plate is rejected here; any other text goes to the server as typed.
                String inputCarPlate = et_carplate.getText().toString();
                if (ValidUtils.isBlank(inputCarPlate)) {
                    T.showShort(this, "请填写车牌编号");
                    return;
                }
                // Asks for the first page of at most 10 cars; the reply goes to
                // queryCarNoListResponseICallback, which accepts the plate only when exactly one
                // car comes back.
                presenter.carManageManager.queryCarNoList(inputCarPlate, 1, 10, 2, presenter.queryCarNoListResponseICallback);
                break;
            case R.id.ll_4://指派网点
                AreaChooseActivity.startActivityForResult(this, "指派网点", IConst.REQUEST_CHOOSEBRANCH);
                break;
            case R.id.ll_5://指派人员
                // For any type other than DISPATCH a branch must be chosen first; a DISPATCH task
                // opens the person chooser with a null branch id.
                if (selectAssignBranch == null && taskTypeEnum != TaskTypeEnum.DISPATCH) {
                    T.showShort(this, "请选择指派网点");
                    return;
                }
                PersonChooseActivity.startActivityForResult(this, "指派人员",
                        selectAssignBranch == null ? null : selectAssignBranch.getId(),
                        IConst.REQUEST_CHOOSEPERSON);
                break;
            case R.id.btn_commit:
                // Commit needs both a matched car and its order; if either is missing it stops
                // with a toast.
                if (inputCarNoInfo == null) {
                    T.showShort(this, "请检验车牌编号");
                    return;
                }
                if (carOrderInfo == null) {
                    T.showShort(this, "当前车辆没有订单");
                    return;
                }


                break;
        }
    }

    /**
     * The extra key used by startActivity and the request codes that onActivityResult switches on.
     */
    public interface IConst {
        String KEY_TASKTYPE = "KEY_TASKTYPE";
        int REQUEST_CHOOSEBRANCH = 100;
        int REQUEST_CHOOSEPERSON = 101;
    }

    private TaskTypeEnum taskTypeEnum;

    /**
     * The task type travels as a Serializable extra and is read back in initViews.
     */
    public static void startActivity(Context context, TaskTypeEnum taskTypeEnum) {
        Intent intent = new Intent(context, TaskCreateActivity.class);
        intent.putExtra(IConst.KEY_TASKTYPE, taskTypeEnum);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_taskcreate;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);
        // Null if the activity was started without the extra; the DISPATCH checks then treat it as
        // another type, so the group stays hidden and a branch is required.
        taskTypeEnum = (TaskTypeEnum) getIntent().getSerializableExtra(IConst.KEY_TASKTYPE);
        // Created before init and before any click, since onClick reaches the service through
        // presenter.
        presenter = new Presenter(this);
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves the earlier choice and its text unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case IConst.REQUEST_CHOOSEBRANCH:
                selectAssignBranch = (OrgInfo) data.getSerializableExtra("orgInfo");
                // The text turns black to mark a picked value; a null branch name shows as empty
                // text.
                tv_assignbranch.setText(selectAssignBranch.getOrgName() == null ? "" : selectAssignBranch.getOrgName());
                tv_assignbranch.setTextColor(Color.BLACK);
                break;
            case IConst.REQUEST_CHOOSEPERSON:
                selectPerson = (UserInfo) data.getSerializableExtra("userInfo");
                tv_assignperson.setText(selectPerson.getUserName());
                tv_assignperson.setTextColor(Color.BLACK);
                break;
        }
    }

    private void init() {
        // The group is shown only for DISPATCH; for other types it keeps the visibility set in the
        // layout.
        if (taskTypeEnum == TaskTypeEnum.DISPATCH) {
            group.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inner class, so its callbacks can read and write the activity's fields and views directly.
     */
    class Presenter extends NetworkPresenter {
        public Presenter(Context context) {
            super(context);
        }

        final TaskCreateActivity getActivity() {
            return TaskCreateActivity.this;
        }

        /**
         * Reply handler for the plate check started in onClick.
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
                // The progress dialog is closed before the state is checked, so it closes on both
                // success and error states.
                dismissDialog();
                if (response.getState() == State.SUCCESS) {
                    List<CarNoInfo> carNoInfos = response.getCarNoInfos();
                    // Exactly one result counts as a valid plate; for example 0 or 3 results go to
                    // the else branch.
                    if (carNoInfos != null && carNoInfos.size() == 1) {//合法车牌号
                        getActivity().et_carplate.setTextColor(context.getResources().getColor(R.color.status_green));
                        inputCarNoInfo = carNoInfos.get(0);
                        // The previous car's order and fields are cleared before the new query, so
                        // a stale order cannot pass commit while the query is running.
                        carOrderInfo = null;
                        tv_locate.setText("");
                        tv_status.setText("");
                        // The order lookup uses the id of the car just matched; its reply goes to
                        // queryOrderInfoResponseICallback.
                        carManageManager.queryOrderInfo(getActivity().inputCarNoInfo.getId(), queryOrderInfoResponseICallback);
                    } else {
                        T.showShort(context, "没有此车牌编号");
                        et_carplate.setTextColor(Color.BLACK);
                        inputCarNoInfo = null;
                        carOrderInfo = null;
                        tv_locate.setText("");
                        tv_status.setText("");
                    }
                } else {
                    // On an error state only the server's message is shown; the earlier car and
                    // order are kept.
                    T.showShort(context, response.getMsg());
                }
            }
        };

        /**
         * Reply handler for the order lookup that follows a single-match plate check.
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
                    CarOrderInfo orderInfo = response.getCarOrderInfo();
                    // When no order comes back, carOrderInfo stays null as cleared before the
                    // query, so commit reports that the car has no order.
                    if (orderInfo != null) {
                        carOrderInfo = orderInfo;
                        tv_locate.setText(orderInfo.getReturnOrgName() == null ? "" : orderInfo.getReturnOrgName());
                        tv_status.setText(orderInfo.getOrderStatusValue() == null ? "" : orderInfo.getOrderStatusValue());
                    } else {
                        T.showShort(context, "当前车辆没有订单");
                    }
                } else {
                    T.showShort(context, response.getMsg());
                }
            }
        };
    }
}
