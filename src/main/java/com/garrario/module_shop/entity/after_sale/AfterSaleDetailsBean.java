/*
 * Carries one after-sale record: its afterSalesSn, ctime, description and mark, plus an ordered
 * list of StartBean entries, each with a createTime, a hint and an int state. It has no logic.
 * Every getter returns the stored field and every setter replaces it, so the list passed to
 * setStart is the same object that getStart returns.
 */
package com.garrario.module_shop.entity.after_sale;

import java.util.List;

/**
 * @Description:售后详情
 */
public class AfterSaleDetailsBean {

    private String        afterSalesSn;
    private String        ctime;
    private String        description;
    private String        mark;
    /**
     * Null until setStart is called, and the entries keep whatever order the caller stored.
     */
    private List<StartBean> start;

    public String getAfterSalesSn() {
        return afterSalesSn;
    }

    public String getCtime() {
        return ctime;
    }

    public String getDescription() {
        return description;
    }

    public String getMark() {
        return mark;
    }

    public List<StartBean> getStart() {
        return start;
    }

    public void setAfterSalesSn(String afterSalesSn) {
        this.afterSalesSn = afterSalesSn;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setStart(List<StartBean> start) {
        this.start = start;
    }

    public static class StartBean {
        private String createTime;
        private String hint;
        private int state;

        public String getCreateTime() {
            return createTime;
        }

        public String getHint() {
            return hint;
        }

        public int getState() {
            return state;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
