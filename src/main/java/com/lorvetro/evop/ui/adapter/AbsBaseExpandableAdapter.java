/*
 * Base adapter for Android expandable lists. It keeps one flat list of groups and reads children
 * only from groups that implement the nested Group interface; any other group reports no children.
 * Subclasses supply the two binding methods. The final getGroupView and getChildView get a
 * ListViewHolder for the recycled view and layout, pass it with the looked-up data to the binding
 * method, and return the holder's view. Every mutator except isGroupExists ends with
 * notifyDataSetChanged so the list view redraws.
 */
package com.lorvetro.evop.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class AbsBaseExpandableAdapter<G, C> extends BaseExpandableListAdapter implements IExpandableAdapter {

    protected Context context;

    /**
     * Layout resources passed to ListViewHolder.get for group rows and child rows respectively.
     */
    private int groupLayoutId;
    private int childLayoutId;

    /**
     * The only store behind all group lookups and counts. getGroupDatas hands out this same list,
     * so changes made through it skip notifyDataSetChanged.
     */
    private List<G> groupDatas = new ArrayList<>();

    public AbsBaseExpandableAdapter(Context context, int groupLayoutId, int childLayoutId) {
        this.context = context;
        this.groupLayoutId = groupLayoutId;
        this.childLayoutId = childLayoutId;
    }

    /**
     * Ids below are plain positions that shift when groups are inserted or removed, so the adapter
     * reports them as unstable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public G getGroup(int groupPosition) {
        return groupDatas.get(groupPosition);
    }

    @SuppressWarnings("unchecked")
    @Override
    public C getChild(int groupPosition, int childPosition) {
        G group = groupDatas.get(groupPosition);
        // A group that does not implement Group yields null here, and getChildrenCount returns 0
        // for it, so the list view should never ask. The cast is unchecked, so a Group whose
        // children are not of type C fails only where a child is used as C.
        if (group instanceof AbsBaseExpandableAdapter.Group) {
            List<C> children = ((Group<C>) group).getChildren();
            return children.get(childPosition);
        }
        return null;
    }

    /**
     * Final, so subclasses shape rows only through bindingGroupView and bindingChildView.
     */
    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ListViewHolder listViewHolder = ListViewHolder.get(context, convertView, parent, groupLayoutId, groupPosition);
        bindingGroupView(groupPosition, isExpanded, listViewHolder.getConvertView(), parent, listViewHolder,
                getGroup(groupPosition));
        return listViewHolder.getConvertView();
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        // Child rows pass childPosition, which is counted within its own group, not across the
        // whole list.
        ListViewHolder listViewHolder = ListViewHolder.get(context, convertView, parent, childLayoutId, childPosition);
        bindingChildView(groupPosition, childPosition, isLastChild, listViewHolder.getConvertView(), parent,
                listViewHolder, getChild(groupPosition, childPosition));
        return listViewHolder.getConvertView();
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getChildrenCount(int groupPosition) {
        G group = groupDatas.get(groupPosition);
        if (group instanceof AbsBaseExpandableAdapter.Group) {
            List<C> children = ((Group<C>) group).getChildren();
            return children.size();
        }
        return 0;
    }

    @Override
    public int getGroupCount() {
        return groupDatas.size();
    }

    public abstract void bindingGroupView(int groupPosition, boolean isExpanded, View converView, ViewGroup parent,
            ListViewHolder viewHolder, G group);

    public abstract void bindingChildView(int groupPosition, int childPosition, boolean isLastChild, View converView,
            ViewGroup parent, ListViewHolder viewHolder, C child);

    public boolean isGroupExists(G group) {
        // Relies on G's equals, which setGroup also uses to find a match.
        return groupDatas.contains(group);
    }

    public void addGroup(G group) {
        // A null group is dropped without notifying, so getGroup never returns a null added here.
        if (group == null) return;
        groupDatas.add(group);
        notifyDataSetChanged();
    }

    public void addGroups(List<G> groups) {
        // A null list is a no-op without a notify; a non-null list, even an empty one, triggers
        // notifyDataSetChanged.
        if (groups == null) return;
        groupDatas.addAll(groups);
        notifyDataSetChanged();
    }

    public void setGroup(G group) {
        if (group == null) return;
        // Replace or append: the first element equal to the group is overwritten in place, keeping
        // its position, and with no match the group goes to the end. Example: groups [a, b] and
        // setGroup(c) where c.equals(b) gives [a, c].
        int index = groupDatas.indexOf(group);
        if (index < 0) groupDatas.add(group);
        else {
            groupDatas.set(index, group);
        }
        notifyDataSetChanged();
    }

    public void setGroups(List<G> groups) {
        // The list is cleared before the null check, so setGroups(null) empties the adapter and
        // still notifies.
        groupDatas.clear();
        if (groups != null) groupDatas.addAll(groups);
        notifyDataSetChanged();
    }

    public List<G> getGroupDatas(){
        return groupDatas;
    }

    /**
     * Groups implementing this supply the children read by getChild and getChildrenCount; getName
     * is not called in this adapter.
     */
    public interface Group<C> extends Serializable
    {
        String getName();

        List<C> getChildren();
    }
}
