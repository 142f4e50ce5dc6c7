/*
 * Collects a car plate string from one text field and hands it back to the activity that started
 * this one. Tapping the confirm button and pressing an editor action on the field both end in
 * onClick. onClick validates the text and either shows a toast or sets the result and finishes.
 * The layout only has to provide the title bar, the field and the button.
 */
package com.lorvetro.evop.ui.zbarcode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvetro.evop.ui.R;
import com.lorvetro.evop.ui.fmk.BaseActivity;
import com.lorvetro.evop.ui.view.TitleBarView;
import com.lorvetro.evop.utils.T;

/**
 * Once the plate field is non-empty, returns the plate as RESULT_OK with the extra "carPlate" and
 * closes itself. Otherwise it shows a toast and stays open.
 */
public class InputCarPlateActivity extends BaseActivity implements View.OnClickListener {

    private TitleBarView titleBar;
    private EditText numberEt;
    private TextView confirmBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_pile_number);

        // findViewById returns null if the layout lacks one of these ids, so the title setup below
        // would throw.
        titleBar = (TitleBarView) findViewById(R.id.titleBar);
        titleBar.getTitleTv().setText("输入车牌编号");
        numberEt = (EditText) findViewById(R.id.numberEt);
        confirmBtn = (TextView) findViewById(R.id.confirmBtn);

        confirmBtn.setOnClickListener(this);

        // Any IME action, or releasing the Enter key, confirms the input.
        numberEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the action, so the keyboard does not also run its own
                // default behaviour. For the Enter key, only the key-up event matches through the
                // event check.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || actionId == EditorInfo.IME_NULL
                        || actionId == EditorInfo.IME_ACTION_NONE
                        || actionId == EditorInfo.IME_ACTION_PREVIOUS
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_UP == event.getAction())) {
                    // performClick sends the action through onClick, so validation and the result
                    // stay in one place.
                    confirmBtn.performClick();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {

        if (view == confirmBtn) {

            boolean isLegal;

            // TextUtils.isEmpty only checks for zero length, so input such as " " counts as legal
            // and is returned as is.
            if (TextUtils.isEmpty(numberEt.getText().toString())) {
                isLegal = false;
            } else {
                isLegal = true;
            }

            if (!isLegal) {
                T.showShort(this, "请输入车牌编号");
                return;
            }

            // setResult must come before finish so the caller's onActivityResult receives
            // RESULT_OK with the "carPlate" extra.
            setResult(RESULT_OK, new Intent().putExtra("carPlate", numberEt.getText().toString()));
            finish();
        }
    }
}
