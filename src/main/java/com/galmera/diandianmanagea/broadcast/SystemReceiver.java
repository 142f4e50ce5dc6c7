/*
 * Receiver for system broadcasts whose onReceive is empty, so every intent delivered to it is
 * ignored.
 */
package com.galmera.diandianmanagea.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 系统广播接收者
 *
 */
public class SystemReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

	}
}
