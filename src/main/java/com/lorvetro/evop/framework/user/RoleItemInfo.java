/*
 * Serializable group of role details under a type label and an icon resource id. Every constructor
 * starts with an empty, mutable detail list, though setRoleItemInfos can replace it with any list,
 * including null. Equality and hashing use only the icon id and the type, with a null type treated
 * as empty, so the detail list never affects them.
 */
package com.lorvetro.evop.framework.user;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户角色信息
 *
 */

public class RoleItemInfo implements Serializable{

    private String type;
    private int iconResId;
    private List<RoleItemDetailsInfo> roleItemInfos;

    public RoleItemInfo() {
        roleItemInfos=new ArrayList<>();

    }

    public RoleItemInfo(int iconResId, String type) {
        this.roleItemInfos=new ArrayList<>();
        this.iconResId = iconResId;
        this.type = type;
    }

    public RoleItemInfo(String type) {
        this.roleItemInfos=new ArrayList<>();
        this.type = type;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so callers that add to it change this object.
     */
    public List<RoleItemDetailsInfo> getRoleItemInfos() {
        return roleItemInfos;
    }

    public void setRoleItemInfos(List<RoleItemDetailsInfo> roleItemInfos) {
        this.roleItemInfos = roleItemInfos;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RoleItemInfo roleItemInfo = (RoleItemInfo) o;
       if(this.getIconResId()!=roleItemInfo.getIconResId()) return false;
        if (!this.getType().equals(roleItemInfo.getType())) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals using the usual multiplier of 31. Example: icon 0
        // and type null gives 31 * 0 + "".hashCode() = 0.
        int result = getIconResId();
        result = 31 * result + getType().hashCode();
        return result;
    }

}
