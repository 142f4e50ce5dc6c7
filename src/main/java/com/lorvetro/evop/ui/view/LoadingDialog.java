/*
 * A centred, undimmed dialog that shows a LoadingDialogView and is not closed by a touch outside
 * it. Progress and message are forwarded to that view. They are reset on show and on dismiss, so a
 * reused instance starts without stale text.
 */
package com.lorvetro.evop.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

public class LoadingDialog extends ViewDialog {
    public LoadingDialog(Context context) {
        super(context, new LoadingDialogView(context));
    }

    public LoadingDialog(Context context, DialogInterface.OnDismissListener onDismissListener) {
        super(context, new LoadingDialogView(context));
        setOnDismissListener(onDismissListener);
    }

    @Override
    public boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public boolean getDimEnabled() {
        return false;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void show() {
        // Progress is cleared before showing, and the dialog is shown non-cancelable.
        setProgress(-1);
        super.show(false);
    }

    @Override
    public void show(boolean isCancelable) {
        super.show(isCancelable);
        // The resets run after super.show, so values set before show(boolean) are wiped; set
        // progress and message after showing.
        setProgress(-1);
        setMsg(null);
    }

    @Override
    public void dismiss() {
        // Clearing before dismissing leaves the content view blank for the next show.
        setProgress(-1);
        setMsg(null);
        super.dismiss();
    }

    /**
     * The cast relies on the content view being the LoadingDialogView that both constructors pass
     * to super.
     */
    public void setProgress(int progress) {
        ((LoadingDialogView) getContentView()).setProgress(progress);
    }

    public void setMsg(String msg) {
        ((LoadingDialogView) getContentView()).setMsg(msg);
    }
}
