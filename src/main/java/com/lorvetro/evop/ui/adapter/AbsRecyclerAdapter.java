/*
 * Keeps a RecyclerView's items alongside a separate list of selected items, and leaves the drawing
 * of each row to the subclass's binding method. onCreateViewHolder inflates every row from the one
 * layout given to the constructor, and onBindViewHolder passes binding the position, row view,
 * holder and item. Each method that changes items or selection calls notifyDataSetChanged, so the
 * whole list is rebound. Selection is tracked by equals on the items, not by position, so equal
 * items at different positions share one selected state.
 */
package com.lorvetro.evop.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动列表的适配器
 *
 * @param <T> 数据元素的类型
 */
public abstract class AbsRecyclerAdapter<T> extends RecyclerView.Adapter implements IListAdapter<T> {
    protected Context context;

    /**
     * Backs getItemCount and getItem; getItems returns this same list, so changes made through it
     * are not followed by notifyDataSetChanged.
     */
    private List<T> itemDatas = new ArrayList<>();

    /**
     * The remove methods and clear also take items out of this list.
     */
    private List<T> selectedItems = new ArrayList<>();

    private boolean isEditable = false;
    /**
     * Only changes how later selections behave; setSingleSelect does not trim a selection that
     * already holds several items.
     */
    private boolean isSingleSelect = false;

    //列表项根视图的布局文件ID
    private int layoutId;

    public AbsRecyclerAdapter(Context context, List<T> itemDatas,
                              int layoutId) {
        this.context = context;
        addAll(itemDatas);
        this.layoutId = layoutId;
    }

    public void addAll(List<T> itemDatas) {
        if (itemDatas != null) {
            this.itemDatas.addAll(itemDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder is a RecyclerViewHolder inflated from layoutId; viewType is passed on, but
        // the layout does not depend on it.
        return RecyclerViewHolder.get(context, parent, viewType, layoutId);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns RecyclerViewHolder instances.
        RecyclerViewHolder holderImp = (RecyclerViewHolder) holder;
        binding(position, holderImp.itemView, holderImp, getItem(position));
    }

    @Override
    public int getItemCount() {
        return itemDatas.size();
    }


    /**
     * 绑定实际的业务数据进行呈现。方法是一个抽象方法，子类需要实现方法来进行实际的业务数据的呈现。
     *
     * @param position   布局项的位置
     * @param convertView 布局项的视图
     * @param holder     通过该对象来获取布局中子视图的引用
     * @param itemData   列表项对应的数据
     */
    @Override
    public abstract void binding(int position, View convertView,
                                 IViewHolder holder, T itemData);


    public void setItems(List<T> items){
        // Clears first so the list is replaced rather than appended to; a null list leaves it
        // empty.
        this.itemDatas.clear();
        if (items!=null){
            itemDatas.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setItem(T item,int position){
        if (position>=0&&position<getItemCount()){
            itemDatas.set(position,item);
            notifyDataSetChanged();
        }
    }

    public void clear(){
        itemDatas.clear();
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public boolean removeItems(List<T> items){
        boolean result = false;
        if (items!=null&&!items.isEmpty()){
            selectedItems.removeAll(items);
            // removeAll drops every element equal to one in items, so duplicates all go; the
            // result is false if none were present.
            result = itemDatas.removeAll(items);
            notifyDataSetChanged();
        }
        return result;
    }

    public List<T> getSelectedItems(){
        return selectedItems;
    }

    public void select(int position){
        if (position>=0&&position<getItemCount()){
            T item = getItem(position);
            // In single-select mode the previous choice is dropped before adding, so one item
            // stays selected; selecting an already selected item changes nothing but still
            // rebinds.
            if (!selectedItems.contains(item)){
                if (isSingleSelect){
                    selectedItems.clear();
                }
                selectedItems.add(item);
            }
            notifyDataSetChanged();
        }
    }

    public T getItem(int position){
        return itemDatas.get(position);
    }

    public void deselect(int position){
        if (position>=0&&position<getItemCount()){
            T item = getItem(position);
            if (selectedItems.contains(item)){
                selectedItems.remove(item);
            }
            notifyDataSetChanged();
        }
    }

    public boolean	selectAll(){
        boolean result = false;
        if (!isSingleSelect){
            // Skips the rebuild when every item is already selected; the result is true in
            // multi-select mode either way, and false in single-select mode, where nothing
            // changes.
            if (!isSelectAll()){
                selectedItems.clear();
                selectedItems.addAll(itemDatas);
            }
            result =true;
            notifyDataSetChanged();
        }
        return result;
    }

    public boolean isSelectAll(){
        // containsAll on an empty item list returns true, so an empty adapter counts as fully
        // selected.
        return selectedItems.containsAll(itemDatas);
    }

    public void deselectAll(){
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public boolean removeSelectedItems(){
        // Removes every item equal to a selected one; the selection is cleared only if something
        // was removed.
        boolean result = itemDatas.removeAll(selectedItems);
        if (result){
            selectedItems.clear();
        }
        notifyDataSetChanged();
        return result;
    }

    public T remove(int position){
        T item = null;
        if (position>=0&&position<getItemCount()){
            // Out-of-range positions return null with no rebind.
            item = itemDatas.remove(position);
            if (selectedItems.contains(item)){
                selectedItems.remove(item);
            }
            notifyDataSetChanged();
        }
        return item;
    }

    public List<T> getItems(){
        return itemDatas;
    }

    public boolean remove(T item){
        boolean result = false;
        if (item!=null&&itemDatas.contains(item)){
            if (isSelected(item)){
                selectedItems.remove(item);
            }
            result = itemDatas.remove(item);
            notifyDataSetChanged();
        }
        return result;
    }

    public boolean reverseSelect(){
        boolean result = false;
        if (!isSingleSelect){
            // Works on a copy so itemDatas is untouched: with items A, B, C and A selected, the
            // copy becomes B, C, which then replaces the selection.
            List<T> tmpItems = new ArrayList<>(itemDatas);
            tmpItems.removeAll(selectedItems);
            selectedItems.clear();
            selectedItems.addAll(tmpItems);
            result =true;
            notifyDataSetChanged();
        }
        return result;
    }

    public void select(T item){
        // Items not in the list are ignored, but the list is rebound in every case.
        if(item!=null&&itemDatas.contains(item)){
            if (!selectedItems.contains(item)){
                if (isSingleSelect){
                    selectedItems.clear();
                }
                selectedItems.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public boolean selectAll(List<T> items){
        boolean result = false;
        if (!isSingleSelect){
            selectedItems.addAll(items);
            result = true;
            notifyDataSetChanged();
        }
        return result;
    }

    public void deselect(T item){
        if (item!=null&&itemDatas.contains(item)&&selectedItems.contains(item)){
            selectedItems.remove(item);
        }
        notifyDataSetChanged();
    }

    public boolean isSelected(int position){
        boolean result = false;
        if (position>=0&&position<getItemCount()){
            T item = getItem(position);
            result = selectedItems.contains(item);
        }
        return result;
    }

    public boolean isSelected(T item){
        boolean result = false;
        // An item not in the list reports false even if it is still in the selection.
        if (item!=null&&itemDatas.contains(item)){
            result = selectedItems.contains(item);
        }
        return result;
    }

    public void setEditable(boolean isEditable){
        // Rebinds every row so that a binding which reads isEditable() redraws in the new mode.
        this.isEditable = isEditable;
        notifyDataSetChanged();
    }

    public boolean isEditable(){
        return isEditable;
    }

    public void setSingleSelect(boolean isSingleSelect) {
        this.isSingleSelect = isSingleSelect;
    }

    public boolean isSingleSelect(){
        return isSingleSelect;
    }

    public void addItems(List<T> items){
        if (items!=null){
            itemDatas.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<T> items,int position){
        if (items!=null){
            // position must lie between 0 and the list size, or ArrayList.addAll throws
            // IndexOutOfBoundsException; a null list adds nothing but still rebinds.
            itemDatas.addAll(position,items);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item){
        if (item!=null){
            itemDatas.add(item);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item,int position){
        if (item!=null){
            itemDatas.add(position,item);
        }
        notifyDataSetChanged();
    }

}
