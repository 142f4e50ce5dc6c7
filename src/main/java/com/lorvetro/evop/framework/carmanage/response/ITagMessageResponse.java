/*
 * Extends IResponse and declares no members beyond those it inherits.
 */
package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;

public interface ITagMessageResponse extends IResponse {

}
