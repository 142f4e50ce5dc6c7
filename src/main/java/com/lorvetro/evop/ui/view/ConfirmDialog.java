/*
 * Shows a message with cancel and confirm buttons in a centered dialog. Each show call hides or
 * fills the title, sets the message, confirm label and listener, then builds a new ViewDialog
 * around this same view. The ViewDialog constructor calls binding, which stores the dialog that
 * onClick later dismisses.
 */
package com.lorvetro.evop.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvetro.evop.ui.R;
import com.lorvetro.evop.utils.ScreenUtils;

/**
 * Content view for a centered confirm/cancel dialog. Confirming closes the dialog and then runs the
 * given listener with the confirm button; cancelling only closes it.
 */
public class ConfirmDialog extends FrameLayout implements ViewDialog.ViewDialogCallback, View.OnClickListener {

    /**
     * Set by binding while show builds the ViewDialog, before that dialog is shown.
     */
    private Dialog dialog;
    private TextView titleTv;
    private TextView msgTv;
    private TextView cancelBtn;
    private TextView confirmBtn;
    /**
     * Replaced on every show call, so only the latest listener runs.
     */
    private View.OnClickListener onConfirmListener;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_confirm_dialog, this);
        titleTv = (TextView) findViewById(R.id.confirmDialogTitleTv);
        msgTv = (TextView) findViewById(R.id.confirmDialogMsgTv);
        cancelBtn = (TextView) findViewById(R.id.confirmDialogCancelBtn);
        confirmBtn = (TextView) findViewById(R.id.confirmDialogConfirmBtn);
        // Both buttons share onClick, which tells them apart by comparing the clicked view.
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    public void showDialog(String msg, View.OnClickListener onConfirmListener) {
        showDialog(msg, "确定", onConfirmListener);
    }

    public void showDialog(String msg, String confirmText, View.OnClickListener onConfirmListener) {
        // Hidden again because this view is reused and an earlier showTitleDialog may have shown
        // the title.
        titleTv.setVisibility(GONE);
        show(msg, confirmText, onConfirmListener);
    }

    public void showTitleDialog(String title, String msg, View.OnClickListener onConfirmListener) {
        titleTv.setText(title);
        titleTv.setVisibility(VISIBLE);
        show(msg, "确定", onConfirmListener);
    }

    private void show(String msg, String confirmText, View.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        msgTv.setText(msg);
        confirmBtn.setText(confirmText);
        // Its constructor calls binding(this dialog), so the dialog field is set before show runs.
        new ViewDialog(getContext(), this) {
            @Override
            public int getMargin() {
                // 40 dp on each side; at density 2.0 this is 80 px, so the window is the screen
                // width less 160 px.
                return ScreenUtils.dip2px(getContext(), 40);
            }
        }.show();
    }

    @Override
    public View binding(Dialog dialog) {
        this.dialog = dialog;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so the listener runs with the dialog already closed and can open
        // another one.
        dialog.dismiss();
        if (view == confirmBtn && onConfirmListener != null) {
            onConfirmListener.onClick(view);
        }
    }
}
