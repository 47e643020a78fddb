/*
 * Declares an ARouter provider that runs a version check, started from a given activity.
 */
package com.garrario.module_base.service;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 第一次版本检测
 */
public interface IAppUpdateService extends IProvider {

    void checkVersion(FragmentActivity activity);

}
