/*
 * Wraps one row of a multi-type list: itemType picks the row kind from the four constants below,
 * and content holds that row's data without a type.
 */
package com.garrario.module_news.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public  class NewItemEntity implements MultiItemEntity {

    /**
     * This has no type, so readers must cast it according to itemType.
     */
    private Object content;

    public static final int NEWS_RICH=1;

    public static final int NOVELTY=2;

    public static final int NEWS_GRID=3;

    public static final int NEWS_SINGLE=4;


    private int itemType;

    public NewItemEntity(int type,Object content){
        itemType=type;
        this.content=content;
    }

    public Object getContent(){
        return content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setContent(Object o){
        this.content=o;
    }
}
