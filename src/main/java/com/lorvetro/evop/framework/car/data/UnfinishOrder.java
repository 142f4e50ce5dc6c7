package com.lorvetro.evop.framework.car.data;

/**
 * 未完成订单实体类
 */
public class UnfinishOrder {
}
