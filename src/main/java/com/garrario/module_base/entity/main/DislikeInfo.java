/*
 * Persists a content id paired with a module name as a LitePal record; the save, query and delete
 * operations come from the inherited LitePalSupport class.
 */
package com.garrario.module_base.entity.main;

import org.litepal.crud.LitePalSupport;

public class DislikeInfo extends LitePalSupport {
    private String contentId;

    private String moduleName;

    public String getContentId() {
        return contentId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
