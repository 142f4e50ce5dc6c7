// Stand-in for AMap search's AMapException (com.amap.api.services.core.AMapException): carries the result code, 1000 for success.
package com.amap.api.services.core;

public class AMapException extends Exception {

    private final int errorCode;

    public AMapException(int errorCode) {
        super(String.valueOf(errorCode));
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
