package com.garrario.module_shop.entity.home;

/**
 * A subject (special) of the shop: its id, title and banner picture.
 */
public class SubjectBean {
    private String subjectId;
    private String title;
    private String pic;

    public String getSubjectId() {
        return subjectId;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }
}
