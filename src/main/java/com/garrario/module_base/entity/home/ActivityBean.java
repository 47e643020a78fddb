/*
 * Carries an activity block: a title, a sign string and a list of ActivityListBean items, stored
 * and returned as given with no copying or defaults.
 */
package com.garrario.module_base.entity.home;

import com.garrario.module_base.entity.ActivityListBean;

import java.util.List;

public class ActivityBean {


    private List<ActivityListBean> list;
    private String sign;
    private String title;

    /**
     * Returns the stored list reference itself, so changes made through it change this bean; it is
     * null until setList runs.
     */
    public List<ActivityListBean> getList() {
        return list;
    }

    public String getSign() {
        return sign;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<ActivityListBean> list) {
        this.list = list;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
