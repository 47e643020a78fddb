/*
 * Holds the current and the further list of app entries. The accessors say currentFunction and
 * moreFunction, but a field-based JSON mapper reads the keys haveFeatures and moreFeatures.
 */
package com.garrario.module_me.entity;

import java.util.List;

public class FunctionAppBean {
    private List<AppBean> haveFeatures;

    private List<AppBean> moreFeatures;

    public List<AppBean> getCurrentFunction() {
        return haveFeatures;
    }

    public List<AppBean> getMoreFunction() {
        return moreFeatures;
    }

    public void setCurrentFunction(List<AppBean> currentFunction) {
        this.haveFeatures = currentFunction;
    }

    public void setMoreFunction(List<AppBean> moreFunction) {
        this.moreFeatures = moreFunction;
    }
}
