/*
 * Filter options for work-order lists, grouped by name prefix into type, status and sort. Each
 * option pairs a display name with an Integer code, and null marks the "all" entry of its group.
 */
package com.galmera.diandianmanagea.enums;

import java.io.Serializable;

public enum FilterCondition implements Serializable,IFilterType {

    type_all("全部工单",null),
    /**
     * Codes are unique only within a group: type_fault and status_going both use 2.
     */
    type_repair("维修工单",3),
    type_fault("故障工单",2),
    status_all("全部状态",null),
    status_mine("我发起的工单",1),
    status_going("待完成的工单",2),
    status_complete("已完成的工单",3),
    sort_all("综合排序",null),
    sort_distance("距离排序",1),
    sort_longtime("时间排序",2);

    private Integer type;
    private String typeName;

    FilterCondition(String typeName,Integer type) {
        this.type = type;
        this.typeName = typeName;
    }

    public Integer getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
