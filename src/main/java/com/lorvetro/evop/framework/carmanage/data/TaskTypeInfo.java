/*
 * Pairs a task type id with its name through plain accessors; TaskCountInfo carries the same two
 * fields plus a count.
 */
package com.lorvetro.evop.framework.carmanage.data;

import java.io.Serializable;

/**
 * A task type, as TaskTypeEnum lists them.
 */
public class TaskTypeInfo implements Serializable {

    /**
     * Boxed Long, null until set.
     */
    private Long taskTypeId;

    private String taskTypeName;

    public Long getTaskTypeId() {
        return taskTypeId;
    }

    public void setTaskTypeId(Long taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }
}
