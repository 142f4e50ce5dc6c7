// Stands in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (a one-column option picker).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * A plain dialog listing the options by their toString(); tapping a row closes it and calls the
 * listener with the row's index.
 */
public class OptionsPickerView {

    private Context context;
    private OnOptionsSelectListener listener;
    private int titleBgColor;
    private int contentTextSize;
    private List<?> options;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int titleBgColor, int contentTextSize) {
        this.context = context;
        this.listener = listener;
        this.titleBgColor = titleBgColor;
        this.contentTextSize = contentTextSize;
    }

    public void setPicker(List<?> options) {
        this.options = options;
    }

    public void show() {
        TextView title = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        title.setBackgroundColor(titleBgColor);
        title.setText("请选择");
        ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_1, options.toArray()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextSize(contentTextSize);
                return row;
            }
        };
        // Unlike the library's wheel picker, this dialog has no cancel or confirm buttons, and
        // closing it without tapping a row calls nothing.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setAdapter(adapter, (d, which) -> listener.onOptionsSelect(which, 0, 0, ((AlertDialog) d).getListView()))
                .create();
        dialog.show();
    }
}
