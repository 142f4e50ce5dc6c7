package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.user.data.UserInfo;

/**
 * 获取顾客信息响应
 */
public interface IGetCustomerInfoRespose extends IResponse {
    /**
     * 顾客信息数据
     *
     * @return
     */
    UserInfo getUserInfo();
}
