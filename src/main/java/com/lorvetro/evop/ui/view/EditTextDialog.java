/*
 * Builds a bottom-anchored, undimmed dialog holding a title, one text field and a confirm button,
 * all filled from a Callback when it is not null. showDialog wraps this view in a ViewDialog and
 * then raises the keyboard for the field. binding stores the Dialog it receives so the confirm
 * click can dismiss it later. On confirm, the trimmed text goes to Callback.setText, and the
 * dialog closes only when that returns true; with no callback the button just closes it.
 */
package com.lorvetro.evop.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvetro.evop.ui.R;
import com.lorvetro.evop.utils.Utils;

public class EditTextDialog extends FrameLayout implements ViewDialog.ViewDialogCallback, View.OnClickListener {

    private Dialog dialog;

    private Callback callback;

    private TextView titleTv;

    public interface Callback {
        String getTitle();

        String getText();

        String getHint();

        String getButtonText();

        boolean setText(String text);
    }

    private EditText editText;
    private TextView confirmBtn;
    /**
     * Defaults to plain text; the three-argument constructor overwrites it before init, which
     * applies it to the field only once.
     */
    private int inputType = InputType.TYPE_CLASS_TEXT;

    public EditTextDialog(@NonNull Context context, Callback callback) {
        super(context);
        this.callback = callback;
        init();
    }

    public EditTextDialog(@NonNull Context context, Callback callback, int inputType) {
        super(context);
        this.callback = callback;
        this.inputType = inputType;
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_edittext_dialog, this);
        titleTv = (TextView) findViewById(R.id.titleTv);
        editText = (EditText) findViewById(R.id.editText);
        editText.setInputType(inputType);
        confirmBtn = (TextView) findViewById(R.id.confirmBtn);
        if (callback != null) {
            editText.setHint(callback.getHint());
            editText.setText(callback.getText());
            titleTv.setText(callback.getTitle());
            String buttonText = callback.getButtonText();
            // An empty or null label from the callback falls back to the fixed built-in label.
            confirmBtn.setText(TextUtils.isEmpty(buttonText) ? "确定" : buttonText);
        }
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public View binding(Dialog dialog) {
        this.dialog = dialog;
        return this;
    }

    @Override
    public void onClick(View view) {
        if (view == confirmBtn) {
            if (callback != null) {
                // A false result keeps the dialog open, so the callback can reject input; for
                // example, "  " arrives as "" after trim().
                if (callback.setText(editText.getText().toString().trim())) {
                    // dialog is only set once binding has run; before that a click reaches the
                    // callback but closes nothing.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            } else {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    public void showDialog() {
        new ViewDialog(getContext(), this) {

            @Override
            public boolean getDimEnabled() {
                return false;
            }

            @Override
            public int getGravity() {
                return Gravity.BOTTOM;
            }
        }.show();
        // The keyboard request is posted and delayed 10 ms, so it runs after show() has returned
        // and the current message has finished, not inline.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.showInputMethod(getContext(), editText);
            }
        }, 10L);
    }
}
