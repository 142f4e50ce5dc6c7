/*
 * Fixed task types, each with a display name and a Long id from 1 to 3. Because toString returns
 * only the name, a constant shows as its name wherever it is turned into text.
 */
package com.galmera.diandianmanagea.enums;

public enum TaskTypeEnum {
    CHARGE("充电任务", 1L),
    DISPATCH("调度任务",2L),
    PREPARE("整备任务",3L);

    private String typeName;
    private Long typeId;

    TaskTypeEnum(String typeName, Long typeId) {
        this.typeName = typeName;
        this.typeId = typeId;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public Long getTypeId() {
        return this.typeId;
    }


    @Override
    public String toString() {
        return typeName;
    }
}
