/*
 * Implements the live service registered with ARouter at "/live/main_service". startLive loads a
 * live detail through a view model tied to the given activity, and navById hands off to NavUtil.
 */
package live.service;

import app.live.room.LiveDetailViewModel;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.interfaces.service.ILiveService;

import androidx.fragment.app.FragmentActivity;

@Route(path = "/live/main_service")
public class LiveServiceImpl implements ILiveService {

    /**
     * Initialization is empty, so no setup has to come before the other calls.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void startLive(FragmentActivity activity, String liveId, String type, String channelId) {
        // The provider uses the activity's view model store, so this returns the same
        // LiveDetailViewModel instance that other users of that activity get.
        ViewModelProvider provider = new ViewModelProvider(activity);
        LiveDetailViewModel liveDetailViewModel = provider.get(LiveDetailViewModel.class);
        liveDetailViewModel.fetchLiveDetail(liveId, type, channelId, false, true);
    }

    @Override
    public void navById(String privateDomain, FragmentActivity act, String id) {
        // A course of the old course platform: NavUtil resolves its status, then routes.
        com.garrario.module_live.NavUtil.navById(privateDomain, act, id);
    }
}
