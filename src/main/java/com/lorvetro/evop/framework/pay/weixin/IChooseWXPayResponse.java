package com.lorvetro.evop.framework.pay.weixin;

import com.lorvetro.evop.framework.bis.IResponse;

/**
 * 微信支付信息回调
 */
public interface IChooseWXPayResponse extends IResponse {

    /**
     * 获取微信支付信息
     */
    ChooseWxPayInfo getWxPayInfo();
}
