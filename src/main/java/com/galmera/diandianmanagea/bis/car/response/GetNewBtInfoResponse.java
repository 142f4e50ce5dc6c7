/*
 * Response for the command-set request: the state, message and server time come from fields
 * inherited from HttpResponse, and parse reads the command set itself.
 */
package com.galmera.diandianmanagea.bis.car.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.car.data.BluetoothCmdInfo;
import com.lorvetro.evop.framework.car.response.IGetNewBtInfoResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import org.json.JSONObject;

public class GetNewBtInfoResponse extends HttpResponse implements IGetNewBtInfoResponse {
    BluetoothCmdInfo bluetoothCmdInfo;

    @Override
    public BluetoothCmdInfo getBluetoothCmdInfo() {
        return bluetoothCmdInfo;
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
        // Reads "refState" as a string and maps it with fastjson onto BluetoothCmdInfo.
        bluetoothCmdInfo = JSON.parseObject(data.optString("refState"), BluetoothCmdInfo.class);
    }
}
