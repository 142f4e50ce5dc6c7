package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.user.data.UserInfo;

import java.util.List;

/**
 * 查询机构下面用户列表响应
 */
public interface IGetVehicleListResponse extends IResponse {
    /**
     * 司机列表数据
     *
     * @return
     */
    List<UserInfo> getUserInfos();
}
