/*
 * Describes one parent category block on the home page: its name, the ProductDetailBean goods
 * shown under it, and its child categories as nested CatgoryHomeBean entries with an icon, a name
 * and a numeric id. The accessors store and return references unchanged.
 */
package com.garrario.module_shop.entity.home;

import com.garrario.module_shop.entity.ProductDetailBean;

import java.util.List;

public class HomeCatProBean {

    private String parentCategoryName;
    private List<ProductDetailBean> goodsList;
    private List<CatgoryHomeBean> list;

    public List<ProductDetailBean> getGoodsList() {
        return goodsList;
    }

    public List<CatgoryHomeBean> getList() {
        return list;
    }

    public String getParentCategoryName() {
        return parentCategoryName;
    }

    public void setGoodsList(List<ProductDetailBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setList(List<CatgoryHomeBean> list) {
        this.list = list;
    }

    public void setParentCategoryName(String parentCategoryName) {
        this.parentCategoryName = parentCategoryName;
    }

    public static class CatgoryHomeBean {
        private String icon;
        private String categoryName;
        private long id;

        public String getCategoryName() {
            return categoryName;
        }

        public long getId() {
            return id;
        }

        /**
         * Named for a picture but reads the icon field. setPic writes that same field, so icon and
         * pic are one value.
         */
        public String getPic() {
            return icon;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setPic(String icon) {
            this.icon = icon;
        }
    }

}
