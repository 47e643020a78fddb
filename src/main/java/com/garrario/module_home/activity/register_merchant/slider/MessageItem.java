/*
 * Mutable holder for one row: an icon resource id plus three strings.
 */
package com.garrario.module_home.activity.register_merchant.slider;

/**
 * <p>
 * 备注：消息的页面的数据类
 */
public class MessageItem {

    public int iconRes;
    public String title;
    public String msg;
    public String time;

}
