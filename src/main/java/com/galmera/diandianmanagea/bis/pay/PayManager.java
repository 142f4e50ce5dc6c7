/*
 * Drives payment flows. chooseWXPay asks the backend at "appPay/chooseWXPay" for a prepared WeChat
 * order, and the caller passes the parsed ChooseWxPayInfo to sendWXPay. sendWXPay signs a PayReq
 * and hands it to the WeChat SDK. sendAliPay runs the blocking Alipay PayTask on a background
 * thread and passes the raw result map to the callback.
 */
package com.galmera.diandianmanagea.bis.pay;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.Nullable;

import com.alipay.sdk.app.PayTask;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.ICancelable;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.pay.IPayManager;
import com.lorvetro.evop.framework.pay.alipay.IChooseAliPayResponse;
import com.lorvetro.evop.framework.pay.alipay.ISendAliPayResponse;
import com.lorvetro.evop.framework.pay.alipay.PayResult;
import com.lorvetro.evop.framework.pay.weixin.ChooseWxPayInfo;
import com.lorvetro.evop.framework.pay.weixin.IChooseWXPayResponse;
import com.lorvetro.evop.utils.T;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galmera.diandianmanagea.bis.http.HttpCallback;
import com.galmera.diandianmanagea.bis.http.HttpRequest;
import com.galmera.diandianmanagea.bis.pay.wxpay.ChooseWXPayResponse;
import com.galmera.diandianmanagea.bis.pay.wxpay.WXConstants;
import com.galmera.diandianmanagea.bis.pay.wxpay.WeixinUtil;

import java.util.HashMap;
import java.util.Map;

public class PayManager implements IPayManager {

    @Override
    public ICancelable chooseWXPay(int modualId, long orderId, final ICallback<IChooseWXPayResponse> callback) {
        // ChooseWXPayResponse is filled from the reply's data, and HttpCallback forwards the
        // outcome to the caller's callback.
        final HttpRequest<IChooseWXPayResponse> request = new HttpRequest<>("appPay/chooseWXPay", new ChooseWXPayResponse(), new HttpCallback<>(callback));
        request.addParams("modualId", modualId);
        request.addParams("orderId", orderId);
        request.formPost();

        // The returned handle only forwards cancel to this request, so cancelling stops the
        // network call but not any later payment step.
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public boolean sendWXPay(Context context, ChooseWxPayInfo chooseWxPayInfo) {
        // The app must be registered with the same APP_ID before sendReq will be routed to WeChat.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WXConstants.APP_ID, true);
        api.registerApp( WXConstants.APP_ID );
        PayReq request = new PayReq();
        request.appId = chooseWxPayInfo.getAppId();
        request.partnerId = chooseWxPayInfo.getPartnerId();
        // The backend may send the id in package form; for example "prepay_id=wx123" becomes
        // "wx123", and a bare id passes through unchanged.
        request.prepayId = chooseWxPayInfo.getPrepayId().replace("prepay_id=", "");
        request.packageValue = WXConstants.PACKAGE_VALUE;
        request.nonceStr = chooseWxPayInfo.getNonce_str();
        // Seconds, not milliseconds: 1234567890123 ms becomes "1234567890".
        request.timeStamp =  "" + System.currentTimeMillis() / 1000;
        // The keys are the lowercase WeChat field names, and their order here does not matter
        // because createSign sorts them.
        HashMap<String,Object> signParams = new HashMap<>();
        signParams.put("appid" , request.appId);
        signParams.put("partnerid" , request.partnerId);
        signParams.put("prepayid" , request.prepayId);
        signParams.put("package" , request.packageValue);
        signParams.put("noncestr" , request.nonceStr);
        signParams.put("timestamp" , request.timeStamp);
        request.sign =  WeixinUtil.createSign(signParams);
        // A true result means only that the request was handed to WeChat, not that the payment
        // succeeded.
        return api.sendReq(request);
    }


    @Override
    public void sendAliPay(final Activity activity, final String orderInfo,final ICallback<ISendAliPayResponse> callback) {

        // onPreExecute runs on the calling thread before the work starts, so callback.onStart
        // fires before payV2, which blocks and must stay off the main thread.
        new AsyncTask<String, Nullable, Map<String, String>>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            protected Map<String, String> doInBackground(String... params) {
                return new PayTask(activity).payV2(params[0], true);
            }

            @Override
            protected void onPostExecute(final Map<String, String> payResult) {

                if (callback != null) {
                    // The state is always SUCCESS once payV2 returns, so the caller must read the
                    // result map to learn whether the payment actually went through.
                    callback.onSuccess(new ISendAliPayResponse() {
                        @Override
                        public Map<String, String> getPayResult() {
                            return payResult;
                        }

                        @Override
                        public long getSystemTime() {
                            return System.currentTimeMillis();
                        }

                        @Override
                        public String getMsg() {
                            return "成功";
                        }

                        @Override
                        public int getState() {
                            return State.SUCCESS;
                        }
                    });
                } else {
                    // With no callback, the result status is shown in a long toast.
                    PayResult result = new PayResult(payResult);
                    //支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    T.showLong(activity, result.getResultStatusString());
                }
            }
        }.execute(orderInfo);
    }

    @Override
    public ICancelable chooseAliPay(int modualId, int orderId, ICallback<IChooseAliPayResponse> callback) {


        return null;
    }


}
