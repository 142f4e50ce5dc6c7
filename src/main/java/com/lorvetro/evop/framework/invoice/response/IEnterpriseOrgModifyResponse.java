/*
 * Response for modifying an enterprise organization, exposing an org id string.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;

public interface IEnterpriseOrgModifyResponse extends IResponse {

    String getOrgId();
}
