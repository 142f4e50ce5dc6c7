package com.lorvetro.evop.ui.adapter;

import android.view.View;

/**
 * 列表适配器的数据绑定接口
 *
 * @param <T> 数据元素的类型
 */
public interface IListAdapter<T> {
    /**
     * Shows itemData in the row view convertView, whose child views are reached through holder.
     */
    void binding(int position, View convertView, IViewHolder holder, T itemData);
}
