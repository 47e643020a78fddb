/*
 * Aggregates the whole shop home data: auArea sections, categories, the focus block, the function
 * area, header and footer, guide settings, a member flag, store info, topics and a style. The
 * nested HomeFocusBean wraps the focus entries, and HomeGuideSettingsBean wraps the parent
 * categories. Besides plain accessors it offers getShopImg and getShopName, which read through
 * storeInfo and fall back to an empty string.
 */
package com.garrario.module_shop.entity.home;

import com.garrario.module_base.entity.HeadFootBean;
import com.garrario.module_base.entity.ShopHomeStyleBean;

import java.util.List;

public class ShopHomeIndexBean {

    private List<HomeGlsProductBean> auArea;
    private List<CategoryBean> categorys;
    private HomeFocusBean focus;
    private HomeVipMemberBean functionArea;
    private HeadFootBean headerAndFooter;
    private HomeGuideSettingsBean homeGuideSettings;
    /**
     * Member flag kept as an int; getIsMember and isMember both return it, and setIsMember and
     * setMember both write it, so the two pairs are interchangeable.
     */
    private int isMember;
    private HomeShopInfoBean storeInfo;
    private List<HomeTopicBean> topics;
    private ShopHomeStyleBean style;

    public List<HomeGlsProductBean> getAuArea() {
        return auArea;
    }

    public List<CategoryBean> getCategorys() {
        return categorys;
    }

    public HomeFocusBean getFocus() {
        return focus;
    }

    public HomeVipMemberBean getFunctionArea() {
        return functionArea;
    }

    public HeadFootBean getHeaderAndFooter() {
        return headerAndFooter;
    }

    public HomeGuideSettingsBean getHomeGuideSettings() {
        return homeGuideSettings;
    }

    public int getIsMember() {
        return isMember;
    }

    /**
     * Yields an empty string when storeInfo is null instead of throwing; otherwise it returns
     * whatever storeInfo gives, which may still be null or empty.
     */
    public String getShopImg() {
        if (storeInfo != null) {
            return storeInfo.getShopImage();
        }
        return "";
    }

    /**
     * Same null fallback as getShopImg, applied to the store name.
     */
    public String getShopName() {
        if (storeInfo != null) {
            return storeInfo.getStoreName();
        }
        return "";
    }

    public HomeShopInfoBean getStoreInfo() {
        return storeInfo;
    }

    public ShopHomeStyleBean getStyle() {
        return style;
    }

    public List<HomeTopicBean> getTopics() {
        return topics;
    }

    public int isMember() {
        return isMember;
    }

    public void setAuArea(List<HomeGlsProductBean> auArea) {
        this.auArea = auArea;
    }

    public void setCategorys(List<CategoryBean> categorys) {
        this.categorys = categorys;
    }

    public void setFocus(HomeFocusBean focus) {
        this.focus = focus;
    }

    public void setFunctionArea(HomeVipMemberBean functionArea) {
        this.functionArea = functionArea;
    }

    public void setHeaderAndFooter(HeadFootBean headerAndFooter) {
        this.headerAndFooter = headerAndFooter;
    }

    public void setHomeGuideSettings(HomeGuideSettingsBean homeGuideSettings) {
        this.homeGuideSettings = homeGuideSettings;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public void setMember(int member) {
        isMember = member;
    }

    public void setStoreInfo(HomeShopInfoBean storeInfo) {
        this.storeInfo = storeInfo;
    }

    public void setStyle(ShopHomeStyleBean style) {
        this.style = style;
    }

    public void setTopics(List<HomeTopicBean> topics) {
        this.topics = topics;
    }

    /**
     * Prints only four fields, under labels that differ from the field names: focus as
     * homeFocusSetting, topics as topicHomePage and storeInfo as mallShopHomeVo.
     */
    @Override
    public String toString() {
        return "ShopHomeIndexBean{" +
                "homeFocusSetting=" + focus +
                ", homeGuideSettings=" + homeGuideSettings +
                ", topicHomePage=" + topics +
                ", mallShopHomeVo=" + storeInfo +
                '}';
    }

    /**
     * focusType is stored but has no accessor here, so only the focus list can be reached through
     * methods.
     */
    public static class HomeFocusBean {

        private int focusType;
        private List<HomeBannerTopicBean> homeFocusList;

        public List<HomeBannerTopicBean> getHomeFocusList() {
            return homeFocusList;
        }

        public void setHomeFocusList(List<HomeBannerTopicBean> homeFocusList) {
            this.homeFocusList = homeFocusList;
        }
    }


    /**
     * Wraps the list of parent HomeCategoryBean entries, each holding its own sub-categories and
     * goods.
     */
    public static class HomeGuideSettingsBean {

        private List<HomeCategoryBean> parentList;

        public List<HomeCategoryBean> getParentList() {
            return parentList;
        }

        public void setParentList(List<HomeCategoryBean> parentList) {
            this.parentList = parentList;
        }
    }

}
