/*
 * Collects CommonItemBean subclasses that mark rows of the home and category lists by class. Each
 * wraps one payload type. TopicRecommand, SubjectType and BannerType also carry display fields
 * with their own defaults.
 */
package com.garrario.module_shop.adapter.binder;

import com.garrario.module_shop.entity.CommonItemBean;
import com.garrario.module_shop.entity.home.HomeBannerBean;
import com.garrario.module_shop.entity.home.HomeBannerTopicBean;
import com.garrario.module_shop.entity.home.ProductCategoryBean;
import com.garrario.module_shop.entity.home.SubjectBean;
import com.garrario.module_shop.entity.home.TopicBean;
import com.garrario.module_shop.entity.sort.FirstSortBean;

public class ViewTypeEnum {

    public static class TopicRecommand extends CommonItemBean<TopicBean> {
        /**
         * Defaults are not first and gray.
         */
        public boolean isFirst = false;
        public boolean isGray = true;

    }

    public static class CategoryType extends CommonItemBean<FirstSortBean> {

    }

    public static class HomeCategoryType extends CommonItemBean<ProductCategoryBean> {

    }

    public static class SubjectType extends CommonItemBean<SubjectBean> {

        public String textFirstTitle;
    }

    public static class BannerType extends CommonItemBean<HomeBannerTopicBean> {

        /**
         * Defaults are a fixed placeholder shop name and an empty logo string, until a caller
         * overwrites them.
         */
        public String shopName = "店铺名称";
        public String shopLogo = "";

    }

    /**
     * Separate from BannerType: this one wraps a HomeBannerBean rather than a HomeBannerTopicBean,
     * so each gets its own row class.
     */
    public static class BannnerType extends CommonItemBean<HomeBannerBean> {

    }

}
