package com.garrario.module_home.adapter.binder.activity;

import com.garrario.module_base.entity.ActivityListBean;

import java.util.List;

/**
 * One row of a home list that holds a whole activity list, shown as a horizontal strip by
 * ActivityWcItemBinder. The list is kept as passed, not copied.
 */
public class ActivityWcBean {
    private final List<ActivityListBean> activityListBeans;

    public ActivityWcBean(List<ActivityListBean> activityListBeans) {
        this.activityListBeans = activityListBeans;
    }

    public List<ActivityListBean> getActivityListBeans() {
        return activityListBeans;
    }
}
