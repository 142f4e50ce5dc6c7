/*
 * Builds a centered, undimmed dialog whose content is this view: one text field and one button,
 * both filled from a Callback when one is given. binding stores the Dialog it is given and returns
 * this view as the content. A button click hands the trimmed input to the callback, whose boolean
 * result decides whether the dialog closes; without a callback any click closes it. showDialog
 * opens the dialog and then requests the soft keyboard for the field.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lorvetro.evop.ui.R;
import com.lorvetro.evop.utils.Utils;

public class PrintTagDialog extends FrameLayout implements ViewDialog.ViewDialogCallback, View.OnClickListener
{
    /**
     * Set only by binding; while it is null, clicks dismiss nothing.
     */
    private Dialog dialog;
    private Callback callback;
    private Button btnPrint;
    private EditText editText;
    /**
     * Defaults to plain text; the three-argument constructor overrides it before init applies it
     * to the field.
     */
    private int inputType = InputType.TYPE_CLASS_TEXT;


    public PrintTagDialog(@NonNull Context context, Callback callback) {
        super(context);
        this.callback = callback;
        init();
    }

    public PrintTagDialog(@NonNull Context context, Callback callback, int inputType) {
        super(context);
        this.callback = callback;
        // Must be assigned before init, because init reads it when configuring the field.
        this.inputType = inputType;
        init();
    }


    private void init()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.view_print_tag_dialog, this);
        editText = (EditText)findViewById(R.id.edit_pics);
        editText.setInputType(inputType);

        btnPrint = (Button)findViewById(R.id.btn_print);

        // Without a callback the field and button keep the hint, text and label from the layout.
        if (null != callback)
        {
            editText.setHint(callback.getHint());
            editText.setText(callback.getText());
            String buttonText = callback.getButtonText();

            // A null or empty button text falls back to the default print-label caption.
            btnPrint.setText(TextUtils.isEmpty(buttonText) ? "打印标签" : buttonText);
        }

        btnPrint.setOnClickListener(this);
    }

    @Override
    public View binding(Dialog dialog)
    {
        this.dialog = dialog;

        return this;
    }

    @Override
    public void onClick(View v)
    {
        if (null != callback)
        {
            // Surrounding whitespace is trimmed before the callback sees the input; returning
            // false leaves the dialog open with the typed text intact.
            boolean isDismiss = callback.onResultStr(editText.getText().toString().trim());

            if (isDismiss)
            {
                if(null != dialog)
                {
                    dialog.dismiss();
                }
            }
        }
        else
        {
            // With no callback the button only closes the dialog.
            if (null != dialog)
            {
                dialog.dismiss();
            }
        }
    }

    public void showDialog()
    {
         // The anonymous subclass turns off background dimming and centers the dialog on screen.
         new ViewDialog(getContext(), this)
        {
            @Override
            public boolean getDimEnabled() {return false;}

            @Override
            public int getGravity() {return Gravity.CENTER;}

        }.show();

        // The keyboard request is posted on this view to run 10 ms after show is called.
        postDelayed(new Runnable()
        {
            @Override
            public void run()
            {

                Utils.showInputMethod(getContext(), editText);
            }
        }, 10);
    }

    /**
     * Supplies the initial hint, text and button label and receives the result; init reads only
     * getHint, getText and getButtonText.
     */
    public interface Callback
    {
        String getTitle();
        String getHint();
        String getText();
        String getButtonText();
        boolean onResultStr(String input);
    }
}
