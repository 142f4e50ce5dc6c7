package com.lorvetro.evop.framework.bis;

import com.lorvetro.evop.framework.user.RoleInfo;

import java.util.List;
import java.util.UUID;

/**
 * Bis 业务信息，创建 Bis 需要的基本信息
 */
public abstract class BisBaseInfo {

    public abstract UUID getUUID();

    // Bis 的名称
    public abstract String getName();

    // Bis 的介绍
    public abstract String getDescribe();

    // Bis 图标 id
    public abstract int getIconResId();

    /** 返回用户能访问的角色. */
    public abstract List<RoleInfo> getRoleInfos();

    // Bis 下的 apps
    public abstract List<AppBaseInfo> getApps();

    /**
     * 使用角色过滤 apps, 默认实现不做处理
     * 
     * @param result
     *            待过滤的 apps
     */
    protected void filterRoles(List<AppBaseInfo> result) {
    }

    @Override
    public String toString() {
        // getRoleInfos() is called twice here, so it should return the same value each time. Apps
        // are not included in this text.
        return "BisBaseInfo{" + "uuid=" + getUUID() + ", name='" + getName()
                + '\'' + ", describe='" + getDescribe() + '\''
                + ", iconResId=" + getIconResId() + ", roles="
                + (getRoleInfos() == null ? "null" : getRoleInfos()) + '}';
    }
}
