/*
 * String keys for LiveEventBus channels, plus helpers that post to them. The three login-related
 * helpers all post a GlobalEvent on the EXIT_LOGIN channel and differ only in its type, 0, 1 or 2,
 * so a subscriber to that key must switch on type. postEnterHomeFragmentEvent posts whatever
 * object it is given, unchanged, on ENTER_HOME_ACTION.
 */
package com.garrario.module_base.entity;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class EventKey {

    /**搜索资讯页面*/
    public static final String SEARCH_ZIXUN = "SEARCH_ZIXUN";

    /**首页加载入口key*/
    public static final String ENTER_HOME_ACTION = "ENTER_HOME_ACTION";

    /**刷新左测*/
    public static final String EVENT_KEY_REFRESH_CDZ = "CDZ";

    /**退出登录 */
    public final static String EXIT_LOGIN = "EXIT_LOGIN";

    public static class EventTool {

        public static void postLoginEvent() {
            LiveEventBus.get(EXIT_LOGIN).post(new GlobalEvent(GlobalEvent.go_login));
        }

        public  static void postExitEvent(){
            LiveEventBus.get(EXIT_LOGIN).post(new GlobalEvent(GlobalEvent.exit_login));
        }

        public static void postIMTokenOkEvent() {
            LiveEventBus.get(EXIT_LOGIN).post(new GlobalEvent(GlobalEvent.im_token_ok));
        }


        public static void postEnterHomeFragmentEvent(Object object){
            LiveEventBus.get(ENTER_HOME_ACTION).post(object);
        }




    }

    public static class GlobalEvent {


        /**
         * 跳转登录页
         */
        public static final int go_login = 0;
        /**
         * 退出登录
         */
        public static final int exit_login = 1;

        /**im_token 获取成功*/
        public static final int im_token_ok = 2;

        /**
         * Both constructors overwrite the initial 0, so type always holds the code that was passed
         * in.
         */
        public int type = 0;

        /**
         * Stays null when the one-argument constructor is used. None of the EventTool helpers set
         * it.
         */
        public Object data;

        public GlobalEvent(int type) {
            this.type = type;
        }

        public GlobalEvent(int type, Object data) {
            this.type = type;
            this.data = data;
        }
    }


}
