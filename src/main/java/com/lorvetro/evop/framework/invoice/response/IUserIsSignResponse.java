/*
 * Sign-status response with a boolean sign flag and an int points count.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;

public interface IUserIsSignResponse extends IResponse {
    boolean isSign();

    int getPoints();
}
