/*
 * Holds two int counts, applyNum and hasApplyNum, each public and also behind a getter and setter;
 * both are 0 until set.
 */
package com.garrario.module_base.entity;

public class MyBillSizeBean {
    /**
     * hasApplyNum : 0
     * applyNum : 0
     */

    public int hasApplyNum;
    public int applyNum;

    public int getApplyNum() {
        return applyNum;
    }

    public int getHasApplyNum() {
        return hasApplyNum;
    }

    public void setApplyNum(int applyNum) {
        this.applyNum = applyNum;
    }

    public void setHasApplyNum(int hasApplyNum) {
        this.hasApplyNum = hasApplyNum;
    }


}
