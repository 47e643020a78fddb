/*
 * A pair of job titles, one Chinese and one English. It can be built empty and filled by setters,
 * or filled in one step by the two-argument constructor.
 */
package com.garrario.module_base.entity;

public class LeaderItemBean {

    /**
     * chineseJob : 中文职务
     * englishJob : 英文
     */

    private String chineseJob;
    private String englishJob;

    public String getChineseJob() {
        return chineseJob;
    }

    public String getEnglishJob() {
        return englishJob;
    }

    public void setChineseJob(String chineseJob) {
        this.chineseJob = chineseJob;
    }

    public void setEnglishJob(String englishJob) {
        this.englishJob = englishJob;
    }

    /**
     * Lets instances be created without arguments and filled later through the setters.
     */
    public LeaderItemBean() {
    }

    public LeaderItemBean(String chineseJob, String englishJob) {
        this.chineseJob = chineseJob;
        this.englishJob = englishJob;
    }
}
