/*
 * Holds the three fields of an Alipay payment result map, with the keys
 * ISendAliPayResponse.getPayResult documents, and maps the status code to a Chinese message. The
 * values are copied once in the constructor and only read afterwards.
 */
package com.lorvetro.evop.framework.pay.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A null map leaves all three fields null. Keys other than resultStatus, result and memo are
     * ignored, and a key that is missing also leaves its field null.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    /**
     * Each branch compares the exact status text, so "9000" gives the success message. A null
     * status or an unlisted code gives the generic payment-error text.
     */
    public String getResultStatusString() {
        String s = "";
        if ("9000".equals(resultStatus)) {
            s += "订单支付成功";
        } else if ("8000".equals(resultStatus)) {
            s += "正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态";
        } else if ("4000".equals(resultStatus)) {
            s += "订单支付失败";
        } else if ("5000".equals(resultStatus)) {
            s += "重复请求";
        } else if ("6001".equals(resultStatus)) {
            s += "用户中途取消";
        } else if ("6002".equals(resultStatus)) {
            s += "网络连接出错";
        } else if ("6004".equals(resultStatus)) {
            s += "支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态";
        } else {
            s += "其它支付错误";
        }
        return s;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, so an empty map gives
        // resultStatus={null};memo={null};result={null}.
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
