/*
 * Router-registered service that starts the enterprise manager flow. skipToReMer posts pageType 1
 * and the session user id to the community admin page endpoint, and EnterpriseManagerObserver
 * navigates on once the page arrives. The activity passed in is cast to both ViewModelStoreOwner
 * and LifecycleOwner, so it must implement both.
 */
package app.home.enterprise.skip;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.interfaces.service.ISkipToReMerService;

import java.util.HashMap;
import java.util.Objects;

import app.util.AppUtils;
import app.common.JsonUtils;
import app.home.repository.OrgHomeRepository;
import app.home.vm.enterprise.EnterpriseViewModel;
import app.home.vm.enterprise.JoinOrgPageCallback;
import app.org.UserSession;
import io.reactivex.Flowable;

@Route(path = "/home/skip_to_memer")
public class SkipToMerchantService implements ISkipToReMerService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void skipToReMer(final Activity activity) {
        // The view model is scoped to the passed activity, so repeated calls from the same
        // activity get the same instance.
        EnterpriseViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(EnterpriseViewModel.class);
        Objects.requireNonNull(viewModel);
        final MutableLiveData liveData = new MutableLiveData();
        OrgHomeRepository repository = viewModel.repository;
        Objects.requireNonNull(repository);
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageType", 1);
        params.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        Flowable observable = AppUtils.applySchedulers(repository.homeApi.applyCommunityAdminPageData(repository.buildJsonBody(JsonUtils.toJson(params))));
        JoinOrgPageCallback callback = new JoinOrgPageCallback(viewModel, 0, viewModel.self, liveData);
        observable.subscribe(callback);
        viewModel.addDisposable(callback);
        // Each call creates a new LiveData and observer bound to the activity's lifecycle, so each
        // request is delivered only to its own observer.
        liveData.observe((LifecycleOwner) activity, new EnterpriseManagerObserver(SkipToMerchantService.this));
    }
}
