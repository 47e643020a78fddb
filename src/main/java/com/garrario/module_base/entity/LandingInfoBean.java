/*
 * Keeps raw content text and turns it into a StoreInfoBean only when getStoreInfoBean is called.
 */
package com.garrario.module_base.entity;

import app.common.JsonUtils;

public class LandingInfoBean {
    private String content;


    private StoreInfoBean storeInfoBean;

    public String getContent() {
        return content;
    }

    public StoreInfoBean getStoreInfoBean() {
        try {
            // Parses again on every call. Whatever the parse returns, including null, replaces the
            // cached bean; only a thrown exception leaves the earlier value in place.
            storeInfoBean = JsonUtils.fromJson(content, StoreInfoBean.class);
        } catch (Exception e) {
            // content could not be parsed; keep the previous value
        }
        return storeInfoBean;
    }


    public void setContent(String content) {
        this.content = content;
    }
}
