package com.lorvetro.evop.framework.pay.alipay;

import com.lorvetro.evop.framework.bis.IResponse;

/**
 * 支付宝选择响应
 */
public interface IChooseAliPayResponse extends IResponse {

    /**
     * 获取订单字符串，用于调起支付
     */
    public String getOrderStr();

    /**
     * 获取该笔交易在您网站中的唯一编号
     */
    public String getOutTradeNo();

    /**
     * 获取签约的产品码
     */
    public String getProductCode();

    /**
     * 获取订单的结算金额
     */
    public double getTotalAmount();

    /**
     * 获取订单的主题名字
     */
    public String getSubject();

}
