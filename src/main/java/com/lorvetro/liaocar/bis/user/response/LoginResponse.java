/*
 * Login reply whose getters give ILoginResponse callers the base class's state, msg and systemTime
 * fields and a UserInfo. parse fills the UserInfo from the body's userInfo member.
 */
package com.lorvetro.liaocar.bis.user.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.user.data.UserInfo;
import com.lorvetro.evop.framework.user.response.ILoginResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import org.json.JSONObject;

/**
 * Expects a userInfo object in the response body, carrying the session token.
 */
public class LoginResponse extends HttpResponse implements ILoginResponse {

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
        // The org.json object is turned into text so fastjson can bind it to UserInfo's fields.
        userInfo = JSON.parseObject(jsonObject.optJSONObject("userInfo").toString(), UserInfo.class);
    }

}
