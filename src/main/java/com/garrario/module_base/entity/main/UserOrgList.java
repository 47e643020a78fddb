/*
 * Groups organization and brand entries into four lists: the collected ones as CollectOrgIp, and
 * the joined, mall-related and user-brand ones as IpDomainBean. Each setter stores the list
 * reference it is given.
 */
package com.garrario.module_base.entity.main;

import java.util.List;

public class UserOrgList {

    private List<CollectOrgIp> collectOrgIp;
    private List<IpDomainBean> joinOrgIp;
    private List<IpDomainBean> mallRelatedIp;
    private List<IpDomainBean> userBrandIp;

    public List<CollectOrgIp> getCollectOrgIp() {
        return collectOrgIp;
    }

    public List<IpDomainBean> getJoinOrgIp() {
        return joinOrgIp;
    }

    public List<IpDomainBean> getMallRelatedIp() {
        return mallRelatedIp;
    }

    public List<IpDomainBean> getUserBrandIp() {
        return userBrandIp;
    }

    /**
     * getUserBrandIpWithCart and getUserBrandIpWithOrder return the same userBrandIp list as
     * getUserBrandIp, with no filtering, so all three return the very same object.
     */
    public List<IpDomainBean> getUserBrandIpWithCart() {
        return userBrandIp;
    }

    public List<IpDomainBean> getUserBrandIpWithOrder() {
        return userBrandIp;
    }

    public void setCollectOrgIp(List<CollectOrgIp> collectOrgIp) {
        this.collectOrgIp = collectOrgIp;
    }

    public void setJoinOrgIp(List<IpDomainBean> joinOrgIp) {
        this.joinOrgIp = joinOrgIp;
    }

    public void setMallRelatedIp(List<IpDomainBean> mallRelatedIp) {
        this.mallRelatedIp = mallRelatedIp;
    }

    public void setUserBrandIp(List<IpDomainBean> userBrandIp) {
        this.userBrandIp = userBrandIp;
    }
}
