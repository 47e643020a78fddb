/*
 * Holds row types; BannerType is the banner-list row that BannerBinder binds, and it carries two
 * shop fields with fixed defaults.
 */
package com.garrario.module_home.adapter.binder;

import com.garrario.module_home.entity.HomeBannerTopicBean;

public class ViewTypeEnum {
    public static class BannerType extends CommonItemBean<HomeBannerTopicBean> {
        public String shopName = "店铺名称";
        public String shopLogo = "";
    }
}
