package com.galmera.diandianmanagea.bis.http;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.galmera.diandianmanagea.LiaoApp;
import com.lorvetro.evop.framework.Constant;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.IProgressCallback;
import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.bis.State;

/**
 * Relays a request's events to the caller's callback. A reply saying the session is invalid or the
 * signature is wrong also sends signErrorAction, on which GlobalReceiver logs the user out.
 */
public class HttpCallback<T extends IResponse> {

    private final ICallback<T> callback;

    public HttpCallback(ICallback<T> callback) {
        this.callback = callback;
    }

    void onStart() {
        callback.onStart();
    }

    void onSuccess(T response) {
        callback.onSuccess(response);
        if (response.getState() == State.INVALID_SESSION || response.getState() == State.SIGN_ERROR) {
            LocalBroadcastManager.getInstance(LiaoApp.getInstance()).sendBroadcast(new Intent(Constant.SIGN_ERROR_ACTION));
        }
    }

    void onFailure(Exception exception) {
        callback.onFailure(exception);
    }

    void onProgress(long total, long done) {
        if (callback instanceof IProgressCallback) {
            ((IProgressCallback) callback).onProgress(total, done);
        }
    }
}
