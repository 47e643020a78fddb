/*
 * Carries the values for adding a post: nine settable String fields that start null, plus a
 * classId constant fixed in its declaration. Getters and setters copy values in and out without
 * checks.
 */
package com.garrario.module_publish.entity.param;

public class NoveltyAddParam {

    /**
     * Has no getter or setter and cannot be reassigned, so only code that reads fields directly
     * sees it; the accessors below never expose it.
     */
    private  final String classId ="xiaoyou";

    private String address;
    private String groupId;
    private String noveltyContent;
    private String noveltyImage;
    /**
     * organizationId and organizeId are separate fields with separate accessors; setting one never
     * fills the other.
     */
    private String organizationId;
    private String organizeId;
    private String organizeName;
    private String userId;
    /**
     * Kept as a String; no value is checked here.
     */
    private String videoState;

    public String getAddress() {
        return address;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getNoveltyContent() {
        return noveltyContent;
    }

    public String getNoveltyImage() {
        return noveltyImage;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getOrganizeId() {
        return organizeId;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoState() {
        return videoState;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setNoveltyContent(String noveltyContent) {
        this.noveltyContent = noveltyContent;
    }

    public void setNoveltyImage(String noveltyImage) {
        this.noveltyImage = noveltyImage;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setOrganizeId(String organizeId) {
        this.organizeId = organizeId;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoState(String videoState) {
        this.videoState = videoState;
    }
}
