/*
 * Dialog fragment base that applies bottomFragmentDialogStyle and sizes and places its window each
 * time the dialog starts. Width, height, gravity, dimming and animation all come from overridable
 * getters. The defaults give a full-width, wrap-content, centered, dimmed dialog with no custom
 * animation.
 */
package com.lorvetro.evop.ui.fmk;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lorvetro.evop.ui.R;

public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.bottomFragmentDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        //参数设置
        Window dialogWindow = getDialog().getWindow();
        if (getDimEnabled()) {
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // -1 means no custom animation. In that case only BOTTOM gravity gets
        // bottomDialogWindowAnim, and other gravities leave the window's animation unchanged.
        if (getWindowAnimationsResId() != -1) {
            dialogWindow.setWindowAnimations(getWindowAnimationsResId());
        } else {
            if (getGravity() == Gravity.BOTTOM) {
                dialogWindow.setWindowAnimations(R.style.bottomDialogWindowAnim);  //添加动画
            }
        }

        // The current attributes are edited and written back, so fields set by the style and not
        // touched below are kept.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = getWidth(); // 宽度设置
        lp.height = getHeight(); // 高度设置
        lp.gravity = getGravity();

        getDialog().getWindow().setAttributes(lp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set. Returning null
        // gives no content view, so subclasses override this to supply one and should call super
        // to keep the title hidden.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        return null;
    }

    /**
     * 获取 DialogWindow 宽度 默认为 ViewGroup.LayoutParams.MATCH_PARENT
     *
     * @return 宽度
     */
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 获取 DialogWindow 高度  默认为 ViewGroup.LayoutParams.WRAP_CONTENT
     *
     * @return 高度
     */
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 获取 DialogWindow Gravity  默认为 android.view.Gravity.CENTER
     *
     * @return Gravity
     */
    public int getGravity() {
        return android.view.Gravity.CENTER;
    }

    /**
     * 获取 DialogWindow 动画 默认为 -1
     *
     * @return 动画资源Id
     */
    public int getWindowAnimationsResId() {
        // Sentinel checked in onStart to choose the fallback animation.
        return -1;
    }

    /**
     * 获取 DialogWindow 是否有背景变暗 默认为 true
     *
     * @return 是否变暗
     */
    public boolean getDimEnabled() {
        return true;
    }
}
