/*
 * Carries the app id, partner id, prepay id and nonce for a WeChat payment request as plain
 * strings through accessors.
 */
package com.lorvetro.evop.framework.pay.weixin;

import java.io.Serializable;

/**
 * The data object of appPay/chooseWXPay.
 */
public class ChooseWxPayInfo implements Serializable {

    private String appId;

    private String partnerId;

    /**
     * May carry a "prepay_id=" prefix.
     */
    private String prepayId;

    /**
     * The snake-case name is kept as is, with getNonce_str and setNonce_str matching it.
     */
    private String nonce_str;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * Returned as stored, so any prefix is still there; nothing here strips it.
     */
    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }
}
