/*
 * Lists service route strings by module. Interface fields are implicitly public static final, so
 * each root segment is visible to callers, unlike the private roots in the path classes.
 */
package com.garrario.module_base.router;

/**
 * 路由列表Provider向外暴露服务
 */

public interface RouterServicePath {
    //主页模块
    interface Home {

        /**
         * Each module defines its own PRE_LOADING_SERVICE; here it is "/home/pre_loading_service".
         */
        String HOME = "/home";
        //预加载
        String PRE_LOADING_SERVICE = HOME + "/pre_loading_service";
        //跳转至成员列表
        String SKIP_TO_REMER = HOME + "/skip_to_memer";
        //更新接口
        String APP_UPDATE = HOME + "/app_update";
    }
    //USER_ME_SERVICE 模块

    interface Me {

        String ME = "/me";

        /**
         * Resolves to "/me/user_me_service".
         */
        String USER_ME_SERVICE = ME + "/user_me_service";

    }

    //Sign 模块
    interface Sign {

        String SIGN = "/sign";

        /**
         * Resolves to "/sign/sign_service".
         */
        String SIGN_SERVICE = SIGN + "/sign_service";

    }


    //IM模块
    interface Chat {
        String Chat = "/Chat";
        /**
         * Resolves to "/Chat/shareService", with the capitalised root.
         */
        String Chat_SERVICE = Chat + "/shareService";
        //预加载
        String PRE_LOADING_SERVICE = Chat + "/pre_loading_service";

    }

    //Shop模块
    interface Shop {
        String Shop = "/shop";
        /**
         * Despite its name, this value is "/shop/shopService".
         */
        String Chat_SERVICE =Shop+ "/shopService";
        //预加载
        String PRE_LOADING_SERVICE = Shop + "/pre_loading_service";


    }




    //直播模块
    interface Live {
        String LIVE = "/live";
        /**
         * Resolves to "/live/main_service".
         */
        String LIVE_MAIN_SERVICE = LIVE + "/main_service";


    }


}
