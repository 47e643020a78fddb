package com.garrario.module_home.data.pojo;

/**
 * A tab of the brand page's bottom bar: the picture of its icon (may be a gif) and the url of
 * the promotion page it opens.
 */
public class BrandAppBarBean {
    private String menuPic;
    private String menuUrl;

    public String getMenuPic() {
        return menuPic;
    }

    public String getMenuUrl() {
        return menuUrl;
    }
}
