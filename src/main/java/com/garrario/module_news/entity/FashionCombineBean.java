/*
 * Holds one list of untyped objects, reachable both through the public field and through its
 * getter and setter.
 */
package com.garrario.module_news.entity;

import java.util.List;

public class FashionCombineBean {
    public List<Object> mObjects;

    public List<Object> getObjects() {
        return mObjects;
    }

    public void setObjects(List<Object> objects) {
        mObjects = objects;
    }
}
