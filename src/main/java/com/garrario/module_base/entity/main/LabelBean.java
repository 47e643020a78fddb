package com.garrario.module_base.entity.main;

/**
 * An interest label offered on the guide page.
 */
public class LabelBean {
    private String name;
    /**
     * Image URL.
     */
    private String img;
    private String type;
    /**
     * Whether the user picked it.
     */
    private boolean check;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
