package com.lorvetro.evop.framework.user.response;

import com.lorvetro.evop.framework.bis.IResponse;

/**
 * 修改密码
 */

public interface IModifyPasswordResponse extends IResponse{
}
