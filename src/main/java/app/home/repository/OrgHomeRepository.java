/*
 * Serves organization logos and the industry trade list with a cache-then-network pattern. Each
 * fetch builds a Flowable that first emits any stored response and then the network response. A
 * mapper writes each successful network response back to the CacheRecord table, keyed by the
 * current user id and a request key. The logo path reads its cache through CacheRepository. The
 * industry path queries LitePal directly and deletes records that are too old. distinct on
 * toString drops the network item when its text equals the cached one, so subscribers get one or
 * two items.
 */
package app.home.repository;

import app.base.HttpRequestHelper;
import app.home.api.HomeApi;
import app.common.JsonUtils;
import app.offline.CacheRepository;
import app.org.UserSession;
import app.util.AppUtils;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.model.CacheRecord;
import com.garrario.module_base.entity.OrgHeadFootBean;
import com.garrario.module_home.data.pojo.TradeBean;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableJust;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

public class OrgHomeRepository extends HttpRequestHelper {

    public HomeApi homeApi;

    public OrgHomeRepository() {
        this.homeApi = getApiService(HomeApi.class);
    }

    public Flowable<BaseResponse<OrgHeadFootBean>> fetchOrgHeadFoot(final String orgHost, final String orgId) {
        HashMap params = AppUtils.newHashMapPair("orgId", orgId);
        String url = AppUtils.concatTwoStrings(orgHost, "/yzn/api/cms/home/getLogoInfo");
        // The key comes from the URL and the orgId map, and the same key goes to
        // OrgLogoCacheMapper, so the read and the write refer to one record.
        String key = AppUtils.appendMapJson(params, AppUtils.stringToBuilder(url));

        // An anonymous TypeToken subclass keeps the generic argument, so cached JSON parses into
        // BaseResponse<OrgHeadFootBean>.
        Type type = new TypeToken<BaseResponse<OrgHeadFootBean>>(){}.getType();
        Flowable<BaseResponse<OrgHeadFootBean>> cache = CacheRepository.loadFromCache(key, type);

        Flowable<BaseResponse<OrgHeadFootBean>> net = AppUtils
                .applyDefaultOption(homeApi.getOrgHeadFoot(url, orgId))
                .map(new OrgLogoCacheMapper(key));

        // concat subscribes to the network only after the cache completes. Example: if the cache
        // emits A and the network returns text equal to A, only A is delivered; a different answer
        // B gives A then B.
        return Flowable.concat(cache, net).distinct(BaseResponse::toString);
    }


    public Flowable<BaseResponse<List<TradeBean>>> fetchIndustryTrades(final String formatFlag) {
        // This path alone is the cache key, so different formatFlag values read and overwrite the
        // same record.
        final String request = "/pd/api/v2/industry/ApiOrgIndustryInfoClient/getIndustryAttrList";
        Type type = new TypeToken<BaseResponse<List<TradeBean>>>(){}.getType();
        List<CacheRecord> recordList = LitePal.where("userid = ? and request = ?",
                UserSession.instance.userId, request).find(CacheRecord.class);

        Flowable<BaseResponse<List<TradeBean>>> cache;
        // Only the first matching record is used.
        if(recordList != null && recordList.size() > 0) {
            CacheRecord cacheRecord = recordList.get(0);
            // Example: with a record timestamp of 1000 and a current time of 2592001001, the
            // difference of 2592000001 exceeds the limit, so the record is deleted and nothing
            // cached is emitted.
            if(AppUtils.getCurrentTime() - cacheRecord.getTimestamp() > 2592000000L) {
                // 数据过期了
                cacheRecord.delete();
                cache = Flowable.empty();
            } else {
                String response = cacheRecord.getResponse();
                try {
                    Object item = JsonUtils.fromJson(response, type);
                    // A null parse result becomes an exception here, which the catch below turns
                    // into an empty cache stream.
                    Objects.requireNonNull(item, "item is null");
                    cache = new FlowableJust(item);
                } catch(Exception ex) {
                    ex.printStackTrace();
                    cache = Flowable.empty();
                }
            }
        } else {
            cache = Flowable.empty();
        }

        Flowable<BaseResponse<List<TradeBean>>> net = AppUtils
                .applyDefaultOption(homeApi.getIndustryAttrList(formatFlag))
                .map(new IndustryCacheMapper(request));

        return Flowable.concat(cache, net).distinct(BaseResponse::toString);
    }

}
