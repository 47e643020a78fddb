/*
 * Holds the page route strings, grouped by feature in nested static classes. Each nested class
 * keeps one private root segment and builds every public path by appending a suffix to it, so all
 * paths in a class share that first segment. Every value is a static final string built only from
 * literals, so each is a compile-time constant and can appear inside annotation values. The values
 * are plain case-sensitive text: "/home/ENTERPRISE_SEARCH" and "/home/Enterprise_SearchHome" are
 * different strings.
 */
package com.garrario.module_base.router;

/**
 * Has no fields or methods of its own; the nested classes carry every constant, so code names
 * paths as RouterActivityPath.Home.PAGER_MAIN and so on.
 */
public class RouterActivityPath {


    //首页模块
    public static class Home {
        /**
         * Private root for the home pages; changing it moves every Home path at once. For example,
         * PAGER_MAIN is "/home" + "/Main", giving "/home/Main".
         */
        private static final String HOME = "/home";
        //首页
        public static final String PAGER_MAIN = HOME + "/Main";
        //学校专业群
        public static final String UNDER_ORG = HOME + "/UnderOrg";
        //本地企业
        public static final String LOCAL_ORG = HOME + "/localOrg";
        //员工加入
        public static final String EMPLOYEE_JOIN = HOME + "/employee_join";
        //同学加入
        public static final String ALUMNA_JOIN = HOME + "/alumna_join";
        //企业加入
        public static final String ENTERPRISE_JOIN = HOME + "/enterprise_join";
        //企业管理
        public static final String ENTERPRISE_MANAGER = HOME + "/enterprise_manager";
        /**
         * Resolves to "/home/enterprise_manager_new". It shares the ENTERPRISE_MANAGER prefix but
         * is a separate string, and ENTERPRISE_MANAGER_NEW_FINISH extends it further to
         * "/home/enterprise_manager_new_finish".
         */
        public static final String ENTERPRISE_MANAGER_NEW = HOME + "/enterprise_manager_new";
        //企业完成
        public static final String ENTERPRISE_MANAGER_NEW_FINISH = HOME + "/enterprise_manager_new_finish";
        //企业搜索
        public static final String ENTERPRISE_SEARCH = HOME + "/ENTERPRISE_SEARCH";
        //组织简介
        public static final String ORG_INTRODUCTION = HOME + "/org_introduction";
        //企业搜索初始化
        public static final String ENTERPRISE_SEARCH_HOME = HOME + "/Enterprise_SearchHome";
        //组织导航管理
        public static final String NAV_MANAGER = HOME + "/NAV_MANAGER";
        //推荐
        public static final String INTEREST = HOME + "/Interest";
    }

    /**
     * 主模块 APP主要相关页面
     */
    public static class Main {
        /**
         * Root for app-level start pages; PAGER_WELCOME resolves to "/main/welcome", which is
         * unrelated to Home.PAGER_MAIN ("/home/Main").
         */
        private static final String MAIN = "/main";
        //指导动画
        public static final String PAGER_WELCOME = MAIN + "/welcome";
        //APP 第一次
        public static final String APP_SLIDE = MAIN + "/app_slide";
        //社群指导动画
        public static final String COMMUNITY_GUIDE = MAIN + "/COMMUNITY_GUIDE";


    }

    /**
     * 资讯模块
     */
    public static class News {
        /**
         * Same "/news" root text as RouterFragmentPath.News, so page and fragment news paths share
         * a first segment.
         */
        private static final String NEWS = "/news";
        /**
         * Resolves to "/news/nav_manager". This is different text from Home.NAV_MANAGER
         * ("/home/NAV_MANAGER") and Me.NAV_MANAGER ("/me/NAV_MANAGER"), so the enclosing class
         * decides which path a reference gets.
         */
        public static final String NAV_MANAGER = NEWS + "/nav_manager";
        /**
         * Resolves to "/news/Search"; the capital S is part of the value.
         */
        public static final String SEARCH =NEWS + "/Search" ;
    }

    //提案模块
    public static class Publish {
        /**
         * Root for publishing pages. PAGER_PUBLISH_ACT resolves to "/publish/ACT" and ACT_DETAIL
         * to "/publish/ACT_DETAIL", two separate values despite the shared start.
         */
        private static final String PUBLISH = "/publish";
        //首页
        public static final String PAGER_PUBLISH_ACT = PUBLISH + "/ACT";
        //提案成功
        public static final String PAGER_PUBLISH_SUCCESS = PUBLISH + "/success";
        //样式选择成功
        public static final String STYLE_SHARE_SUCCESS = PUBLISH + "/success_style";
        //审核中
        public static final String PAGER_PUBLISH_REVIEW = PUBLISH + "/review";
        //转发资讯页面
        public static final String SHARE_NEWS = PUBLISH + "/share_news";
        //资讯管理
        public static final String NEWS_MANAGER = PUBLISH + "/news_manager";
        //导航管理页面
        public static final String NEWS_NAV_MANAGER = PUBLISH + "/news_nav_manager";
        //类型页面
        public static final String NEWS_TYPE_LIST = PUBLISH + "/news_type_list";
        //活动报名
        public static final String ACT_REGISTER = PUBLISH + "/act_register";
        // 通知
        public static final String NOTICE_CREATE = PUBLISH + "/noticeCreate";
        //地址选择
        public static final String ADDRESS_SELECT = PUBLISH + "/address_select";
        // 发布文章首页
        public static final String ARTICLE = PUBLISH + "/article";
        // 发现文章详情
        public static final String ARTICLE_DETAIL = PUBLISH + "/article_detail";


        //全部回复
        public static final String ALL_COMMENT = PUBLISH + "/all_comment";
        //查看所有
        public static final String ALL_REPLY = PUBLISH + "/all_reply";
        // 发布新资讯页面
        public static final String NOVELTY = PUBLISH + "/novelty";

        // 发现资讯详情
        public static final String NOVELTY_DETAIL = PUBLISH + "/novelty_detail";
        // 通知
        public static final String NOTICE_DETAIL = PUBLISH + "/notice_detail";
        // 发现活动
        public static final String ACT_LIST = PUBLISH + "/act_list";
        // 发布精彩回顾页面
        public static final String WONDERFUL_PREVIEW = PUBLISH + "/wonderful_preview";
        //资讯列表页
        public static final String NOVELTY_LIST = PUBLISH + "/novelty_list";
        //通知列表
        public static final String NOTICE_LIST = PUBLISH + "/notice_list";
        //预览需要传入一个类型
        public static final String ACT_PREVIEW = PUBLISH + "/act_preview";
        //活动详情
        public static final String ACT_DETAIL = PUBLISH + "/ACT_DETAIL";
        /**
         * Resolves to "/publish/registerRoster", written in camel case, unlike ACT_REGISTER's
         * "/publish/act_register".
         */
        public static final String REGISTERROSTER = PUBLISH + "/registerRoster";
        //精彩回顾详情
        public static final String WONDERFUL_DETAIL = PUBLISH + "/wonderful_review_detail";

        public static final String NEWS_DETAILS = PUBLISH + "news/details";
        //子旭详情
        public static final String ZIXU_DETAILS = PUBLISH + "ziXu/details";
    }

    /**
     * 用户相关
     */
    public static class User {

        /**
         * Root for user pages; the only route here is "/user/UserDetail".
         */
        private static final String USER = "/user";
        //用户详情
        public static final String PAGER_USERDETAIL = USER + "/UserDetail";

    }

    /**
     * 登录、注册、忘记密码模块
     */
    public static class Sign {
        /**
         * Root for sign-in pages; PAGER_LOGIN resolves to "/sign/Login". RouterServicePath.Sign
         * uses the same "/sign" root for its service path.
         */
        private static final String SIGN = "/sign";

        //登录
        public static final String PAGER_LOGIN = SIGN + "/Login";
    }

    //产品服务模块
    public static class Shop {
        /**
         * Same root text as RouterFragmentPath.Shop and RouterServicePath.Shop.
         * CREATE_EDIT_ADDRESS here and the fragment constant of the same name both resolve to
         * "/shop/create_edit_address".
         */
        private static final String SHOP = "/shop";

        //首页
        public static final String SHOP_MAIN = SHOP + "/main";
        //品牌故事
        public static final String SHOP_BRAND_STORY = SHOP + "/brand_story";
        //商品轮播图页面
        public static final String SHOP_BANNER = SHOP + "/banner";
        //商品详情页面
        public static final String SHOP_DETAILS = SHOP + "/details";
        //商品分类页面
        public static final String SHOP_SORT = SHOP + "/sort";
        //购物车“我的评价”页面
        public static final String SHOP_APPRAISE = SHOP + "/my_appraise";
        //购物车添加评价页面
        public static final String CREATE_EDIT_SUMMARY = SHOP + "/Summary";
        //购物车"创建/编辑收货地址"页面
        public static final String CREATE_EDIT_ADDRESS = SHOP + "/create_edit_address";
        //购物车发布评价页面
        public static final String PUBLISH_EVALUATION = SHOP + "/PublishEvaluation";
        //购物车"收货地址管理"页面
        public static final String SHOP_ADDRESS_MANAGE = SHOP + "/address_manage";
        //购物车"收货地址管理"页面
        public static final String SHOP_MINE_ADDRESS_MANAGE = SHOP + "/address_mine_manage";
        //购物车"订单详情"页面
        public static final String ORDER_DETAILS = SHOP + "/order_details";
        //购物车"购物卡列表"页面
        public static final String SHOP_CARD_LIST = SHOP + "/card_list";
        //购物车"购物卡"页面
        public static final String SHOP_CARD = SHOP + "/card";
        //购物车"提交订单"页面
        public static final String ORDER_SUBMIT = SHOP + "/order_submit";
        //购物车"物流"页面
        public static final String ORDER_LOGISTICS = SHOP + "/order_logistics";
        //购物车"售后服务"页面
        public static final String AFTER_SALES_SERVICE = SHOP + "/after_sales_service";
        //购物车"申请退货"页面
        public static final String AFTER_SALES_RETURN_GOODS = SHOP + "/after_sales_return_goods";
        //购物车"售后详情"页面
        public static final String AFTER_SALES_DETAILS = SHOP + "/after_sales_details";
        //购物车"订单发票"页面
        public static final String ORDER_INVOICE = SHOP + "/order_invoice";
        //购物车"顾问服务"页面
        public static final String SHOP_SERVICE_HELPER = SHOP + "/serviceHelp";
        //购物车"支付"页面
        public static final String PAY = SHOP + "/pay";
        //购物车"订单搜索"页面
        public static final String ORDER_SEARCH = SHOP + "/order_search";
        //购物车搜索
        public static final String SHOP_SEARCH = SHOP + "/search";
        //购物车"商店"页面
        public static final String SHOP_STORE = SHOP + "/store";
        //购物车"购物车"页面
        public static final String SHOP_CART = SHOP + "/cart";
        //购物车"订单中心"页面
        public static final String ORDER_MY = SHOP + "/order_my";
        //购物车"足迹收藏"页面
        public static final String SHOP_RECORD_COLLECT = SHOP + "/record_collect";
        //购物车"支付状态"页面
        public static final String ORDER_PAY_STATE = SHOP + "/order_pay_state";
        //购物车的product详情页面
        public static final String SHOP_attribute_desc = SHOP + "/attri_desc";
        //购物车"评价"页面
        public static final String SHOP_EVALUATION = SHOP + "/evaluation_type";
        //购物车"评价列表"页面
        public static final String EVALUATION_LIST = SHOP + "/evaluation_list";
        //购物车Banner
        public static final String EVALUATION_BANNER = SHOP + "/evaluation_banner";
        //购物车"评价详情"页面
        public static final String EVALUATION_DETAILS = SHOP + "/evaluation_details";
        //购物车店内专题
        public static final String SHOP_TOPIC_LIST = SHOP + "/topiclist";
        /**
         * Resolves to "/shop/topicDetail". SHOP_TOPIC_LIST is "/shop/topiclist", so the two differ
         * in letter case as well as suffix.
         */
        public static final String SHOP_TOPIC_DETAIL = SHOP + "/topicDetail";
        //购物车"搜索"页面
        public static final String SHOP_SORT_SEARCH = SHOP + "/sort_search";

    }

    /**
     * 直播模块
     */
    public static class Live {
        /**
         * Root for live pages; SOON_DETAIL is "/live/soon_detail", while LIVE_SOON_LIST is
         * "/live/soon_list".
         */
        private static final String LIVE = "/live";
        //直播首页
        public static final String LIVE_MAIN_LIST = LIVE + "/main_list";
        //搜索
        public static final String LIVE_MAIN_SEARCH = LIVE + "/main_SEARCH";
        //回放详情
        public static final String RECORD_DETAIL = LIVE + "/record_detail";
        //即将开播详情
        public static final String SOON_DETAIL = LIVE + "/soon_detail";
        //视频详情
        public static final String VIDEO_DETAIL = LIVE + "/video_detail";

        //直播间类型
        public static final String BROADCAST_TYPE = LIVE + "/broadcast_type";
        //回放列表
        public static final String LIVE_SOON_LIST = LIVE + "/soon_list";


    }


    /**
     * alift我的模块
     */
    public static class Me {
        /**
         * The field shares the name Me with its enclosing class. In an expression, Java picks the
         * variable over the type, so Me + "/News" concatenates the string and gives "/me/News".
         */
        private static final String Me = "/me";
        //我的新消息
        public static final String PAGER_ME_NEW = Me + "/News";
        //模块模块之我的
        public static final String PAGER_ME_ACT = Me + "/Act";
        //我的-管理中心
        public static final String PAGER_ME_USER_INFO = Me + "/UserInfo";
        //我的-设置
        public static final String PAGER_ME_SETTING = Me + "/Setting";
        //我的-语言切换设置
        public static final String PAGER_ME_SETTING_LANGUAGE = Me + "/Setting_language";
        //用户协议详情页面
        public static final String PROTOCOL = Me + "/ProtocolInfo";
        //web网页登录
        public static final String PAGE_ME_WEB_LOGIN = Me + "/web_login";
        //收藏
        public static final String COLLECT = Me + "/Collect";
        //收藏管理
        public static final String COLLECT_MORE = Me + "/Collect_more";
        //我收藏的
        public static final String CollectActivity = Me + "/CollectActivity";
        //单机构活动
        public static final String SINGLE_ORG_ACT = Me + "/SingleOrgAct";

        //组织群
        public static final String JOIN_LIST_ORG = Me + "/Join_list_Org";

        //订单
        public static final String ME_SHOP_ROUTER = Me + "/shop_order";
        //浏览足迹
        public static final String ME_BILL_BRAND = Me + "/bill_brand";
        //系统通知
        public static final String PAGER_ME_SYS_MSG = Me + "/systemMessage";

        /**
         * Resolves to "/me/NAV_MANAGER"; constants of the same name in Home and News hold other
         * values.
         */
        public static final String NAV_MANAGER = Me + "/NAV_MANAGER";


    }


    /**
     * IM模块
     */
    public static class IM {
        /**
         * Root "/im" for chat pages. It is separate from the Chat class below, whose root is
         * "/Chat". As in Me, the field name takes precedence over the class name inside these
         * expressions.
         */
        private static final String IM = "/im";
        //主页
        public static final String CHAT_MAIN = IM + "/main";
        //二维码
        public static final String CHAT_MAIN_QR = IM + "/QR_scan";
        //分享
        public static final String CHAT_MAIN_SHARE = IM + "/share";
        //分享
        public static final String CHAT_MAIN_PHONE_SHARE = IM + "/phone_share";
        //启动页面
        public static final String CHAT_BOOT = IM + "/boot";
        //群
        public static final String CHAT_GROUP = IM + "/group";
        //friend页面
        public static final String CHAT_FRIEND = IM + "/friend";
        //朋友圈发布
        public static final String CHAT_CIRCLE_PUBLISH = IM + "/circle_publish";
        //举报页面
        public static final String REPORT = IM + "/report";
        // 意见建议
        public static final String REPORT_ADVICE = IM + "/advice";

    }


    /**
     * 基础模块
     */
    public static class Base {
        /**
         * Declared "private final static", the same modifiers as the other roots in another order.
         * PAGER_WEB_PAy_VIEW resolves to "/base/payWebView".
         */
        private final static String BASE = "/base";
        //网页加载
        public static final String PAGER_WEB_VIEW = BASE + "/WebView";
        //充值网页加载
        public static final String PAGER_WEB_PAy_VIEW = BASE + "/payWebView";
        //视频加载
        public static final String VIDEO_WEB_VIEW = BASE + "/video";

    }

    /**
     * 聊天模块
     */
    public static class Chat {
        /**
         * Root "/Chat" starts with a capital letter, unlike the lower-case roots of the other
         * classes. RouterServicePath.Chat uses the same "/Chat" text, so both classes produce
         * paths under one first segment.
         */
        private static final String Chat = "/Chat";
        //local
        public static final String SHOW_LOCATION = Chat + "/Show_Location";
        /**
         * Resolves to "/Chat/Show_Location_SHOP", a separate value from SHOW_LOCATION although it
         * begins with the same text.
         */
        public static final String SHOW_LOCATION_SHOP = Chat + "/Show_Location_SHOP";
        //我的顾问browseOrgDetail 页面
        public static final String MY_CONSULTANTS_LIST = Chat + "/ConsultantsListActivity";


    }


}
