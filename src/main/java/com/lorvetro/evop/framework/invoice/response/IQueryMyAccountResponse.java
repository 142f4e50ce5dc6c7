/*
 * Query-my-account response holding the account list, one main AccountInfo, and an enterprise card
 * total balance as a double.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.invoice.data.AccountInfo;

import java.util.List;

/**
 * Query my account scene.
 */
public interface IQueryMyAccountResponse extends IResponse {

    List<AccountInfo> getAccountInfos();

    AccountInfo getMainAccount();

    double getEnterpriseCardTotalBalance();
}
