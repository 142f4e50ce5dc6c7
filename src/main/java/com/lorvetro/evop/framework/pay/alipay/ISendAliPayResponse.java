package com.lorvetro.evop.framework.pay.alipay;

import com.lorvetro.evop.framework.bis.IResponse;

import java.util.Map;

/**
 * 发起支付宝支付响应
 */
public interface ISendAliPayResponse extends IResponse {

    /**
     * 获取支付结果
     * <p>
     * resultStatus:
     * 9000	订单支付成功
     * 8000	正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
     * 4000	订单支付失败
     * 5000	重复请求
     * 6001	用户中途取消
     * 6002	网络连接出错
     * 6004	支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
     * 其它	其它支付错误
     * <p>
     * result:
     * 支付结果内容
     * <p>
     * memo:
     * 同返回说明
     */
    public Map<String, String> getPayResult();

}
