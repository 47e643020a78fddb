package com.garrario.module_base.service;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 个人中心预加载
 */
public interface IUserMeService extends IProvider {

    //第一次并行加载个人中心数据
    void loadData(FragmentActivity activity);

}
