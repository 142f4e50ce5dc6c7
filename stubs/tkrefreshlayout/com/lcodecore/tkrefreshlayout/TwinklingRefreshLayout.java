// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): a FrameLayout around one content view, with no pull gestures.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * startRefresh and startLoadMore (the pull-up a user would make) call the listener at once; the
 * header or bottom view shows until the matching finish call.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    private View headerView;
    private View bottomView;

    public TwinklingRefreshLayout(Context context) {
        super(context);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setHeaderView(View view) {
        headerView = replace(headerView, view, Gravity.TOP);
    }

    public void setBottomView(View view) {
        bottomView = replace(bottomView, view, Gravity.BOTTOM);
    }

    private View replace(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /**
     * Also works with refresh disabled: only the pull-down gesture is switched off.
     */
    public void startRefresh() {
        show(headerView, true);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /**
     * Test hook: the user pulls up at the end of the list. Does nothing when load more is disabled.
     */
    public void startLoadMore() {
        if (!enableLoadmore) {
            return;
        }
        show(bottomView, true);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        show(headerView, false);
    }

    public void finishLoadmore() {
        show(bottomView, false);
    }

    private void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /**
     * The stand-in has no pull-down gesture to switch off.
     */
    public void setEnableRefresh(boolean enable) {
    }
}
