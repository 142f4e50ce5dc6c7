package com.lorvetro.evop.framework.carmanage.data;

import java.io.Serializable;

/**
 * An attachment of an accident work order (AccidentInfo.workOrderAccessoryEntityList). Nothing reads it yet.
 */
public class WorkOrderAccessoryInfo implements Serializable {
}
