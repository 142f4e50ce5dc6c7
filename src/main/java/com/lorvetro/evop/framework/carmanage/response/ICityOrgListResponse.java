package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.carmanage.data.OrgInfo;

import java.util.List;

/**
 * 查询机构列表响应
 */
public interface ICityOrgListResponse extends IResponse {
    /**
     * 机构列表数据
     *
     * @return
     */
    List<OrgInfo> getOrgInfos();
}
