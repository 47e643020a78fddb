/*
 * Models one section of the home auArea list in ShopHomeIndexBean: a banner list, category groups
 * each with their own products, a related-product list, an int showType and a title picture. The
 * same GlsProduct record appears at three levels: directly in relatedProductList, inside each
 * CategoryProduct and inside each GlsBanner. Some setters return this so calls can be chained,
 * while the others return void, so a chain has to end before a void setter.
 */
package com.garrario.module_shop.entity.home;

import java.util.List;

public class HomeGlsProductBean {

    /**
     * Each banner can carry its own product list, so banners and products form two levels.
     */
    private List<GlsBanner> banner;

    private List<CategoryProduct> categoryProductList;

    private List<GlsProduct> relatedProductList;

    /**
     * Defaults to 0 until set; this class gives its values no meaning.
     */
    private int showType;
    private String titlePic;

    public List<GlsBanner> getBanner() {
        return banner;
    }

    public List<CategoryProduct> getCategoryProductList() {
        return categoryProductList;
    }

    public List<GlsProduct> getRelatedProductList() {
        return relatedProductList;
    }

    public int getShowType() {
        return showType;
    }

    public String getTitlePic() {
        return titlePic;
    }

    public void setBanner(List<GlsBanner> banner) {
        this.banner = banner;
    }

    public void setCategoryProductList(List<CategoryProduct> categoryProductList) {
        this.categoryProductList = categoryProductList;
    }

    public void setRelatedProductList(List<GlsProduct> relatedProductList) {
        this.relatedProductList = relatedProductList;
    }

    /**
     * Returns this for chaining, unlike the list setters above.
     */
    public HomeGlsProductBean setShowType(int showType) {
        this.showType = showType;
        return this;
    }

    public HomeGlsProductBean setTitlePic(String titlePic) {
        this.titlePic = titlePic;
        return this;
    }

    /**
     * One category group with two title pictures, one of them named for the checked state, plus
     * its product list.
     */
    public static class CategoryProduct {

        private String categoryTitleCheckedPic;
        private String categoryTitlePic;
        private List<GlsProduct> productList;

        public String getCategoryTitleCheckedPic() {
            return categoryTitleCheckedPic;
        }

        public String getCategoryTitlePic() {
            return categoryTitlePic;
        }

        public List<GlsProduct> getProductList() {
            return productList;
        }

        public void setCategoryTitleCheckedPic(String categoryTitleCheckedPic) {
            this.categoryTitleCheckedPic = categoryTitleCheckedPic;
        }

        public void setCategoryTitlePic(String categoryTitlePic) {
            this.categoryTitlePic = categoryTitlePic;
        }

        public void setProductList(List<GlsProduct> productList) {
            this.productList = productList;
        }
    }

    /**
     * The innermost record, holding a product id, name and picture; the id is a string, not a
     * number.
     */
    public static class GlsProduct {

        private String productId;
        private String productName;
        private String productPic;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * Only setProductPic chains here; setProductId and setProductName return void.
         */
        public GlsProduct setProductPic(String productPic) {
            this.productPic = productPic;
            return this;
        }
    }

    /**
     * A banner has its own product id, name and picture and also a nested GlsProduct list, so
     * product data can appear at two levels.
     */
    public static class GlsBanner {

        private String productId;
        private List<GlsProduct> productList;
        private String productName;
        private String productPic;

        public String getProductId() {
            return productId;
        }

        public List<GlsProduct> getProductList() {
            return productList;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductList(List<GlsProduct> productList) {
            this.productList = productList;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * Returns this, the same way GlsProduct.setProductPic does.
         */
        public GlsBanner setProductPic(String productPic) {
            this.productPic = productPic;
            return this;
        }
    }
}
