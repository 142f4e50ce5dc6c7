/*
 * Builds a white vertical panel with one padded title; show, dismiss and isShow switch and read
 * its visibility, so a caller can toggle it.
 */
package com.galmera.diandianmanagea.ui.index.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Statistics panel of the home screen, toggled by img_statistics. MainActivity gives it no data,
 * so it holds only its title.
 */
public class StatisticsView extends LinearLayout {

    public StatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Converts 16dp to pixels with the screen density, e.g. 16 × 2.0 = 32 px, with the cast
        // truncating any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        TextView title = new TextView(context);
        title.setText("统计");
        title.setTextSize(16);
        title.setTextColor(Color.parseColor("#333333"));
        title.setPadding(padding, padding, padding, padding);
        addView(title);
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the panel also gives up its layout space; isShow then
     * returns false.
     */
    public void dismiss() {
        setVisibility(GONE);
    }
}
