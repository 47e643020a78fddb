/*
 * ARouter provider contract for checking for app updates from a FragmentActivity, with the
 * AppVersionInfoBean delivered through the returned MutableLiveData.
 */
package com.garrario.module_base.interfaces.service;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garrario.module_base.entity.AppVersionInfoBean;

import androidx.fragment.app.FragmentActivity;

public interface IAppUpdateService extends IProvider {
    public MutableLiveData<AppVersionInfoBean> checkAppUpdate(FragmentActivity activity);

}
