/*
 * Holds one branch entry: an id, a name, a VerifyNameBean named companyNamematch, and three
 * separate lists of CommunityPostListBean named fenhui, qiye and shanghui. The class has no logic.
 * Each getter returns the reference last passed to its setter, or null if none was set, so callers
 * must null-check each list before iterating.
 */
package com.garrario.module_home.entity;

import com.garrario.module_home.entity.enterprise.CommunityPostListBean;

import java.util.List;

public class CommunityBranchListBean {
    /**
     * The rules for checking a company name: a hint, length bounds and a name list. It stays null
     * until setCompanyNamematch is called.
     */
    private VerifyNameBean companyNamematch;
    private String id;
    private String name;
    /**
     * The three post lists are stored apart and never merged here, so a caller must pick the list
     * by field rather than by its content.
     */
    private List<CommunityPostListBean> fenhuiCommunityPostList;
    private List<CommunityPostListBean> qiyeCommunityPostList;
    private List<CommunityPostListBean> shanghuiCommunityPostList;

    public VerifyNameBean getCompanyNamematch() {
        return companyNamematch;
    }

    public List<CommunityPostListBean> getFenhuiCommunityPostList() {
        return fenhuiCommunityPostList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CommunityPostListBean> getQiyeCommunityPostList() {
        return qiyeCommunityPostList;
    }

    public List<CommunityPostListBean> getShanghuiCommunityPostList() {
        return shanghuiCommunityPostList;
    }

    public void setCompanyNamematch(VerifyNameBean companyNamematch) {
        this.companyNamematch = companyNamematch;
    }

    public void setFenhuiCommunityPostList(List<CommunityPostListBean> fenhuiCommunityPostList) {
        this.fenhuiCommunityPostList = fenhuiCommunityPostList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQiyeCommunityPostList(List<CommunityPostListBean> qiyeCommunityPostList) {
        this.qiyeCommunityPostList = qiyeCommunityPostList;
    }

    public void setShanghuiCommunityPostList(List<CommunityPostListBean> shanghuiCommunityPostList) {
        this.shanghuiCommunityPostList = shanghuiCommunityPostList;
    }
}
