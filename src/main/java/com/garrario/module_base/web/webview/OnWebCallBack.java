/*
 * Callback that receives a web page's title and URL after its content changes.
 */
package com.garrario.module_base.web.webview;

public interface OnWebCallBack {
    //页面内容改变之后的标题
    void getTitle(String s);
    //页面改变之后的地址
    void getUrl(String s);

}
