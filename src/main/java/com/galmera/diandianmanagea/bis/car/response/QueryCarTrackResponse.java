/*
 * Response for the car-track request: parse fills a list of CarTrackInfo, and the state, message
 * and server time come from fields inherited from HttpResponse.
 */
package com.galmera.diandianmanagea.bis.car.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.car.data.CarTrackInfo;
import com.lorvetro.evop.framework.car.response.IQueryCarTrackResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import java.util.List;

import org.json.JSONObject;

public class QueryCarTrackResponse extends HttpResponse implements IQueryCarTrackResponse {
    private List<CarTrackInfo> carTrackInfos;

    @Override
    public List<CarTrackInfo> getCarTrackInfoList() {
        return carTrackInfos;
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
    protected void parse(JSONObject data) {
        //JSONArray
        carTrackInfos = JSON.parseArray(data.optJSONArray("refSta").toString(), CarTrackInfo.class);
    }
}
