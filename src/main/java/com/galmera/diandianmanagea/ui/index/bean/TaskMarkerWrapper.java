package com.galmera.diandianmanagea.ui.index.bean;

import com.lorvetro.evop.framework.carmanage.data.TaskBillInfo;

import java.io.Serializable;

/**
 * A task together with the icon of its map marker. Kept on the marker and passed to
 * TaskSelectActivity as an Intent extra.
 */
public class TaskMarkerWrapper implements Serializable {

    private TaskBillInfo taskBillInfo;

    private int iconResId;

    public TaskMarkerWrapper(TaskBillInfo taskBillInfo, int iconResId) {
        this.taskBillInfo = taskBillInfo;
        this.iconResId = iconResId;
    }

    public TaskBillInfo getTaskBillInfo() {
        return taskBillInfo;
    }

    public int getIconResId() {
        return iconResId;
    }
}
