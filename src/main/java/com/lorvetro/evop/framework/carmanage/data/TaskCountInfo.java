package com.lorvetro.evop.framework.carmanage.data;

import java.io.Serializable;

/**
 * The number of tasks of one type: an element of TaskIndexInfo.taskNumList.
 */
public class TaskCountInfo implements Serializable {

    /**
     * Task type id, as in TaskTypeEnum.
     */
    private Long taskTypeId;

    private String taskTypeName;

    private Integer taskNum;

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

    public Integer getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(Integer taskNum) {
        this.taskNum = taskNum;
    }
}
