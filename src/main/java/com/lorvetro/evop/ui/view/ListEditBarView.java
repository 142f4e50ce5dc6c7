/*
 * Wraps the view_list_edit_bar layout in a FrameLayout so it can be placed as a single view; every
 * constructor inflates that layout, and the class adds no behaviour of its own.
 */
package com.lorvetro.evop.ui.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lorvetro.evop.ui.R;

public class ListEditBarView extends FrameLayout {
    public ListEditBarView(@NonNull Context context) {
        super(context);
        init();
    }

    public ListEditBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ListEditBarView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Passing this as the root attaches the inflated layout as a child of this FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_list_edit_bar, this);

    }
}
