// Stands in for zxinglibrary's com.yzq.zxinglibrary.android.CaptureActivity (QR scanner): the code is typed instead of scanned.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Returns RESULT_OK with the typed text under "codedContent"; Back returns RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The zxingConfig extra is never read, so its settings change nothing here.
        super.onCreate(savedInstanceState);
        final EditText editText = new EditText(this);
        editText.setHint("二维码内容");
        editText.setSingleLine();
        Button button = new Button(this);
        button.setText("确定");
        button.setOnClickListener(v -> {
            String content = editText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("codedContent", content));
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(editText);
        layout.addView(button);
        setContentView(layout);
    }
}
