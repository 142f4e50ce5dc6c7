/*
 * Backs a ListView or GridView with the adapter's own copy of the items plus a separate list of
 * selected items. getView gets a row through ListViewHolder.get and hands it to the subclass's
 * binding, which must draw the item and can read isSelected and isEditable. Selection is keyed by
 * the item itself, not the row, so positions are turned into items with getItem before each
 * lookup. Most mutators end with notifyDataSetChanged so the view redraws, even when nothing
 * changed.
 */
package com.lorvetro.evop.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView的适配器，与AbsRecyclerAdapter有相同的数据和选择操作
 *
 * @param <T> 数据元素的类型
 */
public abstract class AbsBaseAdapter<T> extends BaseAdapter implements IListAdapter<T> {
    /**
     * Used by getView to build or reuse row views through ListViewHolder.
     */
    protected Context context;

    // Selection is tracked by equals(), as in AbsRecyclerAdapter.
    private List<T> itemDatas = new ArrayList<>();

    /**
     * Kept in the order items were selected; select only adds items found in itemDatas and never
     * adds one twice.
     */
    private List<T> selectedItems = new ArrayList<>();

    /**
     * Only stored here; binding implementations read it through isEditable() to draw an edit
     * state.
     */
    private boolean isEditable = false;
    /**
     * Read only by select(T), which clears the earlier selection when this is true.
     */
    private boolean isSingleSelect = false;

    //列表项根视图的布局文件ID
    private int layoutId;

    /**
     * The given list is copied into the adapter's own list, and null gives an empty list.
     */
    public AbsBaseAdapter(Context context, List<T> itemDatas, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        if (itemDatas != null) {
            this.itemDatas.addAll(itemDatas);
        }
    }

    @Override
    public int getCount() {
        return itemDatas.size();
    }

    @Override
    public T getItem(int position) {
        return itemDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when items are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is passed on, so binding must set every child's state; values
        // from the row's previous item otherwise stay.
        ListViewHolder listViewHolder = ListViewHolder.get(context, convertView, parent, layoutId, position);
        // binding receives the holder's view rather than the convertView argument, which may be
        // null.
        binding(position, listViewHolder.getConvertView(), listViewHolder, getItem(position));
        return listViewHolder.getConvertView();
    }

    @Override
    public abstract void binding(int position, View convertView, IViewHolder holder, T itemData);

    public void setItems(List<T> items) {
        // The entries are copied, so later changes to the caller's list do not reach the adapter.
        itemDatas.clear();
        if (items != null) {
            itemDatas.addAll(items);
        }
        // Called even for null input, so setItems(null) empties the rows on screen.
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        if (items != null) {
            itemDatas.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * position must be from 0 to getCount(), or addAll throws IndexOutOfBoundsException.
     */
    public void addItems(List<T> items, int position) {
        if (items != null) {
            // Inserts before the item at position; e.g. position 0 puts the new items first.
            itemDatas.addAll(position, items);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        // Null items are dropped, so addItem never stores a null.
        if (item != null) {
            itemDatas.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made through it are not announced to the view.
     */
    public List<T> getItems() {
        return itemDatas;
    }

    public void clear() {
        itemDatas.clear();
        selectedItems.clear();
    }

    public boolean remove(T item) {
        boolean result = false;
        // contains comes first, so an unknown item returns false with no redraw.
        if (item != null && itemDatas.contains(item)) {
            // Dropped from the selection first, so the selection keeps no item that is no longer
            // listed.
            selectedItems.remove(item);
            // Only the first equal entry is removed when the list holds duplicates.
            result = itemDatas.remove(item);
            notifyDataSetChanged();
        }
        return result;
    }

    /**
     * Returns the live list, so changes made through it are not announced to the view.
     */
    public List<T> getSelectedItems() {
        return selectedItems;
    }

    public void select(int position) {
        // Out-of-range positions are ignored; e.g. select(-1) or select(getCount()) does nothing.
        if (position >= 0 && position < getCount()) {
            select(getItem(position));
        }
    }

    public void select(T item) {
        if (item != null && itemDatas.contains(item) && !selectedItems.contains(item)) {
            // In single-select mode a new item replaces the previous selection.
            if (isSingleSelect) {
                selectedItems.clear();
            }
            selectedItems.add(item);
        }
        // Redraws even when the item was already selected or not found.
        notifyDataSetChanged();
    }

    public void deselect(int position) {
        if (position >= 0 && position < getCount()) {
            // Removes by equals, so with equal items at rows 0 and 2, select(0) makes
            // isSelected(2) true and deselect(2) clears both.
            selectedItems.remove(getItem(position));
            notifyDataSetChanged();
        }
    }

    public boolean isSelected(int position) {
        // The range check comes first so getItem is never called with a bad position.
        return position >= 0 && position < getCount() && selectedItems.contains(getItem(position));
    }

    public void setSingleSelect(boolean isSingleSelect) {
        // Turning single-select on keeps an existing multiple selection; only the next select call
        // clears it.
        this.isSingleSelect = isSingleSelect;
    }

    public void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
        // Redraws so each row's binding can pick up the new state.
        notifyDataSetChanged();
    }

    public boolean isEditable() {
        return isEditable;
    }
}
