/*
 * Serializable description of a user role within an organization and application. Equality and
 * hashing use only roleType, orgId and applicationId, read through getters that turn null into an
 * empty string, so a null field equals an empty one and names are ignored. getRoleName fills in a
 * default label from roleType when no name is set, and toString prefixes the application name when
 * there is one.
 */
package com.lorvetro.evop.framework.user;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 用户角色对象
 *
 */

public class RoleInfo implements Serializable {


    private String roleName;//角色名称
    private String id;
    private String applicationId;
    private String applicationName;//分部名称
    private String orgId;
    private String orgName;
    private String roleType;


    /**
     * Defaults to -1 until setDriverCarTypeId is called; nothing else in this class reads or
     * changes it.
     */
    private int driverCarTypeId=-1;



    public RoleInfo() {
    }

    public RoleInfo(String roleName) {
        setRoleName(roleName);
    }

    public RoleInfo(String roleName, String orgName) {
        this.roleName = roleName;
        this.orgName = orgName;
    }

    public RoleInfo(String applicationName, String roleName, String orgName) {
        this.applicationName = applicationName;
        this.roleName = roleName;
        this.orgName = orgName;
    }

    public String getRoleName() {

        // When roleName is null or empty, a roleType of "1" to "4" picks the approver, car user,
        // special car driver or shuttle bus driver label and stores it in roleName, so later calls
        // return it unchanged. Any other roleType leaves roleName as it is, and the return maps
        // null to empty. Example: roleName null and roleType "3" stores and returns the special
        // car driver label.
        if (TextUtils.isEmpty(roleName)) {
            if (RoleType.SPECIAL_CAR_APPROVER.equals(roleType)) {//roleType=1 专车项目审批人
                this.roleName = "审批人";
            } else if (RoleType.SPECIAL_CAR_USER.equals(roleType)) {
                this.roleName = "用车人";
            } else if (RoleType.SPECIAL_CAR_DRIVER.equals(roleType)) {
                this.roleName = "专车司机";
            } else if (RoleType.SHUTTLE_BUS_DRIVER.equals(roleType)) {
                this.roleName = "巴士司机";
            }
        }
        return roleName==null?"":roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoleType() {
        return roleType==null?"":roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }
    public String getApplicationId() {
        return applicationId==null?"":applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationName() {
        return applicationName==null?"":applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getOrgName() {
        return orgName==null?"":orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
    public String getOrgId() {
        return orgId==null?"":orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    //获取专车类型
    public int getDriverCarTypeId() {
        return driverCarTypeId;
    }
    //设置司机类型
    public void setDriverCarTypeId(int driverCarTypeId) {
        this.driverCarTypeId = driverCarTypeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RoleInfo roleInfo = (RoleInfo) o;
        // Only the three key fields are compared, through the null-to-empty getters, so two roles
        // that differ only in roleName, orgName or applicationName are equal.
        if (!this.getRoleType().equals(roleInfo.getRoleType())) return false;
        if (!this.getOrgId().equals(roleInfo.getOrgId())) return false;
        if (!this.getApplicationId().equals(roleInfo.getApplicationId())) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same three getter values as equals, so equal objects hash equally, even when
        // one holds null and the other an empty string.
        int result = getRoleType().hashCode();
        result = 31 * result + getOrgId().hashCode();
        result = 31 * result + getApplicationId().hashCode();
        return result;
    }

    @Override
    public String toString() {
        String text = "";
        // Reads the field directly, but TextUtils.isEmpty treats null as empty. Example:
        // applicationName "A", no roleName and roleType "2" gives "A - " followed by the car user
        // label, while an empty applicationName gives the role name alone.
        if (!TextUtils.isEmpty(applicationName)) text = applicationName + " - ";
        return text + getRoleName();
    }

    /**
     * String codes matched exactly against roleType in getRoleName, so a value such as "01"
     * matches none of them.
     */
    public interface RoleType{
        String  SPECIAL_CAR_APPROVER="1";
        String  SPECIAL_CAR_USER="2";
        String  SPECIAL_CAR_DRIVER="3";
        String  SHUTTLE_BUS_DRIVER="4";
    }
}
