/*
 * Holds fragment route strings in nested static classes, each combining a private root segment
 * with a suffix, the same way as RouterActivityPath. Several roots repeat those of the activity
 * routes, so page and fragment paths can share a first segment.
 */
package com.garrario.module_base.router;

/**
 * Fragment 路由
 */

public class RouterFragmentPath {

    //商户模块
    public static class Shop {
        /**
         * Resolves to "/shop/create_edit_address", exactly the string held by
         * RouterActivityPath.Shop.CREATE_EDIT_ADDRESS.
         */
        private static final String SHOP = "/shop";
        //创建/编辑收货地址
        public static final String CREATE_EDIT_ADDRESS = SHOP + "/create_edit_address";
    }



    //提案模块
    public static class Publish {
        /**
         * Field named Publish, like its class; inside the expression the variable wins, giving
         * "/publish/news_list".
         */
        private static final String Publish = "/publish";
        //经营
        public static final String PAGE_NEWS_LIST = Publish + "/news_list";

    }

    /**
     * alift模块
     */
    public static class Me {
        /**
         * PAGER_ME resolves to "/me/Me" and ACTIVITY to "/me/Activity".
         */
        private static final String Me = "/me";
        //我的页面
        public static final String PAGER_ME = Me + "/Me";
        //我的页面Me
        public static final String ACTIVITY = Me + "/Activity";
    }


    /**
     * 首页模块
     */
    public static class Home {
        /**
         * PAGER_HOME resolves to "/home/HomeFragment", under the same "/home" root as the Home
         * activity routes.
         */
        private final static String HOME = "/home";
        ////首页
        public static final String PAGER_HOME = HOME + "/HomeFragment";
        //组织架构
        public static final String PAGER_SCHOOL_ORG = HOME + "/SchoolOrg";
        //企业首页
        public static final String ENTERPRISE_HOME = HOME + "/EnterpriseHomeFragment";
        //企业List
        public static final String ENTERPRISE_LIST = HOME + "/enterprise_list";
        //企业家校
        public static final String HOME_LIST_FRAGMENT = HOME + "/HomeListFragment";
    }


    /**
     *  新闻模块
     */
    public static class News {
        /**
         * PAGER_NEWS resolves to "/news/News".
         */
        private static final String NEWS = "/news";
        //新闻模块
        public static final String PAGER_NEWS = NEWS + "/News";
    }


    /**
     * base模块
     */
    public static class Base {
        /**
         * Base.PAGER_NEWS resolves to "/base/Base", distinct from News.PAGER_NEWS despite the
         * shared name.
         */
        private static final String BASE = "/base";

        //base
        public static final String PAGER_NEWS = BASE + "/Base";


    }

}
