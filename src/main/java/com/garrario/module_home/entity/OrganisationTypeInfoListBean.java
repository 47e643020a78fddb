package com.garrario.module_home.entity;

import java.util.List;

/**
 * One kind of membership of an organisation on the join page, with its identity types. phone is
 * copied in locally from the page before the bean is handed to the join fragment.
 */
public class OrganisationTypeInfoListBean {
    private String name;
    private String phone;
    private List<IdentityTypeInfoListBean> identityTypeInfoList;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<IdentityTypeInfoListBean> getIdentityTypeInfoList() {
        return identityTypeInfoList;
    }
}
