/*
 * Content view for a loading dialog: a tinted MaterialProgressBar, a percentage line and a message
 * line, both text lines hidden until they get a value. init inflates the layout, makes both texts
 * bold and applies the hidden defaults through the same setters used later. binding stores the
 * Dialog it receives and returns this view.
 */
package com.lorvetro.evop.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvetro.evop.ui.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class LoadingDialogView extends FrameLayout implements ViewDialog.ViewDialogCallback {

    private Dialog dialog;
    private MaterialProgressBar progressBar;
    private TextView progressTv;
    private TextView msgTv;
    /**
     * -1 means no known percentage; any negative value hides the percentage line.
     */
    private int progress = -1;
    private String msg;

    public LoadingDialogView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_loading_dialog, this);

        progressBar = (MaterialProgressBar) findViewById(R.id.progressBar);
        progressBar.setIndeterminateTintList(getResources().getColorStateList(R.color.progress));
        progressTv = (TextView) findViewById(R.id.progressTv);
        msgTv = (TextView) findViewById(R.id.msgTv);
        progressTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        msgTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        setProgress(-1);
        setMsg(null);
    }

    @Override
    public View binding(Dialog dialog) {
        this.dialog = dialog;
        return this;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // For example, 42 shows "42%"; -1 still sets the text "-1%", but the next line hides it.
        progressTv.setText(progress + "%");
        progressTv.setVisibility(progress < 0 ? GONE : VISIBLE);

    }

    public void setMsg(String msg) {
        // null is stored as "", and an empty message hides the line, so setMsg(null) and
        // setMsg("") both hide it.
        this.msg = msg == null ? "" : msg;
        msgTv.setText(this.msg);
        msgTv.setVisibility(TextUtils.isEmpty(this.msg) ? GONE : VISIBLE);
    }

    public interface Callback {
        String getTitle();

        String getText();

        void setText(String text);
    }
}
