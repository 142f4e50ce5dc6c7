/*
 * Turns the accident operation record reply into LogInfo entries. It writes the logList array back
 * to text, lets fastjson map each element, and serves the list beside the inherited state, message
 * and system time.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.data.LogInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryOperateLogResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import java.util.List;

import org.json.JSONObject;

/**
 * 事故操作记录Response
 */
public class QueryOperateLogResponse extends HttpResponse implements IQueryOperateLogResponse {

    List<LogInfo> logInfos;

    @Override
    protected void parse(JSONObject data) {
        // logList must be present as an array: optJSONArray returns null for an absent or
        // non-array key, and that result is dereferenced directly.
        logInfos = JSON.parseArray(data.optJSONArray("logList").toString(),
                LogInfo.class);
    }

    @Override
    public List<LogInfo> getLogInfoList() {
        return logInfos;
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
