/*
 * Response type extending IResponse with a list of Strings from getImages.
 */
package com.lorvetro.evop.framework.car.response;

import com.lorvetro.evop.framework.bis.IResponse;

import java.util.List;

public interface IQueryRealPhotoResponse extends IResponse {
    List<String> getImages();
}
