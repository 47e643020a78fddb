/*
 * Is itself a list of PrivateDomainBean entries, built from JSON by toList, and its lookups return
 * the host of the first entry whose type code matches. toList falls back to a built-in list when
 * the JSON is empty or fails to parse. getOrgDomain also records the host it finds in
 * AppConfig.currentEnvName.
 */
package com.garrario.module_base.entity;

import app.common.JsonUtils;
import app.config.AppConfig;

import android.text.TextUtils;

import java.util.ArrayList;

public class PrivateDomainListBean extends ArrayList<PrivateDomainBean> {
    public static final String TYPE_ORG = "10";
    public static final String TYPE_SHOP = "50";
    public static final String TYPE_LIVE = "40";
    public static final String TYPE_FILE = "20";

    /**
     * Fallback list with one entry each for org, shop and live, in that order; it has no TYPE_FILE
     * entry, and its hosts are fixed values rather than read from anywhere.
     */
    private static PrivateDomainListBean mock() {
        PrivateDomainListBean tmp = new PrivateDomainListBean();

        PrivateDomainBean privateDomainBean = new PrivateDomainBean();
        privateDomainBean.setProj_type(TYPE_ORG);
        privateDomainBean.setProj_host("");

        tmp.add(privateDomainBean);

        privateDomainBean = new PrivateDomainBean();
        privateDomainBean.setProj_type(TYPE_SHOP);
        privateDomainBean.setProj_host("");

        tmp.add(privateDomainBean);

        privateDomainBean = new PrivateDomainBean();
        privateDomainBean.setProj_type(TYPE_LIVE);
        privateDomainBean.setProj_host("");

        tmp.add(privateDomainBean);

        return tmp;
    }

    /**
     * Returns the first live entry's host, skipping null entries, or an empty string when no entry
     * has type 40.
     */
    public String getLiveDomain() {
        for (PrivateDomainBean privateDomainBean : this) {
            if (privateDomainBean != null) {
                if (privateDomainBean.getProj_type().equals(TYPE_LIVE)) {
                    return privateDomainBean.getProj_host();
                }
            }
        }
        return "";
    }

    public String getOrgDomain() {
        for (PrivateDomainBean privateDomainBean : this) {
            if (privateDomainBean.getProj_type().equals(TYPE_ORG)) {
                // Side effect on every successful lookup: the global AppConfig.currentEnvName is
                // overwritten with this host, so calling getInterface changes it too.
                AppConfig.currentEnvName = privateDomainBean.getProj_host();
                return privateDomainBean.getProj_host();
            }
        }
        return "";
    }

    /** The org's interface (API) host: the other name callers use for getOrgDomain. */
    public String getInterface() { return getOrgDomain(); }

    public String getShopDomain() {
        for (PrivateDomainBean privateDomainBean : this) {
            if (privateDomainBean != null) {
                if (privateDomainBean.getProj_type().equals(TYPE_SHOP)) {
                    return privateDomainBean.getProj_host();
                }
            }
        }
        return "";
    }

    /**
     * Empty JSON and any parse exception both yield mock(), so from the result alone a caller
     * cannot tell a failed parse from empty input.
     */
    public static PrivateDomainListBean toList(String json) {
        if (TextUtils.isEmpty(json))
            return mock();
        try {
            return JsonUtils.fromJson(json, PrivateDomainListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mock();
    }
}
