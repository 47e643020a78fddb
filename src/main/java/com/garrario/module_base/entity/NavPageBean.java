/*
 * Turns link URLs into a label or a parsed bean and back. dealLinkType reads only the linkType
 * query parameter and maps its code to a display string; dealUrl copies six query parameters into
 * a new bean; buildShareTargetUrl writes those same six fields back out as a query string on a
 * fixed custom-scheme prefix; normalUrlToShareUrl rewrites an http page address into that form,
 * picking the link type from the path. The chainable setters let these helpers build a bean in one
 * expression.
 */
package com.garrario.module_base.entity;

import app.ui.widget.DisplayUtils;
import app.util.AppUtils;

import android.net.Uri;
import android.text.TextUtils;

import cn.rongcloud.im.R;

public class NavPageBean {

    /**
     * Returns the label resource for the link's kind; a null or empty URL, a missing linkType and
     * any code not listed in the switch all fall back to text_link. The URL should be
     * hierarchical, since Android's Uri.getQueryParameter throws UnsupportedOperationException on
     * opaque URIs such as mailto:. Example: a URL ending ?linkType=51 gives text_commodity, while
     * ?linkType=7 gives text_link.
     */
    public static String dealLinkType(String url) {
        if (url == null || url.isEmpty()) {

            return DisplayUtils.getString(R.string.text_link);
        }
        Uri uriName = Uri.parse(url);
        if (uriName == null) {

            return DisplayUtils.getString(R.string.text_link);
        }
        //"linkType=51" "店铺下商品详情"
        //linkType=50 首页
        //linkType=52  商品列表页 话题
        //linkType=59 首页
        String linkType = uriName.getQueryParameter("linkType");
        // Needed before the switch, because switching on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(linkType)) {
            return DisplayUtils.getString(R.string.text_link);
        }
        switch (linkType) {
            case SHARE_ACT://活动
                return DisplayUtils.getString(R.string.text_activity);
            case SHARE_ACT_REVIEW://校园活动预告
                return DisplayUtils.getString(R.string.review_title);
            case SHARE_XINWEN://新闻
                return DisplayUtils.getString(R.string.news_title);
            case SHARE_NOVELTY://校友心声
                return DisplayUtils.getString(R.string.alumni_titles);
            case SHARE_ZIXUN://资讯
                return DisplayUtils.getString(R.string.text_zixun);
            case SHARE_LIVE://直播
                return DisplayUtils.getString(R.string.text_live);
            case SHARE_PRODUCT_DETAIL: //商品详情
                return DisplayUtils.getString(R.string.text_commodity);
            case SHARE_HOT_VIDEO://热点视频
                return DisplayUtils.getString(R.string.live_hot_video);
            case SHARE_SHOP_MAIN://店铺首页
            case SHARE_SHOP_STORE:
                return DisplayUtils.getString(R.string.text_store);
            case SHARE_TOPIC_DETAIL://话题首页
                return DisplayUtils.getString(R.string.text_store_topic);
        }
        return DisplayUtils.getString(R.string.text_link);
    }

    /**
     * Like the other URL fields it starts as an empty string, so a bean made with new and only
     * some setters still yields every key in buildShareTargetUrl, the unset ones with an empty
     * value.
     */
    private String type = "";
    /**
     * 活动详情
     */
    public static final String SHARE_ACT = "1";
    /**
     * 校园活动预告
     */
    public static final String SHARE_ACT_REVIEW = "2";
    /**
     * 新闻
     */
    public static final String SHARE_XINWEN = "3";
    /**
     * 校友心声
     */
    public static final String SHARE_NOVELTY = "4";
    /**
     * 资讯
     */
    public static final String SHARE_ZIXUN = "5";
    /**
     * 视频直播
     */
    public static final String SHARE_LIVE = "6";

    /**
     * 商品
     */
    public static final String SHARE_PRODUCT_DETAIL = "51";
    /**
     * 话题
     */
    public static final String SHARE_TOPIC_DETAIL = "52";
    /**
     * 商品
     */
    public static final String SHARE_LIST_DETAIL = "53";
    /**
     * 话题列表页
     */
    public static final String SHARE_TOPIC_LIST = "54";
    /**
     * 网页
     */
    public static final String SHARE_WEB = "7";
    /**
     * 品牌故事
     */
    public static final String SHARE_BRAND_STORY = "55";
    /**
     * 帮助服务
     */
    public static final String SHARE__HELP_SERVICE = "56";
    /**
     * IM店铺
     */
    public static final String SHARE_SHOP_IM = "57";
    /**
     * 注册店铺
     */
    public static final String SHARE_SHOP_REGISTER = "58";
    /**
     * 店铺首页
     */
    public static final String SHARE_SHOP_MAIN = "50";

    /**
     * 店铺
     */
    public static final String SHARE_SHOP_STORE = "59";
    /**
     * 邀请参加
     */
    public static final String SHARE_INVITE_JOIN = "22";
    /**
     * 加好友
     */
    public static final String SHARE_ADD_FRIEND = "30";
    /**
     * 热点视频
     */
    public static final String SHARE_HOT_VIDEO = "8";

    // 相关联资源id
    private String resourcesId = "";
    // 链接分享类型
    private String linkType = "";
    // 机构id
    private String orgId = "";
    // 店铺id
    private String storeId = "";
    // 品牌id
    private String brandId = "";
    /**
     * As a banner (the banner lists come as NavPageBeans): its id and picture.
     */
    private String id = "";
    private String picUrl = "";

    public String linkUrl;

    /**
     * Builds the prefix followed by resourcesId, linkType, type, orgId, storeId and brandId in
     * that fixed order, each appended as held. Example: with resourcesId 12, linkType 3 and the
     * rest at their defaults, the query is
     * resourcesId=12&linkType=3&type=&orgId=&storeId=&brandId=. communityId, id, picUrl and
     * linkUrl are not written; dealUrl reads back the same six keys.
     */
    public String buildShareTargetUrl() {
        String userTag = AppUtils.concatTwoStringsBuilder("yunzhiniao://startapp?"
                , "resourcesId=").append(resourcesId)
                .toString();

        userTag = AppUtils.concatTwoStrings(userTag, "&");

        userTag = AppUtils.concatTwoStringsBuilder(userTag, "linkType=").append(linkType)
                .toString();

        userTag = AppUtils.concatTwoStrings(userTag, "&");

        userTag = AppUtils.concatTwoStringsBuilder(userTag, "type=").append(type)
                .toString();

        userTag = AppUtils.concatTwoStrings(userTag, "&");

        userTag = AppUtils.concatTwoStringsBuilder(userTag, "orgId=").append(orgId)
                .toString();

        userTag = AppUtils.concatTwoStrings(userTag, "&");

        userTag = AppUtils.concatTwoStringsBuilder(userTag, "storeId=").append(storeId)
                .toString();

        userTag = AppUtils.concatTwoStrings(userTag, "&");

        userTag = AppUtils.concatTwoStringsBuilder(userTag, "brandId=").append(brandId)
                .toString();

        return userTag;
    }


    /**
     * Parses a link back into a bean, returning null only for a null or empty string. Absent keys
     * make getQueryParameter return null, which replaces the empty defaults of type, resourcesId,
     * linkType and storeId, while orgId and brandId are set only when present and non-empty and
     * otherwise keep their empty default. Example: ?linkType=51&storeId=9 gives linkType 51,
     * storeId 9, type null and orgId empty.
     */
    public static NavPageBean dealUrl(String linkFull) {
        if (linkFull == null || linkFull.isEmpty()) {

            return null;
        }
        Uri uriName = Uri.parse(linkFull);

        String orgId = uriName.getQueryParameter("orgId");
        String type = uriName.getQueryParameter("type");
        String resourcesId = uriName.getQueryParameter("resourcesId");
        String linkType = uriName.getQueryParameter("linkType");

        String storeId = uriName.getQueryParameter("storeId");
        String brandId = uriName.getQueryParameter("brandId");

        NavPageBean navBean = new NavPageBean();

        if (orgId != null && !orgId.isEmpty()) {
            try {
                navBean.setOrgId(orgId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        navBean.setType(type);
        navBean.setResourcesId(resourcesId);
        navBean.setLinkType(linkType);

        navBean.setStoreId(storeId);

        if (brandId != null && !brandId.isEmpty()) {
            try {
                navBean.setBrandId(brandId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return navBean;
    }

    public static String normalUrlToShareUrl(String shareUrl) {
        if (TextUtils.isEmpty(shareUrl) || !shareUrl.contains("http"))
            return shareUrl;
        Uri uri = Uri.parse(shareUrl);
        String id = uri.getQueryParameter("id");
        String s = "0";
        if (shareUrl.contains("activityDetail")) {
            s = "1";
        } else if (shareUrl.contains("newDetail")) {
            s = "3";
        } else if (shareUrl.contains("newThingDetail")) {
            s = "4";
        } else if (shareUrl.contains("reviewDetail")) {
            s = "2";
        } else if (shareUrl.contains("liveDetail")) {
            s = "6";
        }
        return new NavPageBean().setResourcesId(id).setLinkType(s).buildShareTargetUrl();
    }


    public String getBrandId() {
        return brandId;
    }

    public String getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getResourcesId() {
        return resourcesId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getType() {
        return type;
    }

    /**
     * Kept on the bean but not part of the query string that buildShareTargetUrl writes or dealUrl
     * reads.
     */
    private String communityId = "";

    public String getCommunityId() {
        return communityId;
    }

    /**
     * Each setter returns this so calls chain, as normalUrlToShareUrl does.
     */
    public NavPageBean setCommunityId(String communityId) {
        this.communityId = communityId;
        return this;
    }

    public NavPageBean setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    public NavPageBean setLinkType(String linkType) {
        this.linkType = linkType;
        return this;
    }

    public NavPageBean setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public NavPageBean setResourcesId(String resourcesId) {
        this.resourcesId = resourcesId;
        return this;
    }

    public NavPageBean setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public NavPageBean setType(String type) {
        this.type = type;
        return this;
    }
}
