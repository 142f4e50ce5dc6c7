/*
 * Extends IResponse with a SparseArray of per-image upload responses, keyed by int.
 */
package com.lorvetro.evop.framework.common;

import android.util.SparseArray;

import com.lorvetro.evop.framework.bis.IResponse;

public interface IImageMultiplyUploadResponse extends IResponse {

    SparseArray<IImageUploadResponse> getIImageUploadResponses();
}
