/*
 * Gathers the parts of a store home page: banner settings, slogan, footer, category guide
 * settings, topics and shop info, plus a topic limit. Most members just store and return fields.
 * getShopImg and getShopName fall back to an empty string when shop info is missing,
 * getTopicWithLimit trims the topic list to defaultTopicNum, and isSystemCategory reads the guide
 * setting type. Several accessors use names unlike their fields, such as getFootBean for
 * footerSettings and the RespVo pair for topicHomePage.
 */
package com.garrario.module_shop.entity.home;

import com.garrario.module_base.entity.ShopFootBean;

import java.util.List;

public class HomeIndexBean {

    private HomeFocusBean homeFocusSetting;
    private ShopGuideTitleBean homeSlogan;
    private ShopFootBean footerSettings;
    private HomeGuideSettingsBean homeGuideSettings;
    private List<TopicBean> topicHomePage;
    private HomeShopInfoBean mallShopHomeVo;
    private int defaultTopicNum;

    public int getDefaultTopicNum() {
        return defaultTopicNum;
    }

    /**
     * Exposes footerSettings under the name FootBean; setFootBean writes the same field.
     */
    public ShopFootBean getFootBean() {
        return footerSettings;
    }

    public HomeFocusBean getHomeFocusSetting() {
        return homeFocusSetting;
    }

    public HomeGuideSettingsBean getHomeGuideSettings() {
        return homeGuideSettings;
    }

    public ShopGuideTitleBean getHomeSlogan() {
        return homeSlogan;
    }

    public HomeShopInfoBean getMallShopHomeVo() {
        return mallShopHomeVo;
    }

    /**
     * Returns an empty string when mallShopHomeVo is unset and the shop info's image value
     * otherwise. getShopName below does the same for the store name.
     */
    public String getShopImg(){
        return mallShopHomeVo != null ? mallShopHomeVo.getShopImage() : "";
    }
    public String getShopName(){
        return mallShopHomeVo != null ? mallShopHomeVo.getStoreName() : "";
    }

    public List<TopicBean> getTopicHomePage() {
        return topicHomePage;
    }

    /**
     * A second name for topicHomePage. This getter and setTopicHomePageRespVo read and write the
     * same list as the plain accessors.
     */
    public List<TopicBean> getTopicHomePageRespVo() {
        return topicHomePage;
    }

    /**
     * Returns the first defaultTopicNum topics. With 5 topics and a limit of 3 it returns items 0
     * to 2; with a limit of 7 or of 0 it returns all 5; a null list comes back as null. The
     * shortened result is a subList view over the stored list, so edits to either one show in the
     * other.
     */
    public List<TopicBean> getTopicWithLimit(){
        try {
            if (topicHomePage == null || defaultTopicNum<=0){
                return topicHomePage;
            }
            int size = footerSettings == null ? 0 : topicHomePage.size();
            if (defaultTopicNum > topicHomePage.size()){
                return topicHomePage;
            }else {
                return topicHomePage.subList(0,defaultTopicNum);
            }
        }catch (Exception ex){
            // Any exception is printed, and the full stored list is returned instead.
            ex.printStackTrace();
            return topicHomePage;
        }

    }

    /**
     * True when there are no guide settings or their stype is anything but 2. For example, stype 2
     * gives false and stype 1 gives true.
     */
    public boolean isSystemCategory(){
        return homeGuideSettings == null || homeGuideSettings.getStype() != 2;
    }

    public void setDefaultTopicNum(int defaultTopicNum) {
        this.defaultTopicNum = defaultTopicNum;
    }

    public void setFootBean(ShopFootBean footerSettings) {
        this.footerSettings = footerSettings;
    }

    public void setHomeFocusSetting(HomeFocusBean homeFocusSetting) {
        this.homeFocusSetting = homeFocusSetting;
    }

    public void setHomeGuideSettings(HomeGuideSettingsBean homeGuideSettings) {
        this.homeGuideSettings = homeGuideSettings;
    }

    public void setHomeSlogan(ShopGuideTitleBean homeTitleInfo) {
        this.homeSlogan = homeTitleInfo;
    }

    public void setMallShopHomeVo(HomeShopInfoBean mallShopHomeVo) {
        this.mallShopHomeVo = mallShopHomeVo;
    }


    public void setTopicHomePage(List<TopicBean> topicHomePage) {
        this.topicHomePage = topicHomePage;
    }

    public void setTopicHomePageRespVo(List<TopicBean> topicHomePage) {
        this.topicHomePage = topicHomePage;
    }

    @Override
    public String toString() {
        return "HomeIndexBean{" +
                "homeFocusSetting=" + homeFocusSetting +
                ", homeSlogan=" + homeSlogan +
                ", footerSettings=" + footerSettings +
                ", homeGuideSettings=" + homeGuideSettings +
                ", topicHomePage=" + topicHomePage +
                ", mallShopHomeVo=" + mallShopHomeVo +
                ", defaultTopicNum=" + defaultTopicNum +
                '}';
    }

    /**轮播图*/
    public static class HomeFocusBean {

        private List<HomeBannerTopicBean> homeFocusList;

        public List<HomeBannerTopicBean> getHomeFocusList() {
            return homeFocusList;
        }

        public void setHomeFocusList(List<HomeBannerTopicBean> homeFocusList) {
            this.homeFocusList = homeFocusList;
        }
    }

    public static class HomeGuideSettingsBean {
        private List<HomeCatProBean> parentList ;
        private int stype;


        public List<HomeCatProBean> getParentList() {
            return parentList;
        }

        public int getStype() {
            return stype;
        }

        public void setParentList(List<HomeCatProBean> parentList) {
            this.parentList = parentList;
        }

        public void setStype(int stype) {
            this.stype = stype;
        }
    }



}
