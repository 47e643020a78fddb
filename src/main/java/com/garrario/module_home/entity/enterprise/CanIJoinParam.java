/*
 * Carries two long identifiers, a community and a user, both 0 until their setters are called.
 */
package com.garrario.module_home.entity.enterprise;

public class CanIJoinParam {

    private long communityId;
    private long userId;

    public long getCommunityId() {
        return communityId;
    }

    public long getUserId() {
        return userId;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
