/*
 * Wraps one untyped list of merged objects behind a getter and setter; the field is also public,
 * so it can be read or replaced directly.
 */
package com.garrario.module_base.entity.home;

import java.util.List;

/**
 * 弄一个数据合并器
 */
public class NewsListCombineBean {


    /**
     * 合并处理之后的数据
     */

    public List<Object> mObjects;


    public List<Object> getObjects() {
        return mObjects;
    }

    public void setObjects(List<Object> objects) {
        mObjects = objects;
    }





}
