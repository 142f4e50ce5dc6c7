/*
 * Marker interface that extends IResponse and adds no members of its own.
 */
package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;

public interface ITagMessageAllResponse extends IResponse {
}
