package com.lorvetro.evop.framework.user.data;

import java.io.Serializable;

/**
 * A staff account: the login user, and the customerInfo / userList entries of vehiclAdmin queries.
 */
public class UserInfo implements Serializable {

    private Long id;

    private Long companyId;

    /**
     * 1 sees the task management list.
     */
    private Integer empType;

    private String userName;

    private String phoneNumber;

    /**
     * Session token of the login user.
     */
    private String token;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getEmpType() {
        return empType;
    }

    public void setEmpType(Integer empType) {
        this.empType = empType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * For the log; leaves the token out.
     */
    @Override
    public String toString() {
        return "UserInfo{id=" + id + ", companyId=" + companyId + ", empType=" + empType
                + ", userName=" + userName + ", phoneNumber=" + phoneNumber + "}";
    }
}
