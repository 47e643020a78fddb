/*
 * Shop service contract that extends ARouter's IProvider, so callers can obtain an implementation
 * by route; callers observe the returned LiveData for the Boolean outcome.
 */
package com.garrario.module_base.interfaces.service;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garrario.module_base.entity.OrgParam;

public interface IShopPreLoadingService extends IProvider {

    //预先加载店铺数据
    void preLoad();

    //店铺首页跳转首页逻辑
    MutableLiveData<Boolean> orgIndexEnterShop(OrgParam orgParam, boolean isFromIndex);

}
