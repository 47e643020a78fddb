package com.garrario.module_shop.entity.home;

/**
 * The member benefits text a brand has configured.
 */
public class BenefitBean {
    private String content;

    public String getContent() {
        return content;
    }
}
