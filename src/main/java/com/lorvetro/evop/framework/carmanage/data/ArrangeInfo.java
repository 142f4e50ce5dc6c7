package com.lorvetro.evop.framework.carmanage.data;

import java.io.Serializable;

/**
 * A vehicle arrangement entry. queryVehicleArrange returns null, so nothing fills it yet.
 */
public class ArrangeInfo implements Serializable {
}
