/*
 * Describes one identity type: its numeric id, a display name, a type code, and the department and
 * post lists available under it. Only getters and setters exist, with no validation, so the int
 * fields default to 0 and both lists to null until set.
 */
package com.garrario.module_home.entity;

import com.garrario.module_home.entity.enterprise.CommunityDeptListBean;
import com.garrario.module_home.entity.enterprise.CommunityPostListBean;

import java.util.List;

public class IdentityTypeInfoListBean {
    private List<CommunityDeptListBean> communityDeptList;
    private List<CommunityPostListBean> communityPostList;
    private int identityTypeId;
    private String name;
    /**
     * Separate from identityTypeId; the class never links the two, so each must be set on its own.
     */
    private int type;

    public List<CommunityDeptListBean> getCommunityDeptList() {
        return communityDeptList;
    }

    public List<CommunityPostListBean> getCommunityPostList() {
        return communityPostList;
    }

    public int getIdentityTypeId() {
        return identityTypeId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setCommunityDeptList(List<CommunityDeptListBean> communityDeptList) {
        this.communityDeptList = communityDeptList;
    }

    public void setCommunityPostList(List<CommunityPostListBean> communityPostList) {
        this.communityPostList = communityPostList;
    }

    public void setIdentityTypeId(int identityTypeId) {
        this.identityTypeId = identityTypeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
