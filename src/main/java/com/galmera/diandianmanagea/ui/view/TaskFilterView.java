/*
 * Task-list version of the filter bar. It supplies fixed type, status and sort conditions from
 * TaskFilterEnum and builds the group helper when attached to a window. It exposes the chosen
 * conditions as integer codes. setDefault preselects conditions, and each getter returns null for
 * a part nothing has been chosen for.
 */
package com.galmera.diandianmanagea.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.galmera.diandianmanagea.enums.IFilterType;
import com.galmera.diandianmanagea.enums.TaskFilterEnum;
import com.galmera.diandianmanagea.serivce.RadioGroupHepler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：任务自定义过滤（筛选）view
 */
public class TaskFilterView extends FilterView<TaskFilterEnum> {

    public TaskFilterView(@NonNull Context context) {
        super(context);
    }

    public TaskFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new helper is built on each attach, and its group names match the strings FilterView
        // switches on. FilterView's click, show-state and dismiss handlers depend on it, so they
        // work only after attach.
        radioGroupHepler = new RadioGroupHepler(this);
        List<View> typeViews = new ArrayList<>();
        typeViews.add(tv_order_type);
        typeViews.add(img_order_type);
        List<View> statusViews = new ArrayList<>();
        statusViews.add(tv_order_status);
        statusViews.add(img_order_status);
        List<View> sortViews = new ArrayList<>();
        sortViews.add(tv_order_sort);
        sortViews.add(img_order_sort);
        radioGroupHepler.addGroup("type", typeViews);
        radioGroupHepler.addGroup("status", statusViews);
        radioGroupHepler.addGroup("sort", sortViews);
    }

    @Override
    protected void init() {
        super.init();
        // super.init must run first because it binds tv_order_type; this then sets the type
        // header's starting text.
        tv_order_type.setText("\u5168\u90e8\u4efb\u52a1");
    }

    /**
     * 设置默认选择
     *
     * @param obj1
     * @param obj2
     * @param obj3
     */
    public void setDefault(IFilterType obj1, IFilterType obj2, IFilterType obj3) {
        // Each value is routed by its own name prefix, so the argument order does not decide which
        // header it fills, and null arguments are skipped.
        setSelect(obj1);
        setSelect(obj2);
        setSelect(obj3);
    }

    @Override
    protected List<TaskFilterEnum> getTypeConditions() {
        // FilterView reads each of these lists once, when the matching dialog is first opened, and
        // hands it to that dialog.
        return Arrays.asList(
                TaskFilterEnum.TYPE_ALL,
                TaskFilterEnum.TYPE_CHARGE,
                TaskFilterEnum.TYPE_DISPATCH,
                TaskFilterEnum.TYPE_PREPARE
        );
    }

    @Override
    protected List<TaskFilterEnum> getStatusConditions() {
        return Arrays.asList(
                TaskFilterEnum.STATUS_ALL,
                TaskFilterEnum.STATUS_COMPLETE,
                TaskFilterEnum.STATUS_GOING,
                TaskFilterEnum.STATUS_MINE
        );
    }

    @Override
    protected List<TaskFilterEnum> getSortConditions() {
        return Arrays.asList(
                TaskFilterEnum.SORT_ALL,
                TaskFilterEnum.SORT_BATTERY,
                TaskFilterEnum.SORT_DISTANCE,
                TaskFilterEnum.SORT_LONGTIME
        );
    }

    /**
     * 获取所选类型字段
     *
     * @return
     */
    public Integer getTypeField() {
        // Returns the code of the chosen type, or null if no type has been set through setDefault
        // or a dialog.
        return null == selectType ? null : selectType.getType();
    }

    /**
     * 获取所选状态字段
     *
     * @return
     */
    public Integer getStatusField() {
        return null == selectStatus ? null : selectStatus.getType();
    }

    /**
     * 获取所选排序字段
     *
     * @return
     */
    public Integer getSortField() {
        return null == selectSort ? null : selectSort.getType();
    }
}
