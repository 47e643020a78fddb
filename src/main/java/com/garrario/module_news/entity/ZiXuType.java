/*
 * Carries the category lists returned by NewsApi.getNewsNav: the categories currently shown as
 * tabs and the further ones on offer.
 */
package com.garrario.module_news.entity;

import java.util.List;

public class ZiXuType {

    private List<ZiXunBean> currentTopNavCatList;

    /**
     * The tab screen never reads this list; it only travels inside the whole object to the
     * category manager route.
     */
    private List<ZiXunBean> moreTopNavCatList;

    public List<ZiXunBean> getCurrentTopNavCatList(){
        return currentTopNavCatList;
    }

    public List<ZiXunBean> getMoreTopNavCatList(){
        return moreTopNavCatList;
    }

    public void setCurrentTopNavCatList(List<ZiXunBean> currentTopNavCatList){
        this.currentTopNavCatList=currentTopNavCatList;
    }

    public void setMoreTopNavCatList(List<ZiXunBean> moreTopNavCatList){
        this.moreTopNavCatList=moreTopNavCatList;
    }
}
