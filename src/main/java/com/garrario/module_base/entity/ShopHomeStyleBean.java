/*
 * Holds nine style sections of a shop home page, each a BaseStyleBean with its own getter and
 * setter. No member reads or combines another section, so sections can be set in any order and
 * none depends on the rest.
 */
package com.garrario.module_base.entity;

public class ShopHomeStyleBean {


    /**
     * Every section field starts null and stays null until its setter runs, so callers must
     * null-check a getter's result before using it.
     */
    private BaseStyleBean banner;
    private BaseStyleBean category;
    private BaseStyleBean footer;
    private BaseStyleBean header;
    private BaseStyleBean member;
    private BaseStyleBean other;
    private BaseStyleBean single;
    private BaseStyleBean theme;
    private BaseStyleBean themeTitle;

    public BaseStyleBean getBanner() {
        return banner;
    }

    public BaseStyleBean getCategory() {
        return category;
    }

    public BaseStyleBean getFooter() {
        return footer;
    }

    public BaseStyleBean getHeader() {
        return header;
    }

    public BaseStyleBean getMember() {
        return member;
    }

    public BaseStyleBean getOther() {
        return other;
    }

    public BaseStyleBean getSingle() {
        return single;
    }

    public BaseStyleBean getTheme() {
        return theme;
    }

    public BaseStyleBean getThemeTitle() {
        return themeTitle;
    }

    /**
     * Each setter replaces the stored reference outright; passing null clears that section again.
     */
    public void setBanner(BaseStyleBean banner) {
        this.banner = banner;
    }

    public void setCategory(BaseStyleBean category) {
        this.category = category;
    }

    public void setFooter(BaseStyleBean footer) {
        this.footer = footer;
    }

    public void setHeader(BaseStyleBean header) {
        this.header = header;
    }

    public void setMember(BaseStyleBean member) {
        this.member = member;
    }

    public void setOther(BaseStyleBean other) {
        this.other = other;
    }

    public void setSingle(BaseStyleBean single) {
        this.single = single;
    }

    public void setTheme(BaseStyleBean theme) {
        this.theme = theme;
    }

    public void setThemeTitle(BaseStyleBean themeTitle) {
        this.themeTitle = themeTitle;
    }


}
