/*
 * Collects shared string keys for broadcast-style actions, extra keys and flags in one interface,
 * so senders and receivers compare the same values. Each field is implicitly public static final.
 */
package com.lorvetro.evop.framework;

public interface Constant {
    // ------------------测试开关-----------------
    public static final boolean isDebug = true;

    // ------------------登录状态常量-----------------
    public static final String LOGIN_ACTION = "loginAction";// 登录事件
    public static final String LOGIN_SUCCESS_ACTION = "loginSuccessAction";// 登录成功
    public static final String LOGOUT = "logout";

    /**
     * The string value differs from the constant name, so anything matching on the raw string must
     * use the value.
     */
    public static final String ORDER_STATE_CHANGE_ACTION = "newOrderMsgChangeAction";

    public static final String ROLE_INFO_CHANGE_ACTION = "roleInfoChangeAction";// 角色姓名、电话更改

    public static final String USERINFO_UPDATE_ACTION = "userInfoUpdateAction";// 工号更改

    // ------------------JPush常量-----------------
    public static final String MESSAGE_RECEIVED_ACTION = "MESSAGE_RECEIVED_ACTION";
    /**
     * Key names for data carried with MESSAGE_RECEIVED_ACTION; sender and receiver must use the
     * same key.
     */
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String HAS_NEW_JPUSH_MSG_ACTION = "HAS_NEW_JPUSH_MSG_ACTION";


    public static final String SIGN_ERROR_ACTION = "signErrorAction";// 签名授权错误

    public static final String PRINTER_SUCCESS_CONNECT = "PRINTER_SUCCESS_CONNECT";//广播打开自测页

    public  final static String AUTHENICATION_SUCCESS="authenication_success";//签名授权

    public  final static String PAY_DEPOSIT_SUCCESS="pay_deposit_success";//保证金缴纳

    public  final static String BROADCAST_UPDATEAUTHEN="broadcast_updateauthen";//刷新授权时间

    // ------------------系统变量常量-----------------

    //厂商客服电话
    public static final  String SERVICE_TEL="000-00000000";
}
