/*
 * Shows one work order and lets the user dispatch it to a branch and to a person in that branch.
 * The order arrives as an intent extra. initViews reads it, and init then picks one of four detail
 * queries by order type. That query's callback in the inner Presenter stores the result in
 * workOrderInfo and calls display. Branch and person are picked in two child screens whose results
 * come back through onActivityResult. Commit sends the chosen person's id and the remark to
 * updateOrderInfo, and on success opens the manage screen and broadcasts a refresh.
 */
package com.galmera.diandianmanagea.ui.workorder.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.carmanage.data.OrderInfo;
import com.lorvetro.evop.framework.carmanage.data.OrgInfo;
import com.lorvetro.evop.framework.carmanage.data.WorkOrderInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryAccidentInfoResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryFaultInfoResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryRepairInfoResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryRescueInfoResponse;
import com.lorvetro.evop.framework.common.response.ICommonResponse;
import com.lorvetro.evop.framework.user.data.UserInfo;
import com.lorvetro.evop.utils.T;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.serivce.NetworkPresenter;

public class WorkOrderDispatchActivity extends LiaoBaseActivity {
	@BindView(R.id.tv_type) TextView tv_type;
	@BindView(R.id.tv_status) TextView tv_status;
	@BindView(R.id.tv_carplate) TextView tv_carplate;
	@BindView(R.id.tv_name) TextView tv_name;
	@BindView(R.id.tv_phone) TextView tv_phone;
	@BindView(R.id.tv_assignbranch) TextView tv_assignbranch;
	@BindView(R.id.tv_assignperson) TextView tv_assignperson;
	@BindView(R.id.et_mark) EditText et_mark;
	
	/**
	 * Holds the network manager and the five callbacks. It is created in initViews before init
	 * runs, because init and the commit button both call through it.
	 */
	private Presenter presenter;
	/**
	 * Request codes passed to the child screens and matched again in onActivityResult; they only
	 * need to differ from each other.
	 */
	private static final int REQUEST_CHOOSEASSIGNBRANCH = 0x65;
	private static final int REQUEST_CHOOSEPERSON = 0x66;
	/**
	 * Order passed in by startActivity; read once in initViews and then used by init, display and
	 * commit.
	 */
	private OrderInfo orderInfo;
	/**
	 * Detail record set by whichever query callback succeeds. It stays null until then, and
	 * display is only called right after it is set.
	 */
	private WorkOrderInfo workOrderInfo;
	/**
	 * Current picks from the child screens. Both are null until chosen, and choosing a new branch
	 * clears the person.
	 */
	private OrgInfo selectAssignBranch;
	private UserInfo selectPerson;
	@OnClick({R.id.ll_assignbranch, R.id.ll_assignperson, R.id.btn_commit})
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_assignbranch://指派网点
				AreaChooseActivity.startActivityForResult(this, "指派网点", REQUEST_CHOOSEASSIGNBRANCH);
				break;
			case R.id.ll_assignperson://指派人员
				if (selectAssignBranch == null) {
					T.showShort(this, "请先指派网点");
					return;
				}
				// The chosen branch's id is passed along so the person list belongs to that
				// branch.
				PersonChooseActivity.startActivityForResult(this, "指派人员", selectAssignBranch.getId(), REQUEST_CHOOSEPERSON);
				break;
			case R.id.btn_commit:
				if (selectAssignBranch == null) {
					T.showShort(this, "请选择指派网点");
					return;
				}
				if (selectPerson == null) {
					T.showShort(this, "请选择指派人员");
					return;
				}
				String mark = et_mark.getText().toString();
				// Sends the person's id, the remark text (possibly empty) and the order's id and
				// type; the reply is handled by commonManagerICallback.
				presenter.carManageManager.updateOrderInfo(selectPerson.getId(), mark, null, orderInfo.getOrderId(), 2, orderInfo.getOrderType(), null, presenter.commonManagerICallback);
				break;
		}
	}
	
	/**
	 * Entry point for other screens; the extra key must match the one initViews reads.
	 */
	public static void startActivity(Context context, OrderInfo orderInfo){
		Intent intent = new Intent(context, WorkOrderDispatchActivity.class);
		intent.putExtra("orderInfo", orderInfo);
		context.startActivity(intent);
	}
	@Override
	protected int getContentView() {
		return R.layout.activity_work_order_dispatch;
	}
	@Override
	protected void initViews(Bundle savedInstanceState) {
		initStatusBar(R.color.statusBar);
		// Must run before init, which reads the order's type and id.
		orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
		presenter = new Presenter(this);
		init();
	}
	private void init() {
		// A null order type maps to 0, which matches no case, so no query runs and the detail
		// fields stay unfilled. For example, type 3 calls queryRepairInfo with the repair
		// callback.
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
	 * Order fields come from orderInfo, and the person and phone come from workOrderInfo; null
	 * strings are shown as empty text.
	 */
	private void display() {
		tv_type.setText(orderInfo.getOrderTypeName() == null ? "" : orderInfo.getOrderTypeName());
		tv_status.setText(orderInfo.getDealStatusValue() == null ? "" : orderInfo.getDealStatusValue());
		// Deal status 2 shows in the yellow colour; any other value, null included, shows green.
		tv_status.setTextColor(orderInfo.getDealStatus() != null && orderInfo.getDealStatus() == (2) ? getResources().getColor(R.color.status_yellow2) : getResources().getColor(R.color.status_green));
		tv_carplate.setText(orderInfo.getCarPlate() == null ? "" : orderInfo.getCarPlate());
		tv_name.setText(workOrderInfo.getAssignPersonName());
		tv_phone.setText(workOrderInfo.getPhoneNum() == null ? "" : workOrderInfo.getPhoneNum());
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick returns here and keeps the earlier selection.
		if (resultCode != RESULT_OK) return;
		switch (requestCode) {
			case REQUEST_CHOOSEASSIGNBRANCH://选择指派网点回调
				selectAssignBranch = (OrgInfo) data.getSerializableExtra("orgInfo");
				tv_assignbranch.setText(selectAssignBranch.getOrgName());
				tv_assignbranch.setTextColor(Color.BLACK);
				// The person was picked within the old branch, so pick again.
				selectPerson = null;
				// Restores the placeholder text and grey colour so the cleared person is visible
				// on screen.
				tv_assignperson.setText("请选择");
				tv_assignperson.setTextColor(Color.parseColor("#cccccc"));
				break;
			case REQUEST_CHOOSEPERSON://选择人员回调
				selectPerson = (UserInfo) data.getSerializableExtra("userInfo");
				tv_assignperson.setText(selectPerson.getUserName());
				tv_assignperson.setTextColor(Color.BLACK);
				break;
		}
	}
	/**
	 * Each callback shows the loading dialog on start and dismisses it on failure or success. A
	 * failed request or a non-success state shows a toast instead of changing the screen.
	 */
	class Presenter extends NetworkPresenter {
		public Presenter(Context context) {
			super(context);
		}
		ICallback<ICommonResponse> commonManagerICallback = new ICallback<ICommonResponse>() {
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
			public void onSuccess(ICommonResponse iCommonResponse) {
				loadingDialog.dismiss();
				if (iCommonResponse.getState() == State.SUCCESS) {
					T.showShort(WorkOrderDispatchActivity.this, "指派成功");
					// Opens the manage screen and sends a local broadcast with action
					// BROADCAST_REFRESH to any receiver registered for it in this process.
					WorkOrderManageActivity.startActivity(WorkOrderDispatchActivity.this);
					LocalBroadcastManager.getInstance(WorkOrderDispatchActivity.this).sendBroadcast(new Intent("BROADCAST_REFRESH"));
				} else {
					T.showShort(context, iCommonResponse.getMsg());
				}
			}
		};
		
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
			public void onSuccess(IQueryAccidentInfoResponse iQueryAccidentInfoResponse) {
				loadingDialog.dismiss();
				if (iQueryAccidentInfoResponse.getState() == State.SUCCESS) {
					// All four query callbacks store their record in the same field and call
					// display, so only the order type decides which one runs.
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
					workOrderInfo = iQueryFaultInfoResponse.getFaultInfo();
					display();
				} else {
					T.showShort(context, iQueryFaultInfoResponse.getMsg());
				}
			}
		};
	}
}
