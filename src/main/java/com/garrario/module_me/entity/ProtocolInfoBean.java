package com.garrario.module_me.entity;

/**
 * A user or privacy protocol: its rich-text content.
 */
public class ProtocolInfoBean {
    private String content;

    public String getContent() {
        return content;
    }
}
