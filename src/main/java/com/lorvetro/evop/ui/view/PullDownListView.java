/*
 * Lists items through an ArrayAdapter over the given list, using the platform's plain,
 * single-choice or multiple-choice row layout. ViewDialog calls binding to hand over the dialog,
 * and onItemClick reports the position and item, then dismisses unless multiple choice is on.
 */
package com.lorvetro.evop.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

/**
 * List of items shown by their toString(), used as the content of a MenuDialog. With checkedAble
 * the rows carry a single or, with multiChecked, a multiple choice mark. A click reports the item;
 * unless several items may be checked it also closes the dialog.
 */
public class PullDownListView<T> extends ListView implements ViewDialog.ViewDialogCallback, AdapterView.OnItemClickListener {

    private Dialog dialog;
    /**
     * True only when checkedAble is true as well; decides whether a click closes the dialog.
     */
    private boolean multiChecked;
    /**
     * The same list backs the ArrayAdapter, so the clicked position indexes it directly.
     */
    private List<T> items;
    private OnItemClickListener<T> onItemClickListener;

    public PullDownListView(Context context, boolean checkedAble, boolean multiChecked, OnItemClickListener<T> onItemClickListener, T... items) {
        // Arrays.asList wraps the varargs as a fixed-size list.
        this(context, checkedAble, multiChecked, onItemClickListener, Arrays.asList(items));
    }

    public PullDownListView(Context context, boolean checkedAble, boolean multiChecked, OnItemClickListener<T> onItemClickListener, List<T> items) {
        super(context);
        // Without checkedAble the multiChecked flag is ignored; e.g. (false, true) gives plain
        // rows that close the dialog on click.
        this.multiChecked = checkedAble && multiChecked;
        this.items = items;
        this.onItemClickListener = onItemClickListener;
        setBackgroundColor(Color.WHITE);
        int rowLayoutId = android.R.layout.simple_list_item_1;
        if (checkedAble) {
            setChoiceMode(this.multiChecked ? CHOICE_MODE_MULTIPLE : CHOICE_MODE_SINGLE);
            rowLayoutId = this.multiChecked ? android.R.layout.simple_list_item_multiple_choice
                    : android.R.layout.simple_list_item_single_choice;
        }
        setAdapter(new ArrayAdapter<>(context, rowLayoutId, items));
        setOnItemClickListener(this);
    }

    @Override
    public View binding(Dialog dialog) {
        this.dialog = dialog;
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onItemClickListener != null) {
            // The listener runs before any dismiss.
            onItemClickListener.onItemClick(position, items.get(position));
        }
        // Left open in multiple mode so several rows can be toggled; dialog is null until binding
        // runs.
        if (!multiChecked && dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }
}
