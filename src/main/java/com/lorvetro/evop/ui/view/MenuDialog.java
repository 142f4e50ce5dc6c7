/*
 * A centred, dimmed dialog whose content is a PullDownListView built from the given items and item
 * click listener. Items can be given as varargs or as a List. The two shorter constructors turn
 * off both checking and multiple checking. show() displays it non-cancelable through show(false).
 */
package com.lorvetro.evop.ui.view;

import android.content.Context;
import android.view.Gravity;

import java.util.List;

public class MenuDialog<T> extends ViewDialog {
    /**
     * Passing one List picks the List overload over this varargs one, so the list is not wrapped
     * as a single item.
     */
    public MenuDialog(Context context, PullDownListView.OnItemClickListener<T> onItemClickListener, T... items) {
        this(context, false, false, onItemClickListener, items);
    }

    public MenuDialog(Context context, PullDownListView.OnItemClickListener<T> onItemClickListener, List<T> items) {
        this(context, false, false, onItemClickListener, items);
    }

    public MenuDialog(Context context, boolean checkedAble, boolean multiChecked, PullDownListView.OnItemClickListener<T> onItemClickListener, T... items) {
        super(context, new PullDownListView(context, checkedAble, multiChecked, onItemClickListener, items));
    }

    public MenuDialog(Context context, boolean checkedAble, boolean multiChecked, PullDownListView.OnItemClickListener<T> onItemClickListener, List<T> items) {
        super(context, new PullDownListView(context, checkedAble, multiChecked, onItemClickListener, items));
    }

    @Override
    public void show() {
        super.show(false);
    }

    @Override
    public boolean getDimEnabled() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
