/*
 * Holds the home function area used by ShopHomeIndexBean.functionArea: a header image, a title and
 * a list of menu entries.
 */
package com.garrario.module_shop.entity.home;

import java.util.List;

public class HomeVipMemberBean {

    private String image;
    private String title;
    /**
     * Stays null until setMenus is called, so callers must null-check before iterating.
     */
    private List<VipMenu> menus;

    public String getImage() {
        return image;
    }

    public List<VipMenu> getMenus() {
        return menus;
    }

    public String getTitle() {
        return title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMenus(List<VipMenu> menus) {
        this.menus = menus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One menu entry with a label, a logo and a menuType string; the type is not checked here, so
     * any string is stored.
     */
    public static class VipMenu {

        private String label;
        private String logo;
        private String menuType;

        public String getLabel() {
            return label;
        }

        public String getLogo() {
            return logo;
        }

        public String getMenuType() {
            return menuType;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setMenuType(String menuType) {
            this.menuType = menuType;
        }
    }


}
