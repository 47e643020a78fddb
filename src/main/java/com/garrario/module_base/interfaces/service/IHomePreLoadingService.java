package com.garrario.module_base.interfaces.service;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garrario.module_base.entity.JoinOrgBean;
import com.garrario.module_base.entity.main.PageRecordList;

/**
 * Exposes home data loaded ahead of time as LiveData.
 */
public interface IHomePreLoadingService extends IProvider {
    public MutableLiveData<PageRecordList<JoinOrgBean>> getPreloadedOrgs();

    /**
     * The count is scoped by app code and main organisation id.
     */
    public MutableLiveData<Integer> getMessageCount(String appCode,String mainOrgId);
}
