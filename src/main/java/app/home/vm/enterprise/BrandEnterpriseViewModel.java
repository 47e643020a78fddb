/*
 * Loads brand data for a view model on OrgHomeRepository. getBrandLogo, getTrades and searchBrands
 * each create a fresh LiveData, subscribe an anonymous BaseSubscriber that sets it, register it
 * through addSubscribe and return the LiveData at once. getBrandLogo reads a per-user LitePal
 * cache row for the logo request and concatenates it ahead of the live request, whose result
 * passes through CacheRecordMapper. searchBrands hands caching to CacheRepository.loadWithCache
 * with a JSON-derived key. getTrades fetches with no cache step. getOrgInfo makes no request and
 * only reads the session.
 */
package app.home.vm.enterprise;

import app.base.BaseViewModel;
import app.offline.CacheRepository;
import app.net.subscriber.BaseSubscriber;
import app.org.UserSession;
import app.home.repository.BrandPublicHeadFootType;
import app.home.repository.CacheRecordMapper;
import app.home.repository.OrgHomeRepository;
import app.home.repository.SearchItemListType;
import app.util.AppUtils;

import com.blankj.utilcode.util.GsonUtils;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.model.CacheRecord;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.BrandPublicHeadFootBean;
import com.garrario.module_home.data.pojo.SearchItemList;
import com.garrario.module_home.data.pojo.TradeBean;
import com.garrario.module_home.entity.enterprise.PostParam;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableEmpty;
import io.reactivex.internal.operators.flowable.FlowableJust;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

public class BrandEnterpriseViewModel extends BaseViewModel<OrgHomeRepository> {


    public BrandEnterpriseViewModel(Application application) {
        super(application);
    }

    /**
     * The returned LiveData can receive a cached value first, then a network value if its toString
     * differs.
     */
    public MutableLiveData<BrandPublicHeadFootBean> getBrandLogo() {
        MutableLiveData liveData = new MutableLiveData<>();
        OrgHomeRepository repo = repository;
        // Resolves the Gson Type that the cached JSON is parsed into.
        Type type = new BrandPublicHeadFootType(repo).getType();
        // Rows must match both the session user id and the request path, so a row stored for
        // another user is not read. Only the first matching row is used.
        List<CacheRecord> list = LitePal.where("userid = ? and request = ?", UserSession.Holder.INSTANCE.userId, "/pd/api/cms/home/getLogoInfo")
                .find(CacheRecord.class);
        // Stays io.reactivex.Flowable.empty() unless a fresh record parses to a non-null item.
        Flowable cache = io.reactivex.Flowable.empty();
        if (list != null && list.size() > 0) {
            CacheRecord record = list.get(0);
            // cached entries older than 30 days are discarded
            if (AppUtils.currentTimeMillis() - record.getTimestamp() > 2592000000L) {
                // A stale row is deleted and nothing cached is emitted, so only the network result
                // reaches onData.
                record.delete();
            } else {
                String response = record.getResponse();
                // A parse exception or a null result is printed and swallowed, leaving cache empty
                // so the network request still runs.
                try {
                    Object item = GsonUtils.fromJson(response, type);
                    Objects.requireNonNull(item, "item is null");
                    cache = new FlowableJust(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // concat subscribes to the request only after the cache source completes, so a cached item
        // is emitted first. If the cached item and the network item share the same toString,
        // distinct drops the second and onData fires once.
        Flowable flowable = Flowable.concat(cache, AppUtils.wrapRequest(repo.homeApi.getBrandLogoInfo())
                        .map(new CacheRecordMapper("/pd/api/cms/home/getLogoInfo")))
                .distinct((io.reactivex.functions.Function<Object, String>) Object::toString);
        // The anonymous subscriber captures liveData. Its onData can run twice, once per distinct
        // emission.
        BaseSubscriber subscriber = new BaseSubscriber<BrandPublicHeadFootBean>(false) {
            @Override
            public void onData(BrandPublicHeadFootBean data) {
                liveData.setValue(data);
            }
        };
        flowable.subscribe(subscriber);
        addSubscribe(subscriber);
        return liveData;
    }

    /**
     * Has no cache step. Each call starts a new request bound to a new LiveData.
     */
    public MutableLiveData<List<TradeBean>> getTrades(String id) {
        MutableLiveData liveData = new MutableLiveData<>();
        // The repository decides how trades for id are fetched. Each emitted list is set on the
        // LiveData.
        Flowable flowable = repository.fetchIndustryTrades(id);
        BaseSubscriber subscriber = new BaseSubscriber<List<TradeBean>>() {
            @Override
            public void onData(List<TradeBean> data) {
                liveData.setValue(data);
            }
        };
        flowable.subscribe(subscriber);
        addSubscribe(subscriber);
        return liveData;
    }

    /**
     * The name of the user's current organisation, which heads the brand list of this brand type
     * ("1"); stays unset while no organisation is chosen.
     */
    public MutableLiveData<String> getOrgInfo(String brandType) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        OrgParam org = UserSession.Holder.INSTANCE.orgParam;
        // orgParam is read once at call time, so later session changes do not reach this LiveData.
        if (org != null && !TextUtils.isEmpty(org.getOrgName())) {
            liveData.setValue(org.getOrgName());
        }
        return liveData;
    }

    /**
     * The cache key includes the whole serialized param. Two calls that differ only in page number
     * give different JSON, so their results are cached under separate keys.
     */
    public MutableLiveData<SearchItemList> searchBrands(PostParam param) {
        MutableLiveData liveData = new MutableLiveData<>();
        OrgHomeRepository repo = repository;
        // Mutates the caller's param and must precede both GsonUtils.d calls, so key and body carry page
        // size 15.
        param.setPageSize(15);
        // The same GsonUtils.toJson(param) output is appended to the path as cache key and sent as request
        // body.
        Flowable flowable = CacheRepository.loadWithCache("/pd/api/v2/brand/ApiOrgBrandInfoClient/v2/getAllOrgBrandInfo"
                        + GsonUtils.toJson(param), repo.homeApi.getAllOrgBrandInfo(repo.buildJsonBody(GsonUtils.toJson(param))),
                new SearchItemListType(repo).getType());
        BaseSubscriber subscriber = new BaseSubscriber<SearchItemList>(0, self, true) {
            @Override
            public void onData(SearchItemList data) {
                liveData.setValue(data);
            }
        };
        flowable.subscribe(subscriber);
        addSubscribe(subscriber);
        return liveData;
    }
}
