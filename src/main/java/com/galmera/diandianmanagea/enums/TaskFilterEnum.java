/*
 * Filter options for task lists, grouped by prefix into task type, status and sort. Each option
 * pairs a display name with an Integer code, and null stands for the group's "all" entry.
 */
package com.galmera.diandianmanagea.enums;

import java.io.Serializable;

public enum TaskFilterEnum implements Serializable,IFilterType{
    TYPE_ALL("全部任务",null),
    TYPE_CHARGE("充电任务",1),
    TYPE_PREPARE("调度任务",2),
    TYPE_DISPATCH("整备任务",3),
    STATUS_ALL("全部状态",null),
    STATUS_UNDO("待分配",1),
    STATUS_MINE("已领取",2),
    STATUS_GOING("进行中",3),
    STATUS_COMPLETE("已完成",4),
    /**
     * Sort codes differ from FilterCondition: distance is 2 here but 1 there.
     */
    SORT_ALL("综合排序",null),
    SORT_BATTERY("电量排序",1),
    SORT_DISTANCE("距离排序",2),
    SORT_LONGTIME("长时间未处理",3);

    private String typeName;
    private Integer type;

    TaskFilterEnum(final String typeName, final Integer type) {
        this.typeName = typeName;
        this.type = type;
    }

    /**
     * Prints both fields, unlike TaskTypeEnum, whose toString gives only the name.
     */
    @Override
    public String toString() {
        return "TaskFilterEnum{" +
                "typeName='" + typeName + '\'' +
                ", type=" + type +
                '}';
    }

    @Override
    public String getTypeName() {
        return typeName;
    }

    public Integer getType() {
        return type;
    }
}
