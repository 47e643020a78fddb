/*
 * Holds the settings for checking a name: a hint, maxLength and minLenth bounds and a list of
 * verifyName strings. It has no checking logic of its own.
 */
package com.garrario.module_home.entity;

import java.util.List;

public class VerifyNameBean {
    private String hint;
    private int maxLength;
    private int minLenth;
    private List<String> verifyName;

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public int getMinLenth() {
        return minLenth;
    }

    public void setMinLenth(int minLenth) {
        this.minLenth = minLenth;
    }

    /**
     * Declared to return List<?> although the field is List<String>, so callers receive the
     * elements as Object and must cast them to String.
     */
    public List<?> getVerifyName() {
        return verifyName;
    }

    public void setVerifyName(List<String> verifyName) {
        this.verifyName = verifyName;
    }
}
