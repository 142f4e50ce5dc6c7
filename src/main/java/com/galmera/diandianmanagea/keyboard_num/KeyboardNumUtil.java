/*
 * Connects a number pad view to one EditText and an optional listener. The constructor gives
 * onKeyClick to the pad; attachEditText sets the target field, and showNumKeyboard hides the
 * system keyboard and shows the pad. Close and confirm go to the listener; the other keys change
 * the field.
 */
package com.galmera.diandianmanagea.keyboard_num;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

/**
 * Joins a CustomNumKeyboardView to an EditText: number keys append to the text, delete removes
 * its last character, and the listener hears each change, confirm and close.
 */
public class KeyboardNumUtil {

    private Activity activity;
    private CustomNumKeyboardView keyboardView;
    private EditText editText;
    private NumKeyboardListener numKeyboardListener;

    public KeyboardNumUtil(Activity activity, CustomNumKeyboardView keyboardView) {
        this.activity = activity;
        this.keyboardView = keyboardView;
        // Any listener already set on the pad is replaced.
        keyboardView.setOnKeyClickListener(this::onKeyClick);
    }

    public void attachEditText(EditText editText) {
        this.editText = editText;
        // Input comes from the number pad only, so tapping the field opens no system keyboard.
        editText.setInputType(InputType.TYPE_NULL);
    }

    public void setNumKeyboardListener(NumKeyboardListener numKeyboardListener) {
        this.numKeyboardListener = numKeyboardListener;
    }

    public void showNumKeyboard() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        keyboardView.setVisibility(View.VISIBLE);
    }

    private void onKeyClick(String key) {
        if (CustomNumKeyboardView.KEY_CLOSE.equals(key)) {
            // Close hides the pad; confirm below leaves it visible.
            keyboardView.setVisibility(View.GONE);
            if (numKeyboardListener != null) {
                numKeyboardListener.onClose();
            }
        } else if (CustomNumKeyboardView.KEY_CONFIRM.equals(key)) {
            if (numKeyboardListener != null) {
                numKeyboardListener.onConfirm();
            }
        } else if (editText != null) {
            Editable text = editText.getText();
            if (!CustomNumKeyboardView.KEY_DELETE.equals(key)) {
                text.append(key);
            } else if (text.length() > 0) {
                text.delete(text.length() - 1, text.length());
            }
            editText.setSelection(text.length());
            if (numKeyboardListener != null) {
                // For example, "12" followed by delete reports "1", and "1" followed by 5 reports
                // "15".
                numKeyboardListener.onNumberChanged(text.toString());
            }
        }
    }

    public interface NumKeyboardListener {
        void onClose();

        void onConfirm();

        void onNumberChanged(String num);
    }
}
