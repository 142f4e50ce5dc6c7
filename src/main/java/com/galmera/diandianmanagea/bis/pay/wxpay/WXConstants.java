/*
 * WeChat Pay app id, partner id, package value and API key used to build and sign requests.
 */
package com.galmera.diandianmanagea.bis.pay.wxpay;

public interface WXConstants {

    String APP_ID = "YOUR_WX_APP_ID";
    String PARTNER_ID = "YOUR_WX_PARTNER_ID";

    String PACKAGE_VALUE = "Sign=WXPay";

    String KEY =  "YOUR_WX_API_KEY";

}
