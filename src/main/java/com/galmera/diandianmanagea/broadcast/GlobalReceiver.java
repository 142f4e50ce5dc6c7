/*
 * Handles app-wide broadcasts by their action string. "loginAction" and "logout" both open
 * LoginActivity in a fresh task, and "signErrorAction" asks the login manager to log out.
 */
package com.galmera.diandianmanagea.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.login.ILoginManager;
import com.lorvetro.evop.utils.T;
import com.galmera.diandianmanagea.ui.index.activity.LoginActivity;

/**
 * @描述:全局广播接受者
 */
public class GlobalReceiver extends BroadcastReceiver {

	/**
	 * Fetched once, when the receiver object is created.
	 */
	private ILoginManager loginManager = BisManagerHandle.getInstance()
			.getLoginManager();

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("loginAction".equals(intent.getAction())) {
			// 跳转到登陆页
			if(intent.getBooleanExtra("showToast", true)){
				T.showShort(context,"请先登录");
			}
			Intent loginIntent = new Intent(context, LoginActivity.class);
			// A receiver's context is not an activity, so NEW_TASK is needed; CLEAR_TASK also
			// empties the old back stack, so Back cannot return past the login page.
			loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			context.startActivity(loginIntent);
		} else if ("logout".equals(intent.getAction())) {
			// 跳转到登陆页
			Intent loginIntent = new Intent(context, LoginActivity.class);
			loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			context.startActivity(loginIntent);
		} else if ("signErrorAction".equals(intent.getAction())) {
			// 执行登出操作
			this.loginManager.logout(context);
		}
	}
}
