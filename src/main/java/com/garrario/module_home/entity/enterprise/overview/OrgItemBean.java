/*
 * Holds one organisation-structure entry: a name plus a list of nested holders that each wrap a
 * single word string. Both classes are plain get/set containers with no validation, so either
 * field may be null.
 */
package com.garrario.module_home.entity.enterprise.overview;

import java.util.List;

/**
 * 组织架构数据
 */
public class OrgItemBean {
    private List<ItoNameBean> itoName;
    private String name;

    public List<ItoNameBean> getItoName() {
        return itoName;
    }

    public String getName() {
        return name;
    }

    public void setItoName(List<ItoNameBean> itoName) {
        this.itoName = itoName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class ItoNameBean {

        private String word;

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }
}
