/*
 * Wraps the reply to a user-info request: HttpResponse supplies state, msg and systemTime, which
 * the getters expose, and parse fills userInfo from the reply's JSON.
 */
package com.galmera.diandianmanagea.bis.user.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.user.data.UserInfo;
import com.lorvetro.evop.framework.user.response.IGetUserInfoResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import org.json.JSONObject;

public class GetUserInfoResponse extends HttpResponse implements IGetUserInfoResponse {

    /**
     * Null until parse sets it.
     */
    private UserInfo userInfo;

    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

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
    protected void parse(JSONObject jsonObject) {
        // Turns the "customerInfo" object back into text and maps it onto UserInfo with fastjson,
        // so the reply must contain that object.
        userInfo = JSON.parseObject(jsonObject.optJSONObject("customerInfo").toString(), UserInfo.class);
    }

}
