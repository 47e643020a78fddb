/*
 * Keeps three optional lists of blocked user ids, one each for community, moment and phone
 * content, and answers per id whether that content is visible: an id is visible unless its list
 * exists and contains it.
 */
package com.garrario.module_base.entity.chat;

import java.io.Serializable;
import java.util.ArrayList;

public class UserExtraBean implements Serializable {
    private ArrayList<String> communityBlockList;
    private ArrayList<String> momentBlockList;
    private ArrayList<String> phoneBlockList;

    public ArrayList<String> getCommunityBlockList() {
        return communityBlockList;
    }

    public ArrayList<String> getMomentBlockList() {
        return momentBlockList;
    }

    public ArrayList<String> getPhoneBlockList() {
        return phoneBlockList;
    }

    /**
     * A null list blocks no one; otherwise contains() compares with equals, so with a list of "a"
     * and "b", "b" gives false and "c" gives true.
     */
    public boolean isCommunityVisible(String UId) {
        if (communityBlockList == null) {
            return true;
        }
        return !communityBlockList.contains(UId);
    }

    public boolean isMomentVisible(String UId) {
        if (momentBlockList == null) {
            return true;
        }
        return !momentBlockList.contains(UId);
    }

    public boolean isPhoneVisible(String UId) {
        if (phoneBlockList == null) {
            return true;
        }
        return !phoneBlockList.contains(UId);
    }

    /**
     * Keeps the caller's list object itself, so later edits through that reference change the
     * visibility answers.
     */
    public void setCommunityBlockList(ArrayList<String> communityBlockList) {
        this.communityBlockList = communityBlockList;
    }

    public void setMomentBlockList(ArrayList<String> momentBlockList) {
        this.momentBlockList = momentBlockList;
    }

    public void setPhoneBlockList(ArrayList<String> phoneBlockList) {
        this.phoneBlockList = phoneBlockList;
    }
}
