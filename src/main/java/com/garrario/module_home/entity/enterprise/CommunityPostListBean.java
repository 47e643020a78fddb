package com.garrario.module_home.entity.enterprise;

/**
 * A post (job title) a member may hold in a community.
 */
public class CommunityPostListBean {
    private String postId;
    private String postName;

    public String getPostId() {
        return postId;
    }

    public String getPostName() {
        return postName;
    }
}
