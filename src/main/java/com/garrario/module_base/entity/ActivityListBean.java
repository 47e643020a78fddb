package com.garrario.module_base.entity;

import java.util.List;

/**
 * An activity in an activity list (my activities, an organisation's activities, search results).
 */
public class ActivityListBean {
    private String id;
    private String title;
    /**
     * Cover image URL.
     */
    private String cover;
    private String address;
    private String startTime;
    private String endTime;
    private String registrationDeadline;
    private String registrationEndTime;
    private String createTime;
    /**
     * Review state of the activity.
     */
    private int state;
    /**
     * 0 once the activity has ended.
     */
    private int isEnd;
    /**
     * Number of people who signed up.
     */
    private int enrollment;
    private String orgId;
    private String orgName;
    private String communityId;
    /**
     * Domain of the organisation that published it.
     */
    private String host;
    /**
     * People who signed up.
     */
    private List<ParticipateInfo> participantsRespVos;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getAddress() {
        return address;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRegistrationDeadline() {
        return registrationDeadline;
    }

    public String getRegistrationEndTime() {
        return registrationEndTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getState() {
        return state;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public int getEnrollment() {
        return enrollment;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public List<ParticipateInfo> getParticipantsRespVos() {
        return participantsRespVos;
    }

    /**
     * One person who signed up.
     */
    public static class ParticipateInfo {
        /**
         * Avatar URL.
         */
        private String pic;

        public String getPic() {
            return pic;
        }
    }
}
