/*
 * Fragment base that passes each lifecycle callback name to L.i, forwards title changes to a
 * TitleBarCallback set by the host, and reports soft keyboard visibility through softInputStatus.
 * Keyboard tracking listens on the host activity's decor view between onResume and onPause. The
 * listener is stored in a field so that the same instance is removed. initStatusBar makes the
 * host's status bar translucent and covers it with a colored view of the same height.
 */
package com.lorvetro.evop.ui.fmk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lorvetro.evop.utils.L;

/**
 * Fragment 基类
 */
public class BaseFragment extends Fragment {
    /**
     * Created while the fragment is constructed, so it posts to the looper of the constructing
     * thread.
     */
    protected Handler handler = new Handler();
    /**
     * Set by the host and may stay null, in which case titles sent through the wrapper are
     * dropped.
     */
    private TitleBarCallback titleBarCallback;
    /**
     * Each fragment registers its own listener on the host's decor view, so several resumed
     * fragments each receive keyboard callbacks.
     */
    private View.OnLayoutChangeListener layoutChangeListener;

    /**
     * 修改靠左的标题栏文字
     */
    public interface TitleBarCallback {
        /**
         * Change left title.
         *
         * @param fr    the fr
         * @param title the title
         */
        void setTitle(Fragment fr, String title);
    }

    /**
     * Sets title callback.
     *
     * @param tbc the tbc
     */
    public void setTitleBarCallback(TitleBarCallback tbc) {
        titleBarCallback = tbc;
    }

    /**
     * Gets title callback.
     *
     * @return the title callback
     */
    public TitleBarCallback getTitleBarCallback() {
        // Each call returns a new wrapper that reads titleBarCallback only when setTitle runs. A
        // wrapper obtained earlier therefore still reaches a callback set later, and it does
        // nothing while none is set.
        return new TitleBarCallback() {
            @Override
            public void setTitle(Fragment fr, String title) {
                if (titleBarCallback != null) {
                    titleBarCallback.setTitle(fr, title);
                }
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.i("onActivityResult," + getClass().getName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.i("onCreate," + getClass().getName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        L.i("onHiddenChanged,hidden=" + hidden + "," + getClass().getName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        L.i("onAttach," + getClass().getName());
    }

    /**
     * 沉浸式状态栏设置
     *
     */
    public void initStatusBar(int drawableId) {
        // Does nothing while the fragment is not attached to an activity.
        if (getActivity() == null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getActivity().getWindow();
            // Making the status bar translucent lets window content extend under it; the tint view
            // added below then supplies the bar's color.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int statusBarHeightId = getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = getResources()
                    .getDimensionPixelSize(statusBarHeightId);
            View statusBarTintView = new View(getContext());
            statusBarTintView
                    .setLayoutParams(
                            new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    statusBarHeight));
            // The argument goes straight to setBackgroundColor, so it is taken as an ARGB color
            // value such as 0xFF2196F3, not as a resource id.
            statusBarTintView.setBackgroundColor(drawableId);
            ViewGroup viewGroup = ((ViewGroup) window.getDecorView());
            // Each call adds another tint view to the decor view, so call it once per window.
            viewGroup.addView(statusBarTintView);
            ViewGroup parent = (ViewGroup) getActivity().findViewById(android.R.id.content);
            ViewGroup nextParent = (ViewGroup) parent.getChildAt(0);
            // The host must already have set its content. The first child of the content frame
            // gets fitsSystemWindows so it is padded below the status bar.
            nextParent.setFitsSystemWindows(true);
            nextParent.setClipToPadding(true);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        L.i("onCreateView," + getClass().getName());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        L.i("onViewCreated," + getClass().getName());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        L.i("onViewStateRestored," + getClass().getName());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.i("onActivityCreated," + getClass().getName());
    }

    @Override
    public void onStart() {
        super.onStart();
        L.i("onStart," + getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        L.i("onResume," + getClass().getName());
        // The listener is added to the host activity's decor view and uses the same test as
        // BaseActivity. The keyboard is reported shown when a bottom is zero or the decor bottom
        // exceeds the visible frame bottom. The listener is removed again in onPause.
        getActivity().getWindow().getDecorView().addOnLayoutChangeListener(layoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int
                    oldRight, int oldBottom) {
                Rect r = new Rect();
                // getActivity is read again at layout time. This works because the listener is
                // removed in onPause, which comes before the fragment detaches.
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // The listener fires on every layout of the host's decor view, including layouts
                // caused by other fragments, so values can repeat.
                if (bottom == 0 || oldBottom == 0 || bottom - r.bottom > 0) {
                    softInputStatus(true);
                } else {
                    softInputStatus(false);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the instance stored by onResume; skipping this would leave the listener attached
        // to the activity after the fragment pauses.
        getActivity().getWindow().getDecorView().removeOnLayoutChangeListener(layoutChangeListener);
        L.i("onPause," + getClass().getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        L.i("onStop," + getClass().getName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L.i("onDestroyView," + getClass().getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.i("onDestroy," + getClass().getName());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        L.i("onDetach," + getClass().getName());
    }

    /**
     * 软键盘显示与隐藏状态，回调方法
     *
     * @param visibility true为显示状态
     */
    protected void softInputStatus(boolean visibility) {

    }
}
