package com.galmera.diandianmanagea.keyboard_num;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A plain number pad built in code: rows of keys 1-9, then close, 0 and delete, then a wide
 * confirm key. Key presses go to the OnKeyClickListener; KeyboardNumUtil handles them.
 */
public class CustomNumKeyboardView extends LinearLayout {

    public static final String KEY_DELETE = "删除";
    public static final String KEY_CLOSE = "关闭";
    public static final String KEY_CONFIRM = "确定";

    private static final String[][] KEYS = {
            {"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {KEY_CLOSE, "0", KEY_DELETE}, {KEY_CONFIRM}};

    private OnKeyClickListener onKeyClickListener;

    public CustomNumKeyboardView(Context context) {
        super(context);
        init();
    }

    public CustomNumKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        for (String[] keys : KEYS) {
            LinearLayout row = new LinearLayout(getContext());
            for (String key : keys) {
                Button button = new Button(getContext());
                button.setText(key);
                button.setOnClickListener(v -> {
                    if (onKeyClickListener != null) {
                        onKeyClickListener.onKeyClick(key);
                    }
                });
                row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnKeyClickListener(OnKeyClickListener onKeyClickListener) {
        this.onKeyClickListener = onKeyClickListener;
    }

    public interface OnKeyClickListener {
        /**
         * key is a digit or one of KEY_DELETE, KEY_CLOSE and KEY_CONFIRM.
         */
        void onKeyClick(String key);
    }
}
