/*
 * Holds home-screen navigation data and the home page data in one process-wide instance, so they
 * can be loaded early and read later. Setters store the given references and getters return them,
 * or null until something is set.
 */
package com.garrario.module_base.service;

import com.garrario.module_base.entity.home.HomeBean;
import com.garrario.module_base.entity.home.SecondNavigationBean;
import com.garrario.module_base.entity.main.FirstNavigationBean;

import java.util.List;

//首页预加载数据缓存
public class HomePreloadUtils {

    private List<FirstNavigationBean> mFirstNavList;

    private SecondNavigationBean mSecondNavBean;

    private HomeBean homeBean;

    /**
     * Private, so the holder's field is the only instance.
     */
    private HomePreloadUtils() {
    }

    public static HomePreloadUtils getInstance() {
        return Holder.HOME_PRE_LOAD;
    }

    public List<FirstNavigationBean> getFirstNavList() {
        return mFirstNavList;
    }

    public HomeBean getHomeBean() {
        return homeBean;
    }

    public SecondNavigationBean getSecondNavBean() {
        return mSecondNavBean;
    }

    public void setFirstNavList(List<FirstNavigationBean> mFirstNavList) {
        this.mFirstNavList = mFirstNavList;
    }

    public void setHomeBean(HomeBean homeBean) {
        this.homeBean = homeBean;
    }

    public void setSecondNavBean(SecondNavigationBean mSecondNavBean) {
        this.mSecondNavBean = mSecondNavBean;
    }

    /**
     * The JVM initializes this class on the first getInstance call, which creates the instance
     * lazily and only once, without explicit locking.
     */
    private static class Holder {
        private static final HomePreloadUtils HOME_PRE_LOAD = new HomePreloadUtils();
    }
}
