/*
 * Builds the work-order filter bar. The three get…Conditions methods hand the parent FilterView
 * its type, status and sort choices, and onAttachedToWindow links each header label with its icon
 * through a RadioGroupHepler. The parent owns the header views and the selectType, selectStatus
 * and selectSort fields. The getters at the end turn those selections into integer codes, giving
 * null where nothing is selected.
 */
package com.galmera.diandianmanagea.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.galmera.diandianmanagea.enums.FilterCondition;
import com.galmera.diandianmanagea.serivce.RadioGroupHepler;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderFilterView extends FilterView<FilterCondition> {
    public WorkOrderFilterView(@NonNull Context context) {
        super(context);
    }

    public WorkOrderFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WorkOrderFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new helper replaces any earlier one on each attach, so the groups are registered again
        // every time the view returns to a window. Each group pairs a label with its icon under
        // the key "type", "status" or "sort".
        radioGroupHepler = new RadioGroupHepler(this);

        List<View> typeGroup = new ArrayList<>();
        typeGroup.add(tv_order_type);
        typeGroup.add(img_order_type);

        List<View> statusGroup = new ArrayList<>();
        statusGroup.add(tv_order_status);
        statusGroup.add(img_order_status);

        List<View> sortGroup = new ArrayList<>();
        sortGroup.add(tv_order_sort);
        sortGroup.add(img_order_sort);

        radioGroupHepler.addGroup("type", typeGroup);
        radioGroupHepler.addGroup("status", statusGroup);
        radioGroupHepler.addGroup("sort", sortGroup);
    }

    @Override
    protected List<FilterCondition> getTypeConditions() {
        // The parent receives the types in this order, with type_all first.
        List<FilterCondition> types = new ArrayList<>();
        types.add(FilterCondition.type_all);
        types.add(FilterCondition.type_repair);
        types.add(FilterCondition.type_fault);
        return types;
    }

    @Override
    protected List<FilterCondition> getStatusConditions() {
        List<FilterCondition> statuses = new ArrayList<>();
        statuses.add(FilterCondition.status_all);
        statuses.add(FilterCondition.status_mine);
        statuses.add(FilterCondition.status_going);
        statuses.add(FilterCondition.status_complete);
        return statuses;
    }

    @Override
    protected List<FilterCondition> getSortConditions() {
        List<FilterCondition> sorts = new ArrayList<>();
        sorts.add(FilterCondition.sort_all);
        sorts.add(FilterCondition.sort_distance);
        sorts.add(FilterCondition.sort_longtime);
        return sorts;
    }

    public Integer getTypeField() {
        return selectType == null ? null : selectType.getType();
    }

    /**
     * Follows the same pattern as getTypeField; the three getters read separate selections, so any
     * one can be null while the others are set.
     */
    public Integer getStatusField() {
        return selectStatus == null ? null : selectStatus.getType();
    }

    public Integer getSortField() {
        return selectSort == null ? null : selectSort.getType();
    }
}
