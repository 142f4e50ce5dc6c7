/*
 * Receives the lifecycle events of a business operation, typed by its response.
 */
package com.lorvetro.evop.framework.bis;

/**
 * 业务接口操作状态回调
 */
public abstract class ICallback<T extends IResponse> {

    public abstract void onStart();

    public abstract void onSuccess(T response);

    public abstract void onFailure(Exception exception);

    /**
     * Empty by default, so subclasses override it only when cancellation matters.
     */
    public void onCancel() {
    }
}
