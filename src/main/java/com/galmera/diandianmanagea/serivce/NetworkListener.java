/*
 * Reports a request's typed result, a failure message, or a thrown exception.
 */
package com.galmera.diandianmanagea.serivce;

public interface NetworkListener<T> {
    void onSucceed(T data);

    void onFailed(String errorMsg);

    void onError(Exception e);
}
