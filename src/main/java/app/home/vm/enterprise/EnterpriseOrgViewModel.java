/*
 * Fetches organisation statistics, a brand header and footer, and the organisation tree from URLs
 * made by appending fixed paths to a caller-given base. Each call returns a new LiveData fed by a
 * BaseSubscriber registered with addSubscribe. Only getBrandLogoInfo caches. It emits
 * CacheRepository.loadCache output ahead of the live request and saves live results through
 * CacheSaveMapper under the same key. DistributedCallback and ShopListCallback fill the two public
 * LiveData fields, creating them on first data.
 */
package app.home.vm.enterprise;

import app.base.BaseViewModel;
import app.offline.CacheRepository;
import app.net.subscriber.BaseSubscriber;
import app.home.repository.CacheSaveMapper;
import app.home.repository.HeadFootType;
import app.home.repository.OrgHomeRepository;
import app.util.AppUtils;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.AffiliatesDistributedBean;
import com.garrario.module_base.entity.AffiliatesShopBean;
import com.garrario.module_base.entity.HeadFootBean;
import com.garrario.module_home.entity.enterprise.under.AffiliatesBean;
import com.garrario.module_home.entity.enterprise.under.OrgStatisticalBean;

import io.reactivex.Flowable;

import java.util.List;

public class EnterpriseOrgViewModel extends BaseViewModel<OrgHomeRepository> {

    /**
     * Null until DistributedCallback's onData creates it.
     */
    public MutableLiveData<AffiliatesDistributedBean> distributedLiveData;
    /**
     * Null until ShopListCallback's onData creates it and sets the page's record list.
     */
    public MutableLiveData<List<AffiliatesShopBean>> shopsLiveData;


    public EnterpriseOrgViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<OrgStatisticalBean> getOrgStatistics(String base, String id) {
        MutableLiveData liveData = new MutableLiveData<>();
        // base is concatenated as is, so a trailing slash on it would double the slash before the
        // fixed path.
        Flowable flowable = AppUtils.wrapRequest(repository.homeApi.getOrgStatistical(base + "/yzn/mallplus/app/org/info", id));
        BaseSubscriber subscriber = new BaseSubscriber<OrgStatisticalBean>() {
            @Override
            public void onData(OrgStatisticalBean data) {
                liveData.setValue(data);
            }
        };
        flowable.subscribe(subscriber);
        addSubscribe(subscriber);
        return liveData;
    }

    public MutableLiveData<HeadFootBean> getBrandLogoInfo(String base, String id) {
        MutableLiveData liveData = new MutableLiveData<>();
        OrgHomeRepository repo = repository;
        String url = base + "/yzn/mallplus/app/brand/home/getBrandLogoInfo";
        // The key is built from a brandId parameter made from id and a path made from url. It is
        // used both to read the cache and by CacheSaveMapper to write it, so each brand id under
        // each base gets its own entry.
        String cacheKey = AppUtils.joinKey(AppUtils.buildParam("brandId", id), AppUtils.buildPath(url));
        // concat emits any cached HeadFootBean before the network result. distinct on toString
        // suppresses an unchanged network result, so onData fires once when nothing changed.
        Flowable flowable = Flowable.concat(CacheRepository.loadCache(cacheKey, new HeadFootType(repo).getType()),
                AppUtils.wrapRequest(repo.homeApi.getBrandHeadFoot(url, id)).map(new CacheSaveMapper(cacheKey)))
                .distinct((io.reactivex.functions.Function<Object, String>) Object::toString);
        BaseSubscriber subscriber = new BaseSubscriber<HeadFootBean>() {
            @Override
            public void onData(HeadFootBean data) {
                liveData.setValue(data);
            }
        };
        flowable.subscribe(subscriber);
        addSubscribe(subscriber);
        return liveData;
    }

    public MutableLiveData<AffiliatesBean> getOrgTree(String base, String id) {
        MutableLiveData liveData = new MutableLiveData<>();
        // No cache here. Each call issues a fresh tree request.
        Flowable flowable = AppUtils.wrapRequest(repository.homeApi.getAffiliates(base + "/yzn/mallplus/app/org/tree", id));
        BaseSubscriber subscriber = new BaseSubscriber<AffiliatesBean>() {
            @Override
            public void onData(AffiliatesBean data) {
                liveData.setValue(data);
            }
        };
        flowable.subscribe(subscriber);
        addSubscribe(subscriber);
        return liveData;
    }

}
