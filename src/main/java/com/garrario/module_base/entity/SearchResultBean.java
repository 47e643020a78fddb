package com.garrario.module_base.entity;

/**
 * A search suggestion or history entry.
 */
public class SearchResultBean {
    private String name;
    private String communityId;
    private long orgId;
    private String type;

    public String getName() {
        return name;
    }

    public String getCommunityId() {
        return communityId;
    }

    public long getOrgId() {
        return orgId;
    }

    public String getType() {
        return type;
    }
}
