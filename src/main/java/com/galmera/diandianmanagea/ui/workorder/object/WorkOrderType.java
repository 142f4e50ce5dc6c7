/*
 * Names two work order kinds, each with a display label returned by getWorkOrderType and by
 * toString, so a constant prints as its label.
 */
package com.galmera.diandianmanagea.ui.workorder.object;

import java.io.Serializable;

public enum WorkOrderType implements Serializable {
    type_repair("维修工单"), type_fault("故障工单");

    String type;

    WorkOrderType(String type) {
        this.type = type;
    }

    public String getWorkOrderType() {
        return type;
    }

    @Override
    public String toString() {
        return type;
    }
}
