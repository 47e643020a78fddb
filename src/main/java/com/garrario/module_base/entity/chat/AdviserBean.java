/*
 * Holds an adviser payload: an int business type, one exclusive adviser and a list of advisers,
 * each a NewConsultantInfo, set and read through plain accessors with no checks, so fields stay
 * null or 0 until set.
 */
package com.garrario.module_base.entity.chat;

import java.util.List;

public class AdviserBean {

    /**
     * Constant with value 1 for comparison with businessType; nothing in this class makes that
     * comparison.
     */
    public static final int EXCLUSIVE_CONSULTANT=1;
    private int businessType;
    private NewConsultantInfo exclusiveAdviser;
    private List<NewConsultantInfo> adviserList;

    public List<NewConsultantInfo> getAdviserList() {
        return adviserList;
    }

    public int getBusinessType() {
        return businessType;
    }

    public NewConsultantInfo getExclusiveAdviser() {
        return exclusiveAdviser;
    }

    public void setAdviserList(List<NewConsultantInfo> adviserList) {
        this.adviserList = adviserList;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setExclusiveAdviser(NewConsultantInfo exclusiveAdviser) {
        this.exclusiveAdviser = exclusiveAdviser;
    }
}
