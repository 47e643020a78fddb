/*
 * Defines string event names; each value is its constant's name in lower case, and a sender and
 * receiver match only when they use the same string.
 */
package com.garrario.module_base.constant;

public class ContansEvent {

    //跳转顺序
    public static final String REGISTER_MERAPPLICATION_COMPANY = "register_merapplication_company";
    //跳转企业资质
    public static final String REGISTER_MERAUTHENT_LEGAL="register_merauthent_legal";
    //显示入驻商家资料
    public static final String TO_SHOW_SAVE_MERCHANT_DATA="to_show_save_merchant_data";


}
