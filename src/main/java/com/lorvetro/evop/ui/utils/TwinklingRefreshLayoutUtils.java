package com.lorvetro.evop.ui.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Header and footer setup for TwinklingRefreshLayout.
 */
public class TwinklingRefreshLayoutUtils {

    /**
     * Puts a "正在刷新..." text above the list while it refreshes and a small spinner below it while
     * more rows load.
     */
    public static void addSinaRefreshViewAndLoadingView(Context context, TwinklingRefreshLayout refreshLayout) {
        TextView headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setPadding(0, 24, 0, 24);
        headerView.setBackgroundColor(Color.WHITE);
        headerView.setText("正在刷新...");
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setBottomView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
    }
}
