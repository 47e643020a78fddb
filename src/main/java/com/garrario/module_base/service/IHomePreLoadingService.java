/*
 * Declares an ARouter provider for home preloading. One method returns LiveData telling whether a
 * given id can join, and the other loads data and reports through a listener.
 */
package com.garrario.module_base.service;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 首页预加载接口
 */
public interface IHomePreLoadingService extends IProvider {

    MutableLiveData<Boolean> checkCanJoin(String vtId);

    void loadData(FragmentActivity activity,OnDataListener listener);

}
