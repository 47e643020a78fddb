package com.garrario.module_base.entity.home;

/**
 * A post (job) in a company.
 */
public class CompanyPost {
    private String postId;
    private String postName;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }
}
