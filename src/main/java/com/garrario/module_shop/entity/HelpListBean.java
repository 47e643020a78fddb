/*
 * Data holder pairing a name with a list of HelperBean help entries, exposed through plain getters
 * and setters.
 */
package com.garrario.module_shop.entity;

import java.util.List;

public class HelpListBean {
    private List<HelperBean> helpContent;

    private String name;

    public List<HelperBean> getHelpContent() {
        return helpContent;
    }

    public void setHelpContent(List<HelperBean> helpContent) {
        this.helpContent = helpContent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
