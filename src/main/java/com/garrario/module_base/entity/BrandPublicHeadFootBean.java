/*
 * Extends PublicHeadFootBean with a style object that groups three SimpleStyleBean settings: brand
 * channel, brand category and footer.
 */
package com.garrario.module_base.entity;

public class BrandPublicHeadFootBean extends PublicHeadFootBean {
    private BrandStyleBean style;

    public BrandStyleBean getStyle() {
        return style;
    }

    public void setStyle(BrandStyleBean style) {
        this.style = style;
    }

    /**
     * Each of the three settings is null until its setter runs, and getStyle is null until
     * setStyle runs. A caller must therefore check both levels before reading brand, brandCategory
     * or footer.
     */
    public static class BrandStyleBean {
        private SimpleStyleBean brand;//品牌频道

    public SimpleStyleBean getBrand() {
        return brand;
    }

    public void setBrand(SimpleStyleBean brand) {
        this.brand = brand;
    }

        public SimpleStyleBean getBrandCategory() {
            return brandCategory;
        }

        public void setBrandCategory(SimpleStyleBean brandCategory) {
            this.brandCategory = brandCategory;
        }

        public SimpleStyleBean getFooter() {
            return footer;
        }

        public void setFooter(SimpleStyleBean footer) {
            this.footer = footer;
        }

        private SimpleStyleBean brandCategory;//品牌分类
        private SimpleStyleBean footer;//底部
    }
}
