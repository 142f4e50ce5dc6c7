/*
 * Response for the real-photo request: it collects image URLs into a list, and the state, message
 * and server time come from fields inherited from HttpResponse.
 */
package com.galmera.diandianmanagea.bis.car.response;

import com.lorvetro.evop.framework.car.response.IQueryRealPhotoResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QueryRealPhotoResponse extends HttpResponse implements IQueryRealPhotoResponse {

    /**
     * Starts empty, so getImages returns an empty list until parse adds to it.
     */
    List<String> list = new ArrayList<>();

    @Override
    public List<String> getImages() {
        return list;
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
        JSONArray ja_imgList = data.optJSONArray("imgList");
        for (int i = 0; i < ja_imgList.length(); i++) {
            JSONObject object = ja_imgList.optJSONObject(i);
            // org.json optString returns an empty string when "imgUrl" is absent, so each element
            // still adds an entry and list positions match the array.
            list.add(object.optString("imgUrl"));
        }
    }
}
