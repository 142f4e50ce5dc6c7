/*
 * Supplies the task list's status choices to the inherited filter view; the three constructors
 * only forward to TaskFilterView, so the list below is all this subclass adds.
 */
package com.galmera.diandianmanagea.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.galmera.diandianmanagea.enums.TaskFilterEnum;

import java.util.Arrays;
import java.util.List;

public class TaskListFilterView extends TaskFilterView {
    public TaskListFilterView(@NonNull Context context) {
        super(context);
    }

    public TaskListFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskListFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected List<TaskFilterEnum> getStatusConditions() {
        // Five statuses in this order; Arrays.asList returns a fixed-size list, so adding or
        // removing entries on it throws UnsupportedOperationException.
        return Arrays.asList(TaskFilterEnum.STATUS_ALL, TaskFilterEnum.STATUS_COMPLETE, TaskFilterEnum.STATUS_GOING, TaskFilterEnum.STATUS_MINE, TaskFilterEnum.STATUS_UNDO);
    }
}
