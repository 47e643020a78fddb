/*
 * Holds the string keys pages use to register for and post event-bus messages; a sender reaches a
 * listener only when both use the same constant, and each value is a lowercase tag except
 * EVENT_EARLY_UPDATE_COMPANY, which repeats its own name.
 */
package com.garrario.module_base.config;

/**
 * 页面注册 evenBus key
 */
public interface BaseEventKey {
    /**
     * Matching goes by string value, so renaming a constant is harmless but changing its text cuts
     * existing senders off from their listeners.
     */
    String SWITCH_BOTTOM_TAB = "switch_bottom_tab";
    String CLOSE_MAIN_ACTIVITY = "close_main_activity";
    String CLOSE_ACTIVITY_FOR_REPEAT = "close_activity_for_repeat";
    /**
     * 资讯首页列表需要刷新
     */
    String REFRESH_FOR_SHARE = "refresh_for_share";
    /**
     * 员工主页，新增，删除，修改资讯需要刷新
     */
    String REFRESH_FOR_NEWS = "refresh_for_news";
    /**
     * 资讯详情数据刷新
     */
    String REFRESH_FOR_ZI_XUN_LIST = "refresh_for_zi_xun_list";
    /**
     * 刷新新发布的活动数据
     */
    String REFRESH_ACT_DETAIL = "refresh_act_detail";

    /** 加入/退出群后刷新首页数据*/
    String JOIN_QUIT_ORG = "home_refresh_data";

    String SELECTED_LIST_ORG = "selected_list_org";

    /** 底部导航条切换*/
    String PAGE_NAV = "page_nav";

    /** 通知提前更新公司信息*/
    String EVENT_EARLY_UPDATE_COMPANY = "EVENT_EARLY_UPDATE_COMPANY";

    /** 退出群*/
    String OUT_ORG = "out_org";


}
