/*
 * Extends IResponse with the uploaded image URL, a compressed image URL and a scale value.
 */
package com.lorvetro.evop.framework.common;

import com.lorvetro.evop.framework.bis.IResponse;

public interface IImageUploadResponse extends IResponse {

    String getImageUrl();

    String getCompressImageUrl();

    double getScale();
}
