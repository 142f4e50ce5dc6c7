package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;

/**
 * 手机签到响应接口
 */
public interface ISignInResponse extends IResponse {
}
