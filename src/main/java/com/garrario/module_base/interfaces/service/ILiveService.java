package com.garrario.module_base.interfaces.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import androidx.fragment.app.FragmentActivity;

/**
 * Starts live streaming from the host page for the given app and organisation ids; navById opens a
 * course live (or its upcoming page or replay) by id.
 */
public interface ILiveService extends IProvider {
    void startLive(FragmentActivity host,String appCode, String mainOrgId, String eduOrgId);

    void navById(String privateDomain, FragmentActivity act, String id);
}
