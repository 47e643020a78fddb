/*
 * Home-module services reached through the router. They fetch the first page of joinable
 * organisations with a cached fallback, check whether the user may join a given organisation, and
 * open an organisation home from a search result. Each request uses a view model taken from the
 * top activity and is subscribed with a callback that writes into a fresh LiveData. That callback
 * is registered with the view model's disposables. The returned LiveData is filled asynchronously,
 * so callers must observe it rather than read it at once.
 */
package app.home;

import common.activity.ActivityHolder;
import app.home.repository.CacheStoreMapper;
import app.home.repository.ErrorFallbackFunction;
import app.home.repository.JoinOrgPageListType;
import app.home.repository.OrgHomeRepository;
import app.home.vm.HomeDataViewModel;
import app.home.vm.JoinCheckCallback;
import app.home.vm.JoinOrgListCallback;
import app.home.vm.OrgViewModel;
import app.common.JsonUtils;
import app.offline.CacheRepository;
import app.org.UserSession;
import app.util.AppUtils;

import android.content.Context;
import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.entity.JoinOrgBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.SearchItemBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.interfaces.service.IHomePreLoadingService;
import com.garrario.module_home.entity.enterprise.CanIJoinParam;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Flowable;

@Route(path = "/home/pre_loading_service")
public class HomePreLoadingServiceImpl implements IHomePreLoadingService {

    @Override
    public void init(Context context) {

    }

    /**
     * 预加载组织结构
     */
    @Override
    public MutableLiveData<PageRecordList<JoinOrgBean>> getPreloadedOrgs() {

        // The top activity must be a FragmentActivity, or this cast throws. The view model is scoped
        // to it.
        OrgViewModel orgViewModel = new ViewModelProvider((FragmentActivity) ActivityHolder.getTopActivity()).get(OrgViewModel.class);
        MutableLiveData<PageRecordList<JoinOrgBean>> data = new MutableLiveData<>();
        OrgHomeRepository repository = orgViewModel.repository;
        ArrayMap map = new ArrayMap<>(3);
        map.put("pageIndex", 1);
        map.put("pageSize", 10);
        // The cache key below is built from this same map, so a different user or page size gets a
        // different cache entry.
        map.put("userId", UserSession.Holder.instance.userId);
        // 请求地址加参数作为缓存键，请求失败时回退到缓存数据
        String cacheKey = "/pd/api/v2/org/organize/addCommunityList" + JsonUtils.toJson(map);
        Flowable cached = CacheRepository.fromCache(cacheKey, new JoinOrgPageListType(repository).getType());
        // The mapper gets the cache key and runs after the network call. The error function gets
        // the cached stream, so a failed request continues with whatever is stored under this key.
        Flowable stream = AppUtils.applySchedulers(repository.homeApi.addCommunityList(repository.buildJsonBody(JsonUtils.toJson(map))))
                .map(new CacheStoreMapper(cacheKey))
                .onErrorResumeNext(new ErrorFallbackFunction(cached));
        JoinOrgListCallback callback = new JoinOrgListCallback(orgViewModel, 0, orgViewModel.self, data);
        stream.subscribe(callback);
        orgViewModel.addDisposable(callback);
        return data;
    }

    /**
     * 加入组织检查
     */
    @Override
    public MutableLiveData<Integer> loadOrgInfo(String baseUrl, String communityId) {
        HomeDataViewModel homeDataViewModel = ViewModelProviders.of((FragmentActivity) ActivityHolder.getTopActivity()).get(HomeDataViewModel.class);

        CanIJoinParam param = new CanIJoinParam();
        // communityId must be a decimal number string: Long.parseLong throws NumberFormatException
        // on null or any other text, before any request is made.
        param.setCommunityId(Long.parseLong(communityId));

        // The full address is built here from the caller's baseUrl and handed to the API call as
        // is.
        String url = baseUrl + "/yzn/api/v2/org/organize/addBeforeCheck";
        MutableLiveData<Integer> data = new MutableLiveData<>();
        OrgHomeRepository repository = homeDataViewModel.repository;
        Flowable stream = AppUtils.applySchedulers(repository.homeApi.checkCanJoin(url, repository.buildJsonBody(JsonUtils.toJson(param))));
        JoinCheckCallback callback = new JoinCheckCallback(homeDataViewModel, false, data);
        stream.subscribe(callback);
        homeDataViewModel.addDisposable(callback);
        return data;
    }

    /**
     * Same request and same LiveData result as loadOrgInfo.
     */
    @Override
    public MutableLiveData<Integer> queryRegistration(String baseUrl, String communityId) {
        return loadOrgInfo(baseUrl, communityId);
    }

    /**
     * The user goes with the request headers, so only the org is sent.
     */
    @Override
    public MutableLiveData<Integer> canIJoin(String baseUrl, String userId, String communityId) {
        return loadOrgInfo(baseUrl, communityId);
    }

    /**
     * As in canIJoin, userId is not sent; only the organisation id is.
     */
    @Override
    public MutableLiveData<Integer> checkCanJoin(String baseUrl, String userId, String communityId) {
        return loadOrgInfo(baseUrl, communityId);
    }

    /**
     * Opens the home of the brand's organisation, with the domains taken from the brand's
     * private-domain JSON.
     */
    @Override
    public void shopChangeToMain(SearchItemBean searchItemBean) {
        PrivateDomainListBean domains = PrivateDomainListBean.toList(searchItemBean.getPrivateDomain());
        OrgParam orgParam = new OrgParam();
        // When the private-domain JSON yields no list, the org domain stays unset, but the raw
        // JSON is still passed on below.
        if (domains != null) {
            orgParam.setPrivateDomain(domains.getOrgDomain());
        }
        orgParam.setBrandId(String.valueOf(searchItemBean.getId()));
        orgParam.setOrgId(searchItemBean.getOrgId());
        orgParam.setPrivateDomainJson(searchItemBean.getPrivateDomain());
        // This is fully qualified because the imported AppUtils is the one in app.util, not this
        // class.
        app.attrs.AppUtils.openOrgMerge(orgParam);
    }
}
