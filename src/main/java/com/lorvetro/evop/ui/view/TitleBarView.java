package com.lorvetro.evop.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvetro.evop.ui.R;

/**
 * Title bar with a back button, a centered title and a right text. The back button presses back on
 * its Activity, which finishes it unless the screen handles back itself. The right text is hidden
 * until it is given, either by the layout attribute titleBarRightText or by the screen.
 */
public class TitleBarView extends FrameLayout {

    private ImageView backBtn;
    private TextView titleTv;
    private TextView rightTv;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);
        backBtn = (ImageView) findViewById(R.id.titleBarBackBtn);
        titleTv = (TextView) findViewById(R.id.titleBarTitleTv);
        rightTv = (TextView) findViewById(R.id.titleBarRightTv);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        titleTv.setText(a.getString(R.styleable.TitleBarView_titleBarTitle));
        String rightText = a.getString(R.styleable.TitleBarView_titleBarRightText);
        a.recycle();
        if (!TextUtils.isEmpty(rightText)) {
            rightTv.setText(rightText);
            rightTv.setVisibility(VISIBLE);
        }

        backBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
    }

    public ImageView getBackBtn() {
        return backBtn;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public TextView getRightTv() {
        return rightTv;
    }
}
