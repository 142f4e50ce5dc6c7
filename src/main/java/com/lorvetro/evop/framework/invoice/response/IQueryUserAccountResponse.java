/*
 * Response for a user account query, returning a list of AccountInfo.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.invoice.data.AccountInfo;

import java.util.List;

public interface IQueryUserAccountResponse extends IResponse {
    List<AccountInfo> getAccountInfos();
}
