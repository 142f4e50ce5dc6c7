/*
 * Horizontal scroll view that lets content be dragged up to 200 pixels past either end and scales
 * every scroll step to 40% unless the step lands exactly on an edge.
 */
package com.lorvetro.evop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class OverHorizontalScrollView extends HorizontalScrollView {

    /**
     * Replaces whatever maxOverScrollX the framework passes in, so the over-scroll distance is
     * fixed at 200 regardless of the view's own setting.
     */
    private static final int MAX_SCROLL = 200;
    private static final float SCROLL_RATIO = 0.4f;// 阻尼系数

    public OverHorizontalScrollView(Context context) {
        super(context);
    }

    public OverHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // A step ending exactly at 0 or at scrollRangeX passes unchanged; any other step is scaled
        // and truncated toward zero, e.g. deltaX 10 becomes 4 and deltaX 3 becomes 1.
        return super.overScrollBy(scrollX + deltaX == 0 || scrollX - scrollRangeX + deltaX == 0 ? deltaX : (int) (deltaX * SCROLL_RATIO), deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, MAX_SCROLL, maxOverScrollY, isTouchEvent);
    }
}
