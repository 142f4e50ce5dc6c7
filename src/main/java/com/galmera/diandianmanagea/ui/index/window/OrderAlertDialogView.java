/*
 * A FrameLayout that fills itself from R.layout.window_orderalert and serves as dialog content;
 * binding receives the hosting Dialog, keeps it, and returns this view.
 */
package com.galmera.diandianmanagea.ui.index.window;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.lorvetro.evop.ui.view.ViewDialog;
import com.galmera.diandianmanagea.R;

public class OrderAlertDialogView extends FrameLayout implements ViewDialog.ViewDialogCallback {
    private Dialog dialog;

    public OrderAlertDialogView(@NonNull Context context) {
        super(context);
        init();
    }

    public OrderAlertDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OrderAlertDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout's children directly to this
        // FrameLayout, and ButterKnife.bind must follow the inflation so the IDs it binds exist;
        // every constructor calls this, so the view works from code or XML.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.window_orderalert, this);
        ButterKnife.bind(this, rootView);
    }

    @Override
    public View binding(Dialog dialog) {
        this.dialog = dialog;
        return this;
    }
}
