/*
 * Marker type that adds no members to IResponse, giving common responses one shared type.
 */
package com.lorvetro.evop.framework.common.response;

import com.lorvetro.evop.framework.bis.IResponse;

public interface ICommonResponse extends IResponse {
}
