/*
 * Response for the door and find-car requests: parse maps the reply to a TboxInfo, and the state,
 * message and server time come from fields inherited from HttpResponse.
 */
package com.galmera.diandianmanagea.bis.car.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.car.data.TboxInfo;
import com.lorvetro.evop.framework.car.response.ITBoxResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import org.json.JSONObject;

public class TBoxResponse extends HttpResponse implements ITBoxResponse {

    private TboxInfo tboxInfo;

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
        // "refState" is read as a JSON object here, and its text is mapped onto TboxInfo with
        // fastjson.
        tboxInfo = JSON.parseObject(data.optJSONObject("refState").toString(), TboxInfo.class);
    }

    @Override
    public TboxInfo getTboxInfo() {
        return tboxInfo;
    }
}
