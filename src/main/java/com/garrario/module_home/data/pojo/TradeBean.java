package com.garrario.module_home.data.pojo;

/**
 * A trade (industry) category of organisations and brands. selected is set locally for the row
 * the user picked.
 */
public class TradeBean {
    private long id;
    private String name;
    private String logo;
    private boolean selected;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
