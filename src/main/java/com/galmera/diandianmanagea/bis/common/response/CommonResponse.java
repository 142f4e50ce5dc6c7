/*
 * Exposes the state, message and system time fields inherited from HttpResponse through the
 * ICommonResponse interface. Its parse step reads nothing from the JSON body.
 */
package com.galmera.diandianmanagea.bis.common.response;

import com.lorvetro.evop.framework.common.response.ICommonResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import org.json.JSONObject;

public class CommonResponse extends HttpResponse implements ICommonResponse {
    @Override
    public int getState() {
        return this.state;
    }

    @Override
    public String getMsg() {
        return this.msg;
    }

    @Override
    public long getSystemTime() {
        return this.systemTime;
    }

    @Override
    protected void parse(JSONObject data) {

    }
}
