/*
 * Screen for raising a work order of the fault or repair kind: the user picks a car, an assigning
 * branch, a person at that branch, and pickup and return branches through separate chooser
 * screens, fills in type-specific text, then submits. Each chooser is started for a result with
 * its own request code, and onActivityResult stores the returned object in a select field and
 * shows its name in black. On commit, onClick checks the shared selections in a fixed order, then
 * the fields for the current type, and calls faultSave or repairSave on the manager held by
 * NetworkPresenter. That presenter's commonCallback shows a loading dialog while the call runs
 * and, on a SUCCESS state, closes this screen and sends a local BROADCAST_REFRESH broadcast.
 */
package com.galmera.diandianmanagea.ui.workorder.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.carmanage.ICarManageManager;
import com.lorvetro.evop.framework.carmanage.data.CarNoInfo;
import com.lorvetro.evop.framework.carmanage.data.DictionaryInfo;
import com.lorvetro.evop.framework.carmanage.data.OrgInfo;
import com.lorvetro.evop.framework.carmanage.response.IGetCustomerInfoRespose;
import com.lorvetro.evop.framework.common.response.ICommonResponse;
import com.lorvetro.evop.framework.user.IUserManager;
import com.lorvetro.evop.framework.user.data.UserInfo;
import com.lorvetro.evop.ui.view.LoadingDialog;
import com.lorvetro.evop.utils.T;
import com.lorvetro.evop.utils.ValidUtils;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.ui.workorder.object.WorkOrderType;

/**
 * 发起工单Activity
 *
 */
public class WorkOrderInitiateActivity extends LiaoBaseActivity {
    /**
     * One request code per chooser lets onActivityResult tell which selection a returned Intent
     * carries, so the values must stay distinct.
     */
    private final static int REQUEST_CHOOSECARNO = 100;
    private final static int REQUEST_CHOOSEASSIGNBRANCH = 101;
    private final static int REQUEST_CHOOSEPERSON = 102;
    private final static int REQUEST_CHOOSEPICKBRANCH = 103;
    private final static int REQUEST_CHOOSERETURNBRANCH = 104;
    private final static int REQUEST_CHOOSERESCUEPROJECT = 105;
    /**
     * Read in init to fill the submitter's name and phone from the locally stored user.
     */
    private IUserManager userManager = BisManagerHandle.getInstance().getUserManager();

    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_carplate)
    TextView tv_carplate;
    @BindView(R.id.tv_dispatcher_area)
    TextView tv_dispatcher_area;
    @BindView(R.id.tv_dispatcher_people)
    TextView tv_dispatcher_people;
    @BindView(R.id.tv_pickcar_area)
    TextView tv_pickcar_area;
    @BindView(R.id.tv_returncar_area)
    TextView tv_returncar_area;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    @BindView(R.id.et_fault)
    EditText et_fault;
    @BindView(R.id.et_mark)
    EditText et_mark;
    @BindView(R.id.layout_rescue)
    ViewGroup layout_rescue;
    @BindView(R.id.layout_accident)
    ViewGroup layout_accident;
    @BindView(R.id.layout_repair)
    ViewGroup layout_repair;

    @BindView(R.id.et_accidentperson)
    EditText et_accidentperson;
    @BindView(R.id.ll_repairproject)
    ViewGroup ll_repairproject;
    @BindView(R.id.tv_repairproject)
    TextView tv_repairproject;
    @BindView(R.id.et_repairperson)
    EditText et_repairperson;
    @BindView(R.id.et_repairaddress)
    EditText et_repairaddress;
    @BindView(R.id.et_rescuephone)
    EditText et_rescuephone;
    @BindView(R.id.et_rescueaddress)
    EditText et_rescueaddress;

    /**
     * Set from the launching Intent in initViews, it picks the labels in init and the checks and
     * save call used on commit. For any other type, commit validates only the shared selections
     * and makes no save call.
     */
    private WorkOrderType workOrderType;
    private NetworkPresenter networkPresenter;

    //选中的车牌号数据
    private CarNoInfo selectCarNo;
    //选中的指派网点数据
    private OrgInfo selectAssignBranch;
    //选中的指派人员
    private UserInfo selectPerson;
    //选择的取车网点数据
    private OrgInfo selectPickBranch;
    //选择的还车网点数据
    private OrgInfo selectReturnBranch;
    //选中的维修项目
    private DictionaryInfo selectRepairProject;

    /**
     * One click handler serves the chooser rows and the commit button, dispatched on view id.
     * Chooser rows only launch the matching screen, and their results come back through
     * onActivityResult.
     */
    @OnClick({R.id.btn_commit, R.id.ll_carplate, R.id.ll_dispatcher_area,R.id.ll_repairproject,
            R.id.ll_dispatcher_people, R.id.ll_pickcar_area, R.id.ll_returncar_area})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_carplate:
                CarChooseActivity.startActivityForResult(this, "选择车牌编号", REQUEST_CHOOSECARNO);
                break;

            case R.id.ll_dispatcher_area:
                AreaChooseActivity.startActivityForResult(this, "指派网点", REQUEST_CHOOSEASSIGNBRANCH);
                break;

            case R.id.ll_dispatcher_people:
                // The person chooser lists people of the assigning branch, so it needs that
                // branch's id first. With no branch chosen it shows a toast and opens nothing.
                if (selectAssignBranch == null) {
                    T.showShort(this, "请先指派网点");
                    return;
                }

                PersonChooseActivity.startActivityForResult(this, "指派人员", selectAssignBranch.getId(), REQUEST_CHOOSEPERSON);
                break;

            case R.id.ll_pickcar_area:
                AreaChooseActivity.startActivityForResult(this, "选择取车网点", REQUEST_CHOOSEPICKBRANCH);
                break;

            case R.id.ll_returncar_area:
                AreaChooseActivity.startActivityForResult(this, "选择还车网点", REQUEST_CHOOSERETURNBRANCH);
                break;

            case R.id.ll_repairproject:
                RescueChooseActivity.startActivityForResult(this, "维修项目", REQUEST_CHOOSERESCUEPROJECT);
                break;

            case R.id.btn_commit:
                // Checks run in this order and stop at the first missing value with a single
                // toast. With no car and no branch, for example, only the car-plate message
                // appears.
                if (selectCarNo == null) {
                    T.showShort(this, "请选择车牌编号");
                    return;
                }

                if (selectAssignBranch == null) {
                    T.showShort(this, "请选择指派网点");
                    return;
                }

                if (selectPerson == null) {
                    T.showShort(this, "请选择指派人员");
                    return;
                }

                if (selectPickBranch == null) {
                    T.showShort(this, "请选择取车网点");
                    return;
                }

                if (selectReturnBranch == null) {
                    T.showShort(this, "请选择还车网点");
                    return;
                }

                String fault = null;
                String repairPerson = null;
                String repairAddress = null;

                // Fault orders need only a non-blank description. Repair orders also need a
                // project, a sender and a place, checked in that order before the damage text. For
                // other types fault, repairPerson and repairAddress stay null.
                if (workOrderType == WorkOrderType.type_fault) {
                    fault = et_fault.getText().toString();
                    if (ValidUtils.isBlank(fault)) {
                        T.showShort(this, "请填写报障描述");
                        return;
                    }
                } else if (workOrderType == WorkOrderType.type_repair) {
                    if (selectRepairProject == null) {
                        T.showShort(this, "请选择维修项目");
                        return;
                    }

                    repairPerson = et_repairperson.getText().toString();
                    if (ValidUtils.isBlank(repairPerson)) {
                        T.showShort(this, "请填写送修人");
                        return;
                    }

                    repairAddress = et_repairaddress.getText().toString();
                    if (ValidUtils.isBlank(repairAddress)) {
                        T.showShort(this, "请填写维修地点");
                        return;
                    }

                    fault = et_fault.getText().toString();
                    if (ValidUtils.isBlank(fault)) {
                        T.showShort(this, "请填写损坏情况");
                        return;
                    }
                }
                // The remark is optional and is sent even when empty.
                String mark = et_mark.getText().toString();

                if(workOrderType == WorkOrderType.type_fault) {
                    // The request's progress and outcome go to commonCallback, which owns the
                    // loading dialog.
                    networkPresenter.carManageManager.faultSave(selectAssignBranch.getId(), selectPerson.getId(),
                            mark, selectCarNo.getId(), fault, null, null,
                            selectPickBranch.getId(), selectReturnBranch.getId(), networkPresenter.commonCallback);
                }else if(workOrderType == WorkOrderType.type_repair) {
                    // Besides the fields faultSave takes, this also sends the repair place, the
                    // sender and the chosen project's id.
                    networkPresenter.carManageManager.repairSave(selectAssignBranch.getId(), selectPerson.getId(),
                            mark, selectCarNo.getId(), fault, null, null, null,
                            selectPickBranch.getId(), repairAddress, repairPerson, selectRepairProject.getId(), null,
                            selectReturnBranch.getId(), networkPresenter.commonCallback);
                }
                break;
        }
    }

    /**
     * Launch helper. The type travels as a Serializable extra under the key that initViews reads
     * back, so both places must use the same key.
     */
    public static void startActivity(Context context, WorkOrderType workOrderType) {
        Intent intent = new Intent(context, WorkOrderInitiateActivity.class);
        intent.putExtra("workOrderType", workOrderType);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The screen must be launched with this extra, as startActivity does, because init
        // dereferences the type at once.
        workOrderType = (WorkOrderType) getIntent().getSerializableExtra("workOrderType");
        initStatusBar(R.color.statusBar);
        networkPresenter = new NetworkPresenter(this);

        init();
    }

    private void init() {
        // Shows the type's label. For repair it also reveals the repair section and relabels the
        // shared et_fault box as the damage field, so one EditText serves both types.
        tv_type.setText(workOrderType.getWorkOrderType());

        if (workOrderType == WorkOrderType.type_fault) {
            tv_describe.setText("报障描述");
            et_fault.setHint("请描述清晰车辆报障内容（必填）");
        } else if (workOrderType == WorkOrderType.type_repair) {
            layout_repair.setVisibility(View.VISIBLE);
            tv_describe.setText("损坏情况");
            et_fault.setHint("请描述清晰车辆损坏情况（必填）");
        }

        // Submitter details come from the locally stored user, not from a server call. A null name
        // or phone shows as empty text.
        UserInfo userInfo = userManager.getLocalUserInfo();
        tv_name.setText(userInfo.getUserName() == null ? "" : userInfo.getUserName());
        tv_phone.setText(userInfo.getPhoneNumber() == null ? "" : userInfo.getPhoneNumber());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves earlier selections untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CHOOSECARNO:
                // Each case expects the chooser to return its object under a fixed extra key, and
                // turns the label black to mark it as chosen.
                selectCarNo = (CarNoInfo) data.getSerializableExtra("carNoInfo");
                tv_carplate.setText(selectCarNo.getCarPlate());
                tv_carplate.setTextColor(Color.BLACK);
                break;

            case REQUEST_CHOOSEASSIGNBRANCH:
                // A new assigning branch clears the chosen person and resets its label to the grey
                // placeholder, because that person came from the previous branch's list. Commit
                // then asks for a person again.
                selectAssignBranch = (OrgInfo) data.getSerializableExtra("orgInfo");
                tv_dispatcher_area.setText(selectAssignBranch.getOrgName());
                tv_dispatcher_area.setTextColor(Color.BLACK);
                tv_dispatcher_people.setText("请选择");
                tv_dispatcher_people.setTextColor(Color.parseColor("#cccccc"));
                selectPerson = null;
                break;

            case REQUEST_CHOOSEPERSON:
                selectPerson = (UserInfo) data.getSerializableExtra("userInfo");
                tv_dispatcher_people.setText(selectPerson.getUserName());
                tv_dispatcher_people.setTextColor(Color.BLACK);
                break;

            case REQUEST_CHOOSEPICKBRANCH:
                selectPickBranch = (OrgInfo) data.getSerializableExtra("orgInfo");
                tv_pickcar_area.setText(selectPickBranch.getOrgName());
                tv_pickcar_area.setTextColor(Color.BLACK);
                break;

            case REQUEST_CHOOSERETURNBRANCH:
                selectReturnBranch = (OrgInfo) data.getSerializableExtra("orgInfo");
                tv_returncar_area.setText(selectReturnBranch.getOrgName());
                tv_returncar_area.setTextColor(Color.BLACK);
                break;

            case REQUEST_CHOOSERESCUEPROJECT:
                // The repair project comes back under its own key, not under orgInfo like the
                // branches.
                selectRepairProject = (DictionaryInfo) data.getSerializableExtra("repairProjectInfo");
                tv_repairproject.setText(selectRepairProject.getName());
                tv_repairproject.setTextColor(Color.BLACK);
                break;

        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_work_order_initiate;
    }

    /**
     * Holds the manager, a loading dialog and the callbacks. As an inner class it reads the
     * activity's select fields directly when saving.
     */
    class NetworkPresenter {
        private ICarManageManager carManageManager = BisManagerHandle.getInstance().getCarManageManager();
        private Context context;
        LoadingDialog loadingDialog;

        public NetworkPresenter(Context context) {
            this.context = context;
            loadingDialog = new LoadingDialog(context);
        }

        /**
         * 保存救援工单
         */
        private void saveRescueWorkOrder(String customerPhone, String fault, String rescueProjectId, String rescueAddress) {

            // Looks up the customer by phone first, then saves with that customer's id. A SUCCESS
            // reply with no user stops here with a toast, and nothing is saved. The dialog is
            // dismissed here before rescueSave's own callback shows it again.
            carManageManager.getCustomerInfo(customerPhone, new ICallback<IGetCustomerInfoRespose>() {
                @Override
                public void onStart() {
                    loadingDialog.show();
                }

                @Override
                public void onFailure(Exception ex) {
                    loadingDialog.dismiss();
                    T.showShort(context, "服务器异常");
                }

                @Override
                public void onSuccess(IGetCustomerInfoRespose resposeInfo) {
                    loadingDialog.dismiss();
                    if (resposeInfo.getState() == State.SUCCESS) {
                        UserInfo userInfo = resposeInfo.getUserInfo();
                        if (userInfo == null) {
                            T.showShort(WorkOrderInitiateActivity.this, "救援客户手机号码填写有误，请检查");
                            return;
                        }

                        carManageManager.rescueSave(selectAssignBranch.getId(), selectPerson.getId(), fault, selectCarNo.getId(), userInfo.getId(),
                                null, rescueProjectId, selectPickBranch.getId(), rescueAddress, selectReturnBranch.getId(), commonCallback);
                    } else {
                        T.showShort(context, resposeInfo.getMsg());
                    }
                }
            });
        }

        /**
         * Every save call shares this callback. It shows the dialog while running and dismisses it
         * on any outcome. On SUCCESS it toasts, finishes the activity and broadcasts
         * BROADCAST_REFRESH locally. Any other state shows the server's message and keeps the form
         * filled.
         */
        ICallback commonCallback = new ICallback<ICommonResponse>() {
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
            public void onSuccess(ICommonResponse resposeInfo) {
                loadingDialog.dismiss();
                if (resposeInfo.getState() == State.SUCCESS) {
                    T.showShort(WorkOrderInitiateActivity.this, "提交成功");
                    WorkOrderInitiateActivity.this.finish();
                    // finish only schedules closing, so the activity is still a usable context for
                    // the broadcast here.
                    LocalBroadcastManager.getInstance(WorkOrderInitiateActivity.this).sendBroadcast(new Intent("BROADCAST_REFRESH"));
                } else {
                    T.showShort(context, resposeInfo.getMsg());
                }
            }
        };
    }
}
