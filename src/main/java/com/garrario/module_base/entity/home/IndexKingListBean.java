/*
 * Carries one navigation item as plain mutable properties, with one set of fields plus PC-prefixed
 * counterparts (pcIcon, pcIndexType, pcNavBack); the accessors only store and return values and
 * never fall back from one set to the other.
 */
package com.garrario.module_base.entity.home;

public class IndexKingListBean {

    /**
     * Unset strings stay null; no accessor substitutes an empty value.
     */
    private String h5WebUrl;

    private String icon;
    private int id;
    /**
     * indexType and pcIndexType are independent ints with no range check; both read 0 until set,
     * so an item configured for only one of them reports 0 for the other.
     */
    private int indexType;
    private String link;
    private int menuType;
    private String name;
    private String pcIcon;
    private int pcIndexType;
    private String pcNavBack;

    public String getH5WebUrl() {
        return h5WebUrl;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getIndexType() {
        return indexType;
    }

    public String getLink() {
        return link;
    }

    public int getMenuType() {
        return menuType;
    }

    public String getName() {
        return name;
    }

    public String getPcIcon() {
        return pcIcon;
    }

    public int getPcIndexType() {
        return pcIndexType;
    }

    public String getPcNavBack() {
        return pcNavBack;
    }

    public void setH5WebUrl(String h5WebUrl) {
        this.h5WebUrl = h5WebUrl;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPcIcon(String pcIcon) {
        this.pcIcon = pcIcon;
    }

    public void setPcIndexType(int pcIndexType) {
        this.pcIndexType = pcIndexType;
    }

    public void setPcNavBack(String pcNavBack) {
        this.pcNavBack = pcNavBack;
    }
}
