/*
 * Lets an operator pick a car by typing its number on a custom numeric keypad or by scanning a QR
 * code, then asks the car-management service for that car and, if it exists, sends an open command
 * through a CarControlService. ButterKnife-bound click handlers drive the input, the flashlight
 * toggle and the scan. Both the confirm button and the scan result store the id in car_id before
 * calling queryCarInfo, which also sends the map coordinates read from the launch intent. The
 * keypad is wired in initViews and reports changes back through NumKeyboardListener, so the
 * confirm button's background follows whether the field is empty.
 */
package com.galmera.diandianmanagea.ui.index.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.car.ICarManager;
import com.lorvetro.evop.framework.carmanage.ICarManageManager;
import com.lorvetro.evop.framework.carmanage.data.CarInfo;
import com.lorvetro.evop.framework.carmanage.data.OrderInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryCarInfoResponse;
import com.lorvetro.evop.utils.OpenFlashUtil;
import com.lorvetro.evop.utils.T;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.bis.carcontrol.CarControlService;
import com.galmera.diandianmanagea.keyboard_num.CustomNumKeyboardView;
import com.galmera.diandianmanagea.keyboard_num.KeyboardNumUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.List;

/**
 *  概述：输入车辆编号或扫码，开启车辆
 * */
public class ORActivity extends LiaoBaseActivity implements KeyboardNumUtil.NumKeyboardListener {
	/**
	 * ORActivity_ViewBinding fills these views when the activity binds, and unbind sets them back
	 * to null.
	 */
	@BindView(R.id.e_car_nuber)
	EditText e_car_nuber;
	@BindView(R.id.or_relativeLayout)
	RelativeLayout or_relativeLayout;
	@BindView(R.id.btn_usercar)
	Button btn_usercar;
	@BindView(R.id.abs_iv_contact)
	AppCompatImageView abs_iv_contact;
	@BindView(R.id.img_close_flashlight)
	AppCompatImageView img_close_flashlight;
	@BindView(R.id.img_sound)
	AppCompatImageView img_sound;
	@BindView(R.id.img_orcode)
	AppCompatImageView img_orcode;
	@BindView(R.id.img_close)
	AppCompatImageView img_close;
	/**
	 * Found with findViewById in initViews rather than by ButterKnife, so it stays null until
	 * initViews runs.
	 */
	private CustomNumKeyboardView mCustomNumKeyboardView;
	private KeyboardNumUtil mKeyboardNumUtil;
	/**
	 * onActivityResult matches this code to recognise the scanner's result.
	 */
	private static final int REQUEST_CODE_SCAN = 1001;
	private ICarManager carManager = BisManagerHandle.getInstance().getCarManager();
	private ICarManageManager carManageManager = BisManagerHandle.getInstance().getCarManageManager();
	/**
	 * A new instance is made for each car a query finds.
	 */
	private CarControlService carControlService;
    private String keyword;
	private OrderInfo unPayOrder;
	private String orderType = "";
	private String maplatitude;
	private String maplongitude;
	/**
	 * Holds the last typed or scanned id, and queryCarInfo reads this field rather than its
	 * parameter.
	 */
	private String car_id;
	private Context context;
	

	@OnClick(value = {R.id.e_car_nuber,R.id.btn_usercar,R.id.abs_iv_contact,
			R.id.img_sound,R.id.img_orcode,R.id.img_close_flashlight,R.id.img_close})
	void onClick(View view) {
		switch (view.getId()) {
   // 回显输入框，出现数字键盘
   case R.id.e_car_nuber:
	// Hides the system input method so that only the custom keypad shows when the field is tapped.
	hideSoftKeyboard(this);
	mCustomNumKeyboardView.setVisibility(View.VISIBLE);
	   break;
   // 用户解锁车辆
   case R.id.btn_usercar:
	   car_id = e_car_nuber.getText().toString().trim();
	   // An empty or all-blank entry does nothing and shows no message.
	   if (TextUtils.isEmpty(car_id)) {
		   break;
	   }else{
		   queryCarInfo(car_id);
	   }
	   break;
     // 开启闪光灯
   case R.id.abs_iv_contact:
	   // Swapping the two icons keeps exactly one flashlight button visible, matching the light's
	   // state.
	   OpenFlashUtil.getInstance().Openshoudian(ORActivity.this);
	   abs_iv_contact.setVisibility(View.GONE);
	   img_close_flashlight.setVisibility(View.VISIBLE);
	   break;
               //关闭闪光灯
   case R.id.img_close_flashlight:
	   OpenFlashUtil.getInstance().Closeshoudian();	
	   abs_iv_contact.setVisibility(View.VISIBLE);
	   img_close_flashlight.setVisibility(View.GONE);
	   break;
     //关闭页面
   case R.id.img_close:
	   finish();
	   break;
     //二维码开锁
   case R.id.img_orcode:
	   // Asks for camera and storage permissions and starts the scanner only once they are
	   // granted.
	   AndPermission.with(ORActivity.this)
		.permission(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE)
	    .onGranted(new Action() {
	    	@Override
	    	public void onAction(List<String> permissions) {
    Intent intent=new Intent(ORActivity.this,CaptureActivity.class);
     /*ZxingConfig是扫码配置类，此处关闭全屏扫描
     * */
    ZxingConfig config = new ZxingConfig();
    config.setFullScreenScan(false);
    // CaptureActivity reads its settings from this extra key.
    intent.putExtra("zxingConfig",config);
    startActivityForResult(intent,REQUEST_CODE_SCAN);
                   }
	             }).onDenied(new Action() {
	            	 @Override
				public void onAction(List<String> permissions) {
	                // 用户否定了请求，跳转到应用设置页
	                 Uri packageURI = Uri.parse("package:" + getPackageName());
					Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
	    Toast.makeText(ORActivity.this, "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
				}
	}).start();
	   break;
  // img_sound is bound for clicks but has no case, so its clicks end here and do nothing.
  default:
	break;
		}

	}

    //隐藏系统软键盘
public static void hideSoftKeyboard(Activity activity) {
		// Uses the focused view's window token, and does nothing when no view has focus.
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
    // 调用扫码插件后回调
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	    // Only the request code and a non-null result intent are checked before the content is
	    // read.
	    if (requestCode==REQUEST_CODE_SCAN&&data!=null){
	      String content=data.getStringExtra("codedContent");
	      // Keeps the text after the last '='. For example, "sn=12345" gives "12345", and text
	      // without '=' is kept whole because lastIndexOf returns -1.
	      car_id = content.substring(content.lastIndexOf("=")+1);
	      queryCarInfo(car_id);
	    }
	  }
	
	/**
	 * This parses the field car_id, and both callers assign that field just before calling. An id
	 * that is no decimal number, or too long for one, names no car.
	 * Latitude and longitude come from the launch intent and are null if it did not carry them.
	 */
	public void queryCarInfo(String car_id) {
		long carId;
		try {
			carId = Long.parseLong(this.car_id);
		} catch (NumberFormatException e) {
			T.showShort(this, "该车辆不存在");
			return;
		}
		// The coordinates are passed as strings exactly as they came from the intent.
		carManageManager.queryCarInfo(carId,maplatitude, maplongitude,
				new ICallback<IQueryCarInfoResponse>() {

					@Override
					public void onFailure(Exception error) {
						// Any transport failure shows the generic network-error text.
						T.showShort(ORActivity.this, R.string.net_error);
					}

					@Override
					public void onStart() {

					}

					@Override
					public void onSuccess(IQueryCarInfoResponse response) {
						if (response.getState() == State.SUCCESS) {
							CarInfo carInfo = response.getCarInfo();
							// A successful reply with no car gets the same message as an
							// unparseable id.
							if (carInfo == null) {
								T.showShort(ORActivity.this, "该车辆不存在");
								return;
							}
							carControlService = new CarControlService(ORActivity.this, carInfo.getCarSn());
							// Sends the open command for the car's serial, with an empty string as
							// its argument.
							carControlService.open2On("");
						} else {
							T.showShort(ORActivity.this, response.getMsg());
						}
					}
				});
	}
	
   	@Override
	protected void initViews(Bundle savedInstanceState) {
		mCustomNumKeyboardView = (CustomNumKeyboardView) findViewById(R.id.keyboardView);
		mKeyboardNumUtil = new KeyboardNumUtil(this, mCustomNumKeyboardView);
		mKeyboardNumUtil.attachEditText(e_car_nuber);
		mKeyboardNumUtil.setNumKeyboardListener(this);
		// The keypad is shown as soon as the screen opens.
		mKeyboardNumUtil.showNumKeyboard();
		Intent intent=getIntent();
		maplatitude = intent.getStringExtra("maplatitude");
		maplongitude = intent.getStringExtra("maplongitude");
		
		
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_car_number;
	}

	@Override
	public void onClose() {
		// Closing only hides the keypad.
		mCustomNumKeyboardView.setVisibility(View.GONE);
	}

	@Override
	public void onConfirm() {
		// Confirming also only hides the keypad; the user must still tap btn_usercar to query.
		mCustomNumKeyboardView.setVisibility(View.GONE);
	}

	@Override
	public void onNumberChanged(String num) {
		// Checks the field's current text rather than num: a blank field gets the plain
		// background, any other text gets the focused one.
		if (  TextUtils.isEmpty( e_car_nuber.getText().toString().trim()) ) {
			 btn_usercar.setBackgroundResource(R.mipmap.btn_liji_car);
		} else {
			btn_usercar.setBackgroundResource(R.mipmap.btn_liji_car_focus);
		}
	}
	
}
