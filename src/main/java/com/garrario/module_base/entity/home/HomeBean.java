/*
 * Models the data for one home screen as a tree of mutable beans. The top level carries community
 * identity, flags and a status number, and nests banner, notice, component and two icon-list
 * sections as child objects. Nothing here fetches, validates or combines values. Callers read each
 * section through its getter and must handle null children, since no field is initialised. List
 * getters return the stored list itself, so changes a caller makes to it stay visible through the
 * bean afterwards.
 */
package com.garrario.module_base.entity.home;

import com.garrario.module_base.entity.NavPageBean;

import java.util.List;

public class HomeBean {

    private String communityId;
    /**
     * Held as a String here, while IndexKingKongInfoListBean keeps its orgId as a long, so
     * matching the two needs an explicit conversion, for example "42" against 42L.
     */
    private String orgId;
    private String brandId;
    private String communityIcon;
    private String communityName;
    private ComponentBean component;
    private String type;
    /**
     * This flag and the other two booleans are read through getters with a doubled prefix
     * (isIsDisplayBannerName, isIsHasAdd, isIsManage), and each reads false until set.
     */
    private boolean isDisplayBannerName;
    private IndexBannerInfoListBean indexBannerInfoList;
    private NoticeInfoBean noticeInfo;
    private boolean isHasAdd;
    private boolean isManage;
    /**
     * Stored as an int rather than a boolean, so it can carry more than two states; unset, it
     * reads as 0.
     */
    private int certificationStatus;
    /**
     * This list and indexFixKingKongList share one element type, so a single item shape serves
     * both; either may be null or empty if never set.
     */
    private List<IndexKingKongInfoListBean> indexKingKongInfoList;
    private List<IndexKingKongInfoListBean> indexFixKingKongList;

    public String getCommunityId() {
        return communityId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getCommunityIcon() {
        return communityIcon;
    }

    public String getCommunityName() {
        return communityName;
    }

    public ComponentBean getComponent() {
        return component;
    }

    public String getType() {
        return type;
    }

    public boolean isIsDisplayBannerName() {
        return isDisplayBannerName;
    }

    /**
     * Returns the nested banner object, which may be null, so check it before calling getPicture
     * on it.
     */
    public IndexBannerInfoListBean getIndexBannerInfoList() {
        return indexBannerInfoList;
    }

    public NoticeInfoBean getNoticeInfo() {
        return noticeInfo;
    }

    public boolean isIsHasAdd() {
        return isHasAdd;
    }

    public boolean isIsManage() {
        return isManage;
    }

    public int getCertificationStatus() {
        return certificationStatus;
    }

    /**
     * Returns the stored reference, not a copy; adding or removing items through it changes this
     * bean.
     */
    public List<IndexKingKongInfoListBean> getIndexKingKongInfoList() {
        return indexKingKongInfoList;
    }

    public List<IndexKingKongInfoListBean> getIndexFixKingKongList() {
        return indexFixKingKongList;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setCommunityIcon(String communityIcon) {
        this.communityIcon = communityIcon;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setComponent(ComponentBean component) {
        this.component = component;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIsDisplayBannerName(boolean isDisplayBannerName) {
        this.isDisplayBannerName = isDisplayBannerName;
    }

    public void setIndexBannerInfoList(IndexBannerInfoListBean indexBannerInfoList) {
        this.indexBannerInfoList = indexBannerInfoList;
    }

    public void setNoticeInfo(NoticeInfoBean noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    public void setIsHasAdd(boolean isHasAdd) {
        this.isHasAdd = isHasAdd;
    }

    public void setIsManage(boolean isManage) {
        this.isManage = isManage;
    }

    public void setCertificationStatus(int certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public void setIndexKingKongInfoList(List<IndexKingKongInfoListBean> indexKingKongInfoList) {
        this.indexKingKongInfoList = indexKingKongInfoList;
    }

    public void setIndexFixKingKongList(List<IndexKingKongInfoListBean> indexFixKingKongList) {
        this.indexFixKingKongList = indexFixKingKongList;
    }

    /**
     * Banner section: isHave is a String, not a boolean, so callers compare its text instead of
     * testing it, and picture holds the banner entries as NavPageBean items.
     */
    public static class IndexBannerInfoListBean {
        private String isHave;
        private List<NavPageBean> picture;

        public String getIsHave() {
            return isHave;
        }

        public List<NavPageBean> getPicture() {
            return picture;
        }

        public void setIsHave(String isHave) {
            this.isHave = isHave;
        }

        public void setPicture(List<NavPageBean> picture) {
            this.picture = picture;
        }
    }

    /**
     * Groups five sub-sections, each with its own bean type, getter and setter; any of them can be
     * null, so check each one before use.
     */
    public static class ComponentBean {

        private InterFlowBean interflow;
        private InfoBean info;
        private ActivityBean activity;
        private GroupBean group;
        private NewsBean news;

        public InterFlowBean getInterflow() {
            return interflow;
        }

        public InfoBean getInfo() {
            return info;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        public GroupBean getGroup() {
            return group;
        }

        public NewsBean getNews() {
            return news;
        }

        public void setInterflow(InterFlowBean interflow) {
            this.interflow = interflow;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public void setActivity(ActivityBean activity) {
            this.activity = activity;
        }

        public void setGroup(GroupBean group) {
            this.group = group;
        }

        public void setNews(NewsBean news) {
            this.news = news;
        }
    }

    /**
     * One item of either icon list in HomeBean; besides its scalar fields it holds two separate
     * CompanyPost lists, qiyeCommunityPostList and shanghuiCommunityPostList, and each is set and
     * read on its own.
     */
    public static class IndexKingKongInfoListBean {

        private int id;
        private String name;
        private int menuType;
        /**
         * A long, unlike the String orgId at the top level of HomeBean and in CommunityBean.
         */
        private long orgId;
        private String type;
        private String icon;
        private String link;
        private String h5WebUrl;
        /**
         * Read through isIsAdd; it is separate from the top-level isHasAdd flag, and nothing here
         * keeps the two in step.
         */
        private boolean isAdd;
        private List<CompanyPost> qiyeCommunityPostList;
        private List<CompanyPost> shanghuiCommunityPostList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getMenuType() {
            return menuType;
        }

        public long getOrgId() {
            return orgId;
        }

        public String getType() {
            return type;
        }

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }

        public String getH5WebUrl() {
            return h5WebUrl;
        }

        public boolean isIsAdd() {
            return isAdd;
        }

        public List<CompanyPost> getQiyeCommunityPostList() {
            return qiyeCommunityPostList;
        }

        public List<CompanyPost> getShanghuiCommunityPostList() {
            return shanghuiCommunityPostList;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMenuType(int menuType) {
            this.menuType = menuType;
        }

        public void setOrgId(long orgId) {
            this.orgId = orgId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setH5WebUrl(String h5WebUrl) {
            this.h5WebUrl = h5WebUrl;
        }

        public void setIsAdd(boolean isAdd) {
            this.isAdd = isAdd;
        }

        /**
         * Stores the given list reference as is; passing null clears it, and a later getter call
         * then returns null.
         */
        public void setQiyeCommunityPostList(List<CompanyPost> qiyeCommunityPostList) {
            this.qiyeCommunityPostList = qiyeCommunityPostList;
        }

        public void setShanghuiCommunityPostList(List<CompanyPost> shanghuiCommunityPostList) {
            this.shanghuiCommunityPostList = shanghuiCommunityPostList;
        }
    }
}
