package com.lorvetro.evop.framework.pay;

import android.app.Activity;
import android.content.Context;

import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.ICancelable;
import com.lorvetro.evop.framework.bis.IManager;
import com.lorvetro.evop.framework.pay.alipay.IChooseAliPayResponse;
import com.lorvetro.evop.framework.pay.alipay.ISendAliPayResponse;
import com.lorvetro.evop.framework.pay.weixin.ChooseWxPayInfo;
import com.lorvetro.evop.framework.pay.weixin.IChooseWXPayResponse;

/**
 * 支付服务
 */
public interface IPayManager extends IManager {

    /**
     * 微信支付成功广播 Action
     */
    public static final String ACTION_WX_PAY_RESULT_SUCCESS = "PayResultSuccessAction";
    /**
     * 微信支付失败广播 Action
     */
    public static final String ACTION_WX_PAY_RESULT_FAIL = "wxPayResultFailAction";

    /**
     * 微信支付选择
     *
     * @param scene        服务场景代码
     * @param payAmount    支付金额
     * @param callback     选择回调
     * @return 任务取消器
     */
    public ICancelable chooseWXPay(int scene, long payAmount, ICallback<IChooseWXPayResponse> callback);

    /**
     * 发起微信支付
     *
     * @param context   用于调用微信 SDK
     * @param wxPayInfo 微信支付信息
     * @return 返回吊起是否成功
     */
    public boolean sendWXPay(Context context, ChooseWxPayInfo wxPayInfo);

    /**
     * 支付宝支付选择
     *
     * @param scene        服务场景代码
     * @param payAmount    支付金额
     * @param callback     选择回调
     * @return 任务取消器
     */
    public ICancelable chooseAliPay(int scene, int payAmount, ICallback<IChooseAliPayResponse> callback);

    /**
     * 发起支付宝支付
     *
     * @param callback     发送回调
     */
    public void sendAliPay(Activity activity, String orderInfo, ICallback<ISendAliPayResponse> callback);

}
