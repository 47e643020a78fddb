/*
 * Maps one news category navigation entry: id, display name, nav id, state, sort order and the
 * isFix flag that places it in the pinned bar or in the more list.
 */
package com.garrario.module_news.entity;

public class ZiXunBean {
    /**
     * id : 13
     * name : 推荐
     * navId : 8
     * state : 0
     * isFix : 0=不推荐，1=推荐;注解:isFix=1的是停靠在前边的我们称为“推荐导航标签”;isFix=0的是下拉列表中的我们称为“更多导航标签”
     */

    private String id;
    private String name;
    private String isFix;
    private int navId;
    private int state;
    private int sort;

    /**
     * Returns true only when the stored string is exactly "0"; null, "1" or any other value gives
     * false.
     */
    public boolean isFix() {
        return "0".equals(isFix);
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNavId() {
        return navId;
    }

    public void setNavId(int navId) {
        this.navId = navId;
    }

    /**
     * Returns the int state boxed as an Integer.
     */
    public Object getState() {
        return state;
    }

    public String getIsFix() {
        return isFix;
    }

    public void setIsFix(String isFix) {
        this.isFix = isFix;
    }

    public void setState(int state) {
        this.state = state;
    }
}
