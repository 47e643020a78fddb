/*
 * Holds a news block with a title, a sign and a list of NewsListBean items; reading the list shows
 * at most three of them.
 */
package com.garrario.module_base.entity.home;

import java.util.ArrayList;
import java.util.List;

public class NewsBean {

    private String title;
    private String sign;
    private List<NewsListBean> list;

    /**
     * Hands back the stored list when it is null, empty or at most three long; a longer list
     * yields a fresh list of its first three items, e.g. four stored give items 0 to 2, and the
     * stored list is left as is.
     */
    public List<NewsListBean> getList() {
        List<NewsListBean> list = new ArrayList<>();
        if (this.list==null||this.list.isEmpty()||this.list.size()<=3){
            return this.list;
        }
        for (int i = 0; i < this.list.size(); i++) {
            if (i <= 2) {
                list.add(this.list.get(i));
            }
        }
        return list;
    }

    public String getSign() {
        return sign;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<NewsListBean> list) {
        this.list = list;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
