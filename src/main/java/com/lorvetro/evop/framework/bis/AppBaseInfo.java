/*
 * Describes the basic serializable data an app needs: UUID identity, name, description, icon
 * resource id, login flag and permitted roles.
 */
package com.lorvetro.evop.framework.bis;

import com.lorvetro.evop.framework.user.RoleInfo;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

/**
 * App 信息，创建 App 需要的基本信息.
 */
public interface AppBaseInfo extends Serializable {

    UUID getUUID();

    String getName();

    String getDescribe();
    
    boolean isNeedLogin();

    int getIconResId();
    
    /** 返回用户能访问的角色. */
    List<RoleInfo> getRoleInfos();
}
