/*
 * Grid that lays out every row at full height and toggles an item's selection on each tap through
 * select or deselect on its adapter, which must be an AbsBaseAdapter or the cast in onItemClick
 * fails.
 */
package com.galmera.diandianmanagea.bis.amap.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lorvetro.evop.ui.adapter.AbsBaseAdapter;

public class GradeGridView extends GridView implements AdapterView.OnItemClickListener {
    public GradeGridView(Context context) {
        super(context);
        init();
    }

    public GradeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GradeGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOnItemClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a huge size makes the grid measure all its rows instead of
        // scrolling; the size is shifted right by 2 because MeasureSpec keeps the mode in the top
        // two bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AbsBaseAdapter adapter = (AbsBaseAdapter) getAdapter();
        if (adapter.isSelected(position)) {
            adapter.deselect(position);
        } else {
            adapter.select(position);
        }
    }
}
