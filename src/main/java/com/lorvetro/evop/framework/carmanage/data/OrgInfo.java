package com.lorvetro.evop.framework.carmanage.data;

import java.io.Serializable;

/**
 * A branch or city organisation: the orgList array of vehiclAdmin/cityOrgList and vehiclAdmin/getOrgList.
 */
public class OrgInfo implements Serializable {

    private Long id;

    private String orgName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
