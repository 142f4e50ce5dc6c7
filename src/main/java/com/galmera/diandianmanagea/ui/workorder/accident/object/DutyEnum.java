/*
 * Lists three responsibility levels for an accident, each carrying a display label that getType
 * returns.
 */
package com.galmera.diandianmanagea.ui.workorder.accident.object;

public enum DutyEnum {

    ALL("我方用户全责"),
    NO("我方用户无责"),
    BOTH("我方用户同责");

    String type;

    DutyEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
