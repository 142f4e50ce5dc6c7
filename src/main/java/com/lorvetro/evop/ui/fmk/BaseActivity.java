/*
 * Base activity for the app's screens. It closes instances that were launched only to bring an
 * existing task to the front, hides the title bar, and passes each lifecycle callback name to L.i.
 * It also reports soft keyboard visibility to subclasses through softInputStatus. The keyboard
 * listener is attached to the decor view in onResume and detached in onPause through the shared
 * layoutChangeListener field, so those two calls must stay paired. The status bar helpers paint a
 * view as tall as the system status bar with a color resource, either over the decor view or as
 * the first child of the layout's rootview.
 */
package com.lorvetro.evop.ui.fmk;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.annotation.ColorRes;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorvetro.evop.ui.R;
import com.lorvetro.evop.utils.L;
import com.lorvetro.evop.utils.T;

/**
 * Activity 基类
 */
public class BaseActivity extends FragmentActivity {
    /**
     * Created while the activity is constructed, so it posts to the looper of the constructing
     * thread, which is the main thread for activities.
     */
    protected Handler handler = new Handler();
    /**
     * Holds the listener added in onResume so that onPause removes that same instance; each
     * onResume replaces it with a new one.
     */
    private View.OnLayoutChangeListener layoutChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int intentFlags = getIntent().getFlags();
        // An intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes this new instance at once.
        // The return only leaves this method, so a subclass's own onCreate code still runs after
        // super.onCreate.
        if ((intentFlags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // requestWindowFeature must run before any content view is set, so subclasses should call
        // super.onCreate before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        L.i(getClass().getName() + ".onCreate,savedInstanceState=" + savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        T.cancel(false);
        L.i(getClass().getName() + ".onDestroy");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        L.i(getClass().getName() + ".onNewIntent");
    }

    /**
     * Nothing is written to outState here, so neither fragment nor view-hierarchy state is saved,
     * and subclasses must rebuild that state after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用 super，Activity 不自动保存 Fragment 状态
        L.i(getClass().getName() + ".onSaveInstanceState,outState=" + outState);
    }

    /**
     * Same rule for the persistable variant: neither bundle receives any data.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // 不调用 super，Activity 不自动保存 Fragment 状态
        L.i(getClass().getName() + ".onSaveInstanceState,outState=" + outState + ",outPersistentState="
                + outPersistentState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        L.i(getClass().getName() + ".onStart");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        L.i(getClass().getName() + ".onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        L.i(getClass().getName() + ".onResume");
        // Keyboard heuristic: the decor view's bottom is compared with the bottom of the visible
        // frame. For example, a bottom of 1920 with a visible bottom of 1200 gives 720 > 0, which
        // reports shown. A zero bottom or old bottom also reports shown. Otherwise it reports
        // hidden. The listener is removed again in onPause.
        getWindow().getDecorView().addOnLayoutChangeListener(layoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int
                    oldRight, int oldBottom) {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // This runs on every layout pass of the decor view, so softInputStatus can receive
                // the same value many times in a row.
                if (bottom == 0 || oldBottom == 0 || bottom - r.bottom > 0) {
                    softInputStatus(true);
                } else {
                    softInputStatus(false);
                }
            }
        });
    }

    /**
     * Hides the keyboard for the window that holds t; nothing happens when the input method
     * service is unavailable.
     */
    protected void hideSoftInput(EditText t) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(t.getWindowToken(), 0);
        }
    }

    protected void showSoftInput(EditText t) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because the input method manager shows the keyboard for the
            // focused view.
            t.requestFocus();
            imm.showSoftInput(t, 0);
        }
    }

    /**
     * 软键盘显示与隐藏状态，回调方法
     *
     * @param visibility true为显示状态
     */
    protected void softInputStatus(boolean visibility) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the instance stored by onResume; since onPause follows each onResume, additions
        // and removals stay balanced.
        getWindow().getDecorView().removeOnLayoutChangeListener(layoutChangeListener);
        L.i(getClass().getName() + ".onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        L.i(getClass().getName() + ".onStop");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        L.i(getClass().getName() + ".onRestoreInstanceState,savedInstanceState=" + savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**  设置statusbar */
    protected void initStatusBar(@ColorRes int color) {
        // Below KitKat (API 19) the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Looks up the platform dimension status_bar_height in pixels, so the tint view is
            // exactly as tall as the status bar.
            int statusBarHeightId = getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = getResources()
                    .getDimensionPixelSize(statusBarHeightId);
            View statusBarTintView = new View(this);
            statusBarTintView
                    .setLayoutParams(
                            new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    statusBarHeight));
            // color is a color resource id, resolved here to its ARGB value.
            statusBarTintView.setBackgroundColor(getResources().getColor(color));
            ViewGroup viewGroup = ((ViewGroup) getWindow().getDecorView());
            // Added as the last child of the decor view, so it is drawn after, and over, the
            // existing decor children.
            viewGroup.addView(statusBarTintView);

            ViewGroup parent = (ViewGroup) findViewById(android.R.id.content);
            ViewGroup nextParent = (ViewGroup) parent.getChildAt(0);
            // Must be called after setContentView, otherwise the content frame has no child. The
            // subclass's root layout gets fitsSystemWindows and clipToPadding so its content is
            // padded below the status bar.
            nextParent.setFitsSystemWindows(true);
            nextParent.setClipToPadding(true);
        }
    }

    /** 设置 自定义的AppBarLayout的statusbar */
    protected void initDrawerStatusBar(@ColorRes int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeightId = getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = getResources()
                    .getDimensionPixelSize(statusBarHeightId);
            View statusBarTintView = new View(this);
            statusBarTintView
                    .setLayoutParams(
                            new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    statusBarHeight));
            statusBarTintView.setBackgroundColor(getResources().getColor(color));
            ViewGroup parent = (ViewGroup) findViewById(android.R.id.content);

            // The current layout must contain a ViewGroup with the id rootview. The tint view is
            // inserted at index 0, ahead of that group's other children, and unlike initStatusBar
            // no fitsSystemWindows padding is set.
            ViewGroup coordinatorlayout = (ViewGroup) parent.findViewById(R.id.rootview);

            coordinatorlayout.addView(statusBarTintView,0);

        }
    }


}
