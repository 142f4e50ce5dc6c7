/*
 * Holds the reply to the chooseWXPay request. The inherited state, msg and systemTime fields are
 * returned through the interface. parse converts the data object into ChooseWxPayInfo with
 * fastjson.
 */
package com.galmera.diandianmanagea.bis.pay.wxpay;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.pay.weixin.ChooseWxPayInfo;
import com.lorvetro.evop.framework.pay.weixin.IChooseWXPayResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import org.json.JSONObject;

public class ChooseWXPayResponse extends HttpResponse implements IChooseWXPayResponse {

    private ChooseWxPayInfo payInfo;


    @Override
    public int getState() {
        return state;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public long getSystemTime() {
        return systemTime;
    }


    @Override
    protected void parse(JSONObject data) {
        // payInfo stays null until parse runs, so getWxPayInfo returns null before that.
        payInfo = JSON.parseObject(data.toString(), ChooseWxPayInfo.class);
    }

    @Override
    public ChooseWxPayInfo getWxPayInfo() {
        return payInfo;
    }
}
