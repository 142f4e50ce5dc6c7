package com.lorvetro.evop.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Assorted UI helpers.
 */
public class Utils {
    public static final int REQUEST_LOCATION_PERMISSION = 0x10;

    /**
     * Asks for the location permissions the activity does not hold yet; the answer goes to its
     * onRequestPermissionsResult with REQUEST_LOCATION_PERMISSION.
     */
    public static void requestLocationPermission(Activity activity) {
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_LOCATION_PERMISSION);
                return;
            }
        }
    }

    /**
     * Same as BaseActivity.showSoftInput: focuses t, then shows the keyboard for it.
     */
    public static void showInputMethod(Context context, EditText t) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            t.requestFocus();
            imm.showSoftInput(t, 0);
        }
    }
}
