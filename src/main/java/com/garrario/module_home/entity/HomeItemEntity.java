/*
 * Wraps one row of a multi-type home list as an int type constant plus an untyped content object.
 * getItemType overrides the MultiItemEntity method and returns the type given to the constructor,
 * and a multi-item adapter uses it to choose the row layout.
 */
package com.garrario.module_home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeItemEntity implements MultiItemEntity {
    //空布局
    public static final int ITEM_EMPTY = 1;
    //banner
    public static final int BANNER = 2;
    //公告
    public static final int ANNOUNCEMENT = 3;
    //九宫格
    public static final int ENTRANCE = 4;
    //菜单
    public static final int MENU = 5;
    //SECTION
    public static final int SECTION_HEAD = 6;
    //活动
    public static final int ACTIVITY = 7;
    //新闻
    public static final int NEWS = 8;
    //新鲜事
    public static final int NEW_THINGS = 9;


    /**
     * Set only in the constructor and has no setter, so content can be replaced but the row type
     * cannot.
     */
    private int itemType;
    /**
     * Untyped, so the reader must cast it according to itemType, and a mismatch fails only at that
     * cast.
     */
    private Object content;

    public HomeItemEntity(int itemType, Object content) {
        this.itemType = itemType;
        this.content = content;
    }


    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


}
