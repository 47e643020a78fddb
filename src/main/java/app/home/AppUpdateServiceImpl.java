/*
 * Starts an update check for an activity. A version request with fixed application and os values
 * goes out through the repository of the activity-scoped AppVersionViewModel. AppVersionCallback
 * writes the reply into an intermediate LiveData, and VersionCheckObserver turns it into the bean,
 * with canUpdate set, on the LiveData returned to the caller. The returned LiveData is filled
 * later, so callers must observe it.
 */
package app.home;

import app.home.repository.OrgHomeRepository;
import app.home.vm.AppVersionCallback;
import app.home.vm.AppVersionViewModel;
import app.util.AppUtils;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.entity.AppVersionInfoBean;
import com.garrario.module_base.interfaces.service.IAppUpdateService;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import io.reactivex.Flowable;

/**
 * 检查更新服务实现
 */
@Route(path = "/home/app_update")
public class AppUpdateServiceImpl implements IAppUpdateService {


    @Override
    public void init(Context context) {

    }

    @Override
    public MutableLiveData<AppVersionInfoBean> checkAppUpdate(FragmentActivity activity) {

        MutableLiveData<AppVersionInfoBean> liveAppInfo = new MutableLiveData<>();
        AppVersionViewModel appVersionViewModel = ViewModelProviders.of(activity).get(AppVersionViewModel.class);
        MutableLiveData versionData = new MutableLiveData<>();
        OrgHomeRepository repository = appVersionViewModel.repository;
        HashMap<String, Object> map = new HashMap<>();
        map.put("application", "YZN");
        map.put("os", 1);
        Flowable stream = AppUtils.applySchedulers(repository.homeApi.getVersionInfo(map));
        // The callback posts into versionData, not liveAppInfo; only the observer added below
        // copies results across to liveAppInfo.
        AppVersionCallback callback = new AppVersionCallback(appVersionViewModel, false, versionData);
        stream.subscribe(callback);
        appVersionViewModel.addDisposable(callback);
        // The observer is bound to the activity's lifecycle, so when results reach liveAppInfo
        // depends on that activity's state.
        versionData.observe(activity, new VersionCheckObserver(liveAppInfo));
        return liveAppInfo;
    }
}
