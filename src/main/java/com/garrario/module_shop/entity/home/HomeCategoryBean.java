/*
 * Describes one parent category for the home guide: its name, the goods listed under it, and its
 * sub-categories held in the nested class.
 */
package com.garrario.module_shop.entity.home;

import com.garrario.module_shop.entity.ProductDetailBean;

import java.util.List;

public class HomeCategoryBean {

    private List<ProductDetailBean> goodsList;
    private List<HomeCategorySubBean> list;
    private String parentCategoryName;

    public List<ProductDetailBean> getGoodsList() {
        return goodsList;
    }

    public List<HomeCategorySubBean> getList() {
        return list;
    }

    public String getParentCategoryName() {
        return parentCategoryName;
    }

    public void setGoodsList(List<ProductDetailBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setList(List<HomeCategorySubBean> list) {
        this.list = list;
    }

    public void setParentCategoryName(String parentCategoryName) {
        this.parentCategoryName = parentCategoryName;
    }

    /**
     * One sub-category entry with a name, a numeric id and an icon.
     */
    public static class HomeCategorySubBean {

        private String categoryName;
        private String icon;
        private long id;

        public String getCategoryName() {
            return categoryName;
        }

        public long getId() {
            return id;
        }

        /**
         * The accessor pair is named pic while the field is named icon, so code that maps by field
         * name sees icon and code that maps by accessor sees pic.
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
