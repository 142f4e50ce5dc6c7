package com.lorvetro.evop.framework.carmanage.data;

/**
 * 故障信息
 */

public class FaultInfo extends WorkOrderInfo {}
