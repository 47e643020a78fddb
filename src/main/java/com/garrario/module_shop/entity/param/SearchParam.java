/*
 * Holds the category id and level for a category search; both are primitives, so an unset param
 * reads as id 0 at level 0, which matches neither documented level.
 */
package com.garrario.module_shop.entity.param;

public class SearchParam {
    //level=1&categoryId=20 level= 1表示一级目录 level = 2 表示二级目录
    private long categoryId;

    private int level;

    public long getCategoryId() {
        return categoryId;
    }

    public int getLevel() {
        return level;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
