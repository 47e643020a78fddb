/*
 * Collects the string keys under which global values are stored and read back, such as login
 * token, user id, phone, language, brand and footer info, search history and cart count.
 */
package com.garrario.module_base.constant;

public class SPKeyGlobal {

    public static final String FIRST = "first";
    public static final String POLICY = "Policy";// 政策法规
    public static final String PROTOCOL = "protocol";// 协议

    public static final String PERMIT = "permit";// 许可证
    public static final String KEY_TIME = "time_stamp";// 时间戳
    public static final String KEY_LANGUAGE = "key_language";// 语言
    public static final String KEY_BRAND_INFO_LIST_1 = "brand_info_list_1";//品牌信息（位置1）
    public static final String KEY_BRAND_INFO_LIST_2 = "brand_info_list_2";//品牌信息（位置2）
    public static final String KEY_ORG_FOOTER_INFO = "key_org_footer_info";//首页 底部栏信息
    public static final String USER_ID = "userId";
    public static final String TOKEN = "token";
    public static final String PHONE = "phone";
    public static final String IM_TOKEN = "im_token";
    public static final String SEARCH_RECORDS = "search_records";
    /**
     * The stored key is this exact string, so renaming it would strand values saved under the old
     * one.
     */
    public static final String USER_NANME = "user_nanme";//用户名称
    public static final String KEY_SHOP_SIZE = "shop_size";//购物车数量

}
