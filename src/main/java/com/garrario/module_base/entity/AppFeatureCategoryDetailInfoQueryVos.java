/*
 * Pairs a type name with the list of MenuBean entries under it. The list sits in a field with the
 * same name as the class, and both fields are set and read through plain accessors with no checks.
 */
package com.garrario.module_base.entity;

import java.util.List;

public class AppFeatureCategoryDetailInfoQueryVos {
    private String typeName;
    private List<MenuBean> appFeatureCategoryDetailInfoQueryVos;

    public List<MenuBean> getAppFeatureCategoryDetailInfoQueryVos() {
        return appFeatureCategoryDetailInfoQueryVos;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setAppFeatureCategoryDetailInfoQueryVos(List<MenuBean> appFeatureCategoryDetailInfoQueryVos) {
        this.appFeatureCategoryDetailInfoQueryVos = appFeatureCategoryDetailInfoQueryVos;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
