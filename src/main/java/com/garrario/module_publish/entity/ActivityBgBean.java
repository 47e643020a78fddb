package com.garrario.module_publish.entity;

/**
 * A background picture offered for an activity. The pickers read the picture url as img or as
 * path. check is set locally for the picture the user ticked.
 */
public class ActivityBgBean {
    private String img;
    private String path;
    private boolean check;

    public String getImg() {
        return img;
    }

    public String getPath() {
        return path;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
