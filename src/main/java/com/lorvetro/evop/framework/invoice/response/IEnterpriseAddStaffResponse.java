/*
 * Response for adding an enterprise staff member, exposing a user id.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;

public interface IEnterpriseAddStaffResponse extends IResponse {

    String getUserId();
}
