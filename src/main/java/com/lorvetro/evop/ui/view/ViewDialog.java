package com.lorvetro.evop.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lorvetro.evop.ui.R;

/**
 * Dialog whose content is the view returned by a ViewDialogCallback. Subclasses shape the window by
 * overriding the getters below; show applies them, as BaseDialogFragment does.
 */
public class ViewDialog extends Dialog {

    private View contentView;

    public ViewDialog(Context context, ViewDialogCallback callback) {
        // The style gives a window without title and with a transparent background.
        super(context, R.style.bottomFragmentDialogStyle);
        contentView = callback.binding(this);
        setContentView(contentView);
    }

    /**
     * Shows a dialog that closes on the back key.
     */
    @Override
    public void show() {
        show(true);
    }

    public void show(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable && getCanceledOnTouchOutside());
        Window window = getWindow();
        if (getDimEnabled()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (getGravity() == Gravity.BOTTOM) {
            window.setWindowAnimations(R.style.bottomDialogWindowAnim);
        }
        // The window spans the screen width less the margin on each side.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getMargin() > 0 ? getContext().getResources().getDisplayMetrics().widthPixels - 2 * getMargin()
                : ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = getGravity();
        window.setAttributes(lp);
        super.show();
    }

    /**
     * The view returned by the callback's binding.
     */
    public View getContentView() {
        return contentView;
    }

    public boolean getCanceledOnTouchOutside() {
        return true;
    }

    public boolean getDimEnabled() {
        return true;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Horizontal margin in pixels on each side of the window; 0 lets the window fill the width.
     */
    public int getMargin() {
        return 0;
    }

    public interface ViewDialogCallback {
        /**
         * Returns the content view of the given dialog, which it may keep to dismiss itself.
         */
        View binding(Dialog dialog);
    }
}
