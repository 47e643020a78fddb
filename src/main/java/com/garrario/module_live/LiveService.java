/*
 * Router-registered ILiveService that hands navigation by course id to NavUtil. It keeps no state.
 */
package com.garrario.module_live;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.interfaces.service.ILiveService;

@Route(path = "/live/main_service")
public class LiveService implements ILiveService {


    @Override
    public void navById(String privateDomain, final FragmentActivity act, final String id) {
        NavUtil.navById(privateDomain, act, id);
    }


    /**
     * Left empty because this service needs no setup.
     */
    @Override
    public void init(Context context) {

    }
}
