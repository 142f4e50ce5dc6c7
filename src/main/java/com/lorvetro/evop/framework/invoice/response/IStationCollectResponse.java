/*
 * Response for collecting a station, exposing the new collection id.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;

/**
 * 添加收藏
 */
public interface IStationCollectResponse extends IResponse {
     String getCollectionId();
}
