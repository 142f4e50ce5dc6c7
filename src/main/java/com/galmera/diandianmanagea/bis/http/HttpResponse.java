package com.galmera.diandianmanagea.bis.http;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.bis.State;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of a request: the envelope {state, msg, systemTime, data}. Subclasses read their own keys
 * from data in parse.
 */
public abstract class HttpResponse implements IResponse {

    protected int state;
    protected String msg;
    protected long systemTime;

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

    /**
     * Called only on success with a data object, because the subclasses expect their keys there.
     */
    protected abstract void parse(JSONObject data);

    void read(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        state = json.getInt("state");
        msg = json.optString("msg");
        systemTime = json.optLong("systemTime");
        JSONObject data = json.optJSONObject("data");
        if (state == State.SUCCESS && data != null) {
            parse(data);
        }
    }
}
