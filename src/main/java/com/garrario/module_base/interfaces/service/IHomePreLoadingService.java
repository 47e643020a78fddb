package com.garrario.module_base.interfaces.service;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garrario.module_base.entity.JoinOrgBean;
import com.garrario.module_base.entity.SearchItemBean;
import com.garrario.module_base.entity.main.PageRecordList;

/**
 * Exposes home data loaded ahead of time as LiveData, the join pre-check of an organisation and the
 * switch from a shop to its organisation's home.
 */
public interface IHomePreLoadingService extends IProvider {
    public MutableLiveData<PageRecordList<JoinOrgBean>> getPreloadedOrgs();

    /**
     * The join pre-check of an organisation on its private domain: the LiveData gets the result
     * code (200 may join, 101 already in, 102/106 in review, 103 rejected, 105 only one org).
     */
    public MutableLiveData<Integer> loadOrgInfo(String baseUrl, String communityId);

    /** The join pre-check, as asked before registering for an activity. */
    public MutableLiveData<Integer> queryRegistration(String baseUrl, String communityId);

    /** The join pre-check for the user. */
    public MutableLiveData<Integer> canIJoin(String baseUrl, String userId, String communityId);

    /** The join pre-check for the user. */
    public MutableLiveData<Integer> checkCanJoin(String baseUrl, String userId, String communityId);

    /** Opens the home of the organisation that owns the brand. */
    public void shopChangeToMain(SearchItemBean searchItemBean);
}
