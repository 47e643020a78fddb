package com.garrario.module_me.entity;

/**
 * A report type (reason) the user can pick when reporting someone; shown by its name.
 */
public class ReportBean {
    private String name;

    public String getName() {
        return name;
    }
}
