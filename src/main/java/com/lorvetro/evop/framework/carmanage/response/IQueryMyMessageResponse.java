/*
 * Extends IResponse with one getter returning a list of MessageInfo, a type from the message
 * package.
 */
package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.message.MessageInfo;

import java.util.List;

public interface IQueryMyMessageResponse extends IResponse {

	List<MessageInfo> getMessageInfos();
}
