/*
 * Turns app navigation links into beans and builds share links from beans. dealUrl copies the
 * communityId, orgId, type, resourcesId and linkType query parameters into a new bean.
 * dealLinkType maps a link's linkType code to a display title. normalUrlToShareUrl chooses a
 * linkType code from keywords in a detail-page URL, takes its id parameter, and passes both to
 * buildShareTargetUrl, which writes the fields back as a query string. Setters return the bean so
 * these steps can be chained.
 */
package com.garrario.module_base;

import android.net.Uri;

public class NavPageBean {
    /**
     * These values equal the linkType codes "6", "3" and "5" handled in dealLinkType.
     */
    public static final String SHARE_ZhiBo = "6";
    public static final String SHARE_XINWEN = "3";
    public static final String SHARE_Zixun = "5";

    /**
     * Fields start as empty strings, but dealUrl overwrites them with null when a query parameter
     * is absent, since getQueryParameter returns null then.
     */
    private String communityId = "", type = "", url = "", resourcesId = "", resource = "", linkType = "";
    /**
     * Remains null unless dealUrl or a caller sets it.
     */
    private Long orgId;

    /**
     * Returns null for a null or empty link; otherwise it always returns a bean, even when no
     * parameter is present.
     */
    public static NavPageBean dealUrl(String linkUrl) {
        if (null == linkUrl || linkUrl.isEmpty())
            return null;
        Uri uri = Uri.parse(linkUrl);

        String communityIdStr = uri.getQueryParameter("communityId");
        String orgCode = uri.getQueryParameter("orgId");

        String typeStr = uri.getQueryParameter("type");
        String resourcesIdStr = uri.getQueryParameter("resourcesId");
        String linkTypeStr = uri.getQueryParameter("linkType");
        NavPageBean bean = new NavPageBean();
        bean.setCommunityId(communityIdStr);
        // A non-numeric orgId such as "abc" makes Long.valueOf throw; the trace is printed, orgId
        // stays null and the other fields are still filled.
        if (null != orgCode && !orgCode.isEmpty()) {
            try {
                bean.setOrgId(Long.valueOf(orgCode));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        bean.setType(typeStr);
        bean.setResourcesId(resourcesIdStr);
        bean.setLinkType(linkTypeStr);
        return bean;
    }

    /**
     * Falls back to the plain link title when the input is null or empty or has no linkType
     * parameter.
     */
    public static String dealLinkType(String linkUrl) {
        if (null == linkUrl || linkUrl.isEmpty())
            return "链接";
        Uri uri = Uri.parse(linkUrl);
        String linkType = uri.getQueryParameter("linkType");
        if (null == linkType)
            return "链接";
        String goToTitle = null;
        switch (linkType) {
            // default shares the case "0" branch, so an unknown code such as "9" also gets the
            // plain link title.
            default:
            case "0":
                goToTitle = "链接";
                break;
            case "1":
                goToTitle = "活动";
                break;
            case "2":
                goToTitle = "精彩回顾";
                break;
            case "3":
                goToTitle = "新闻";
                break;
            case "4":
                goToTitle = "新鲜事";
                break;
            case "5":
                goToTitle = "资讯";
                break;
            case "6":
                goToTitle = "直播";
                break;
        }
        return goToTitle;
    }


    public String getCommunityId() {
        return communityId;
    }

    public String getLinkType() {
        return linkType;
    }

    public Long getOrgId() {
        return orgId;
    }

    public String getResource() {
        return resource;
    }

    public String getResourcesId() {
        return resourcesId;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public NavPageBean setCommunityId(String communityId) {
        this.communityId = communityId;
        return this;
    }

    public NavPageBean setLinkType(String linkType) {
        this.linkType = linkType;
        return this;
    }

    public NavPageBean setOrgId(Long orgId) {
        this.orgId = orgId;
        return this;
    }

    public NavPageBean setResource(String resource) {
        this.resource = resource;
        return this;
    }

    public NavPageBean setResourcesId(String resourcesId) {
        this.resourcesId = resourcesId;
        return this;
    }

    public NavPageBean setType(String type) {
        this.type = type;
        return this;
    }

    public NavPageBean setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Keywords are checked in order and the first match wins; no match gives "0", for example
     * ".../newDetail?id=12" yields resourcesId "12" and linkType "3", while type and communityId
     * stay empty and orgId stays null.
     */
    public static String normalUrlToShareUrl(String url) {
        Uri uri = Uri.parse(url);
        String id = uri.getQueryParameter("id");
        String types = "0";

        if (url.contains("activityDetail")) {
            types = "1";
        } else if (url.contains("newDetail")) {
            types = "3";
        } else if (url.contains("newThingDetail")) {
            types = "4";
        } else if (url.contains("reviewDetail")) {
            types = "2";
        } else if (url.contains("liveDetail")) {
            types = "6";
        }
        return new NavPageBean().setResourcesId(id).setLinkType(types).buildShareTargetUrl();
    }

    /**
     * Values are joined without URL encoding, and a null field prints as "null"; the bean above
     * gives "?resourcesId=12&linkType=3&type=&orgId=null&communityId=" after the scheme prefix.
     */
    public String buildShareTargetUrl() {
        String shareUrl = "yunzhiniao://startapp";
        shareUrl += "?";
        shareUrl += "resourcesId" + "=" + resourcesId;
        shareUrl += "&";
        shareUrl += "linkType" + "=" + linkType;
        shareUrl += "&";
        shareUrl += "type" + "=" + type;
        shareUrl += "&";
        shareUrl += "orgId" + "=" + orgId;
        shareUrl += "&";
        shareUrl += "communityId" + "=" + communityId;

        return shareUrl;
    }
}
