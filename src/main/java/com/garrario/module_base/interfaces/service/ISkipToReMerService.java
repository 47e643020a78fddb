/*
 * ARouter provider contract exposing a single skipToReMer method that takes an Activity.
 */
package com.garrario.module_base.interfaces.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISkipToReMerService extends IProvider {

    void skipToReMer(Activity activity);
}
