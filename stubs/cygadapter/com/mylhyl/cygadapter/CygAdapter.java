// Stand-in for CygAdapter (com.mylhyl.cygadapter.CygAdapter): a BaseAdapter over one item layout and a list.
package com.mylhyl.cygadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CygAdapter<T> extends BaseAdapter {

    private final LayoutInflater inflater;
    private final int layoutResId;
    private final List<T> data;

    public CygAdapter(Context context, int layoutResId, List<T> data) {
        this.inflater = LayoutInflater.from(context);
        this.layoutResId = layoutResId;
        this.data = data;
    }

    public abstract void onBindData(CygViewHolder viewHolder, T item, int position);

    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * notify false leaves the list views as they are until the next change is announced.
     */
    public void clear(boolean notify) {
        data.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CygViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, parent, false);
            viewHolder = new CygViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CygViewHolder) convertView.getTag();
        }
        onBindData(viewHolder, getItem(position), position);
        return convertView;
    }
}
