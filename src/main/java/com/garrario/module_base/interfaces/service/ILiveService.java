package com.garrario.module_base.interfaces.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import support.host.page.HostActivity;

/**
 * Starts live streaming from the host page for the given app and organisation ids.
 */
public interface ILiveService extends IProvider {
    void startLive(HostActivity host,String appCode, String mainOrgId, String eduOrgId);
}
