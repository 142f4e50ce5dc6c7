/*
 * Turns the vehicle list reply into UserInfo objects. It writes the userList array back to text,
 * lets fastjson map each element, and exposes the list with the inherited state, message and
 * system time.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.response.IGetVehicleListResponse;
import com.lorvetro.evop.framework.user.data.UserInfo;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取车辆列表response
 *
 */
public class GetVehicleListResponse extends HttpResponse implements IGetVehicleListResponse {

    List<UserInfo> userInfos;

    @Override
    protected void parse(JSONObject data) {
        // Depends on userList being a JSON array: optJSONArray returns null for an absent or
        // non-array key, and the result is dereferenced directly.
        userInfos = JSON.parseArray(data.optJSONArray("userList").toString(),
                UserInfo.class);
    }

    @Override
    public List<UserInfo> getUserInfos() {
        return userInfos;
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
}
