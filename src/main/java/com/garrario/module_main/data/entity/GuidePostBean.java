/*
 * Request body for the enter submission: the user id plus a list of organisation entries.
 * GuideActivity fills it and Gson turns it into JSON. Gson reads fields, not accessors, so the
 * list goes out under submitOrgInfoList even though its getter and setter are named after
 * SubmitVos.
 */
package com.garrario.module_main.data.entity;

import java.util.List;

public class GuidePostBean {
    /**
     * userId : string
     * submitOrgInfoList : [{"orgId":"string","type":"string"}]
     */

    private String userId;
    private List<SubmitVosBean> submitOrgInfoList;

    public List<SubmitVosBean> getSubmitVos() {
        return submitOrgInfoList;
    }

    public String getUserId() {
        return userId;
    }

    public void setSubmitVos(List<SubmitVosBean> submitOrgInfoList) {
        this.submitOrgInfoList = submitOrgInfoList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * One submitted organisation. Its setters return this, so they can be chained. There are no
     * getters; serialisation reads the fields directly.
     */
    public static class SubmitVosBean {
        /**
         * orgId : string
         * type : string
         */

        private String orgId;
        /**
         * orgName is set by GuideActivity in both of its cases, while orgId is set only when a
         * search result matched.
         */
        private String orgName;
        private String type;

        public SubmitVosBean setOrgId(String orgId) {
            this.orgId = orgId;
            return this;
        }

        public SubmitVosBean setOrgName(String orgName) {
            this.orgName = orgName;
            return this;
        }

        public SubmitVosBean setType(String type) {
            this.type = type;
            return this;
        }

    }
}
