/*
 * ARouter provider contract whose getJumpGuide delivers a JumpGuideResponse through the returned
 * MutableLiveData.
 */
package com.garrario.module_base.interfaces.service;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garrario.module_base.entity.sign.JumpGuideResponse;

public interface ISignService extends IProvider {
    public MutableLiveData<JumpGuideResponse> getJumpGuide();
}
