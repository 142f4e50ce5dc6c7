/*
 * Wraps the per-image upload results in a SparseArray keyed by int. The array is handed in at
 * construction and returned as it is.
 */
package com.galmera.diandianmanagea.bis.common.response;

import android.util.SparseArray;

import com.lorvetro.evop.framework.common.IImageMultiplyUploadResponse;
import com.lorvetro.evop.framework.common.IImageUploadResponse;

public class ImageMultiplyUploadResponse implements IImageMultiplyUploadResponse {

    SparseArray<IImageUploadResponse> responses;

    public ImageMultiplyUploadResponse(SparseArray<IImageUploadResponse> responses) {
        this.responses = responses;
    }

    @Override
    public SparseArray<IImageUploadResponse> getIImageUploadResponses() {
        return responses;
    }

    /**
     * No overall message, state or time is kept: this method and the two below return fixed values
     * (null, 0, 0) whatever the array holds.
     */
    @Override
    public String getMsg() {
        return null;
    }

    @Override
    public int getState() {
        return 0;
    }

    @Override
    public long getSystemTime() {
        return 0;
    }

}
