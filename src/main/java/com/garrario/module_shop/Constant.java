/*
 * Holds the shop module's string constants: relative request paths grouped by feature into nested
 * interfaces, plus names used as event keys. Every field of an interface is implicitly public,
 * static and final, and each value here is a compile-time constant, so it is inlined into the
 * classes that read it.
 */
package com.garrario.module_shop;

public interface Constant {

    /*地址相关*/
    interface Address{
        /**
         * The address paths start with /pd/api rather than ShopPrefix, so code that builds them
         * from that prefix would get different paths.
         */
        String LIST = "/pd/api/mallplus/receiveAddress/list";
        String SAVE = "/pd/api/mallplus/receiveAddress/save";
        String UPDATE = "/pd/api/mallplus/receiveAddress/update";
        String DELETE = "/pd/api/mallplus/receiveAddress/delete";
    }
    /*分类相关*/
    interface Category{
        String LIST = "/yzn/mallplus/app/category/getProductCategoryList";
        String RECOMMEND = "/yzn/mallplus/app/product/recommendList";
    }
    /*搜索*/
    interface Search{
        String SEARCH_ASSOCIATE = "/yzn/mallplus/app/search/searchAssociation";
        String SEARCH_BY_KEYWORLD = "/yzn/mallplus/app/search/search";
    }
    /*附近*/
    interface Nearby{
        String TOP_INFO = "/yzn/mallplus/app/StoreController/getTopInfo";
        String SHOP_LIST = "/yzn/mallplus/app/StoreController/getMallShopListInfo";
    }

    /*店铺首页相关*/
    interface Index{
        String STORE_ENTER = "/yzn/mallplus/app/StoreController/enterStore";/*店铺进入*/

        String BRAND_STORE = "/yzn/mallplus/app/brand/getBrandStore";/*品牌馆*/

        String STORE_SEARCH = "/yzn/mallplus/app/StoreController/searchMallShop";/*店铺搜索*/
        /**
         * Same path as Nearby.TOP_INFO, so the two names reach one endpoint.
         */
        String STORE_GET_INFO = "/yzn/mallplus/app/StoreController/getTopInfo";

        String HOME_STORE_TITLE = "/yzn/mallplus/app/storeHome/title/setting/query";
        String HOME_FOOTER = "/yzn/mallplus/app/storeHome/footer/setting/query";
        String HOME_BANNER = "/yzn/mallplus/app/storeHome/getHomeFocusById";
        /**
         * Ends with a slash, unlike the other paths, so text appended to it forms a further path
         * segment.
         */
        String HOME_STROE = "/yzn/mallplus/app/storeHome/";

        String SHOP_HELP = "/yzn/mallplus/app/help/storeHelpList";/*帮助*/

        String PIC_SHOP = "/yzn/mallplus/app/CmsShopBannerController/getCmsShopBannerList";/*轮播图*/
    }

    /*商品相关*/
    interface Product{
        String LIST = "/yzn/mallplus/app/product/pageList";/*商品列表*/
        String DETAIL = "/yzn/mallplus/app/product/info";/*商品详情*/
    }

    /*会员相关*/
    interface Member{
        String LIST = "/yzn/mallplus/app/MemberCardController/getMemberCardList";/*会员卡列表*/
        String CARD_INFO = "/yzn/mallplus/app/MemberCardController/getMemberCardInfo";/*获取会员卡详情*/
        String IS_HAVE = "/yzn/mallplus/app/MemberCardController/isHaveMemberCard";/*是否有会员卡*/
        String SIGN_UP = "/yzn/mallplus/app/MemberCardController/signUpMemberCard";/*会员报名*/
        String GOODS_PARAMS = "/yzn/mallplus/app/product/getAttributeList";/*商品参数*/

        String NOTICE_URL = "/yzn/mallplus/app/CmsMemberNoticeController/getMemberNoticeUrl";/*会员须知*/
    }

    /*专题页相关*/
    interface Topic{
        String LIST = "/yzn/mallplus/app/storeTopic/getStoreTopicListById";/*专题页列表*/
        String DETAIL = "/yzn/mallplus/app/storeTopic/getStoreTopicById";/*专题页详情*/

    }

    /*收藏相关*/
    interface Collection{
        String ADD = "/yzn/mallplus/app/api/MemberCollection/addFavorite";/*添加/取消收藏*/
        String DELETE = "/yzn/mallplus/app/api/MemberCollection/delete";/*删除收藏商品*/
        String LIST = "/yzn/mallplus/app/api/MemberCollection/listCollectByType";/*收藏列表*/

        /**
         * Differs from DELETE only in its last segment, batchDelete, though both carry the same
         * comment.
         */
        String DELETE_BY_ID = "/yzn/mallplus/app/api/MemberCollection/batchDelete";/*删除收藏商品*/
    }

    /*购物车相关*/
    interface Order{
        String GOODATTR = "/yzn/mallplus/app/cart/getProduct/goodsAttr";/*商品属性*/
        String UPDATEATTR = "/yzn/mallplus/app/cart/update/attr";/*更新商品属性*/

    }

    /**
     * Equals the leading part of every path in the groups from Category to Order, but not of the
     * Address paths.
     */
    String ShopPrefix = "/yzn/mallplus/app";


    /**
     * A plain key, not a request path, and it shares no prefix with the paths above.
     */
    String KEY_EVENT_CHANGE_SHOP = "changeShop";

    /*新增收货地址*/
    String CREATE_ADDRESS = "create_address";
    /*删除收货地址*/
    String DELETE_ADDRESS = "delete_address";
    /*更新收货地址*/
    String UPDATE_ADDRESS = "update_address";


    /*事件定义 */
    interface Event {
        /*操作收货地址*/
        String ADDRESS_ACTION = "address_action";

        /**
         * Like ADDRESS_ACTION, these are bare names with no path prefix, and each is a distinct
         * string.
         */
        String POST_EVALUATION_ACTION = "post_evaluation_action";
        String LABEL_EVALUATION_ACTION = "label_evaluation_action";
    }
}
