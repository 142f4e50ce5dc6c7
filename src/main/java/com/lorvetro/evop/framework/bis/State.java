package com.lorvetro.evop.framework.bis;

/**
 * 与服务器对应的各种状态值.
 */
public interface State {

    /** 失败 */
    int FAILURE = 0;
    /** 成功 */
    int SUCCESS = 1;
    /** 无效的 session id */
    int INVALID_SESSION = -1;
    /** 无权限操作 */
    int NO_ACCESS = -2;
    /** 缺少参数 */
    int MISSING_PARAMETER = 2;
    /** 验证码发送异常 */
    int ID_CODE_SEND_ERROR = 3;
    /** 超时 */
    int TIMEOUT = 4;
    /** 签名错误 */
    int SIGN_ERROR = 5;
    /** Logistics distance out error */
    int LOGISTICS_DISTANCE_OUT = 6;
    /** 用户未注册 */
    int UNREGISTERED = 10;
    /** 账号信息异常 */
    int ACCOUNT_EXCEPTION = 12;
    /** 未登录 */
    int NOT_LOGGED_IN = 11;
    /** 用户未设置登录密码 */
    int USER_NO_PASSWORD = 13;
}
