package cn.brimetec.chat.kit.moment.bean;

/**
 * A report type (reason) the user can pick when reporting someone; shown by its name.
 */
public class ReportBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
