/*
 * Shop data source built on the shared HTTP helper: requests go through the shop API service, and
 * each fetch pairs its network call with a cache key made from the endpoint path plus the request
 * parameters.
 */
package app.shop.request;

import app.base.HttpRequestHelper;
import app.offline.CacheRepository;
import app.org.UserSession;
import app.shop.api.ShopApi;
import app.util.AppUtils;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.HeadFootBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public class ShopRepository extends HttpRequestHelper {
    public final ShopApi shopApi;

    public ShopRepository(){
        // Created once here and shared by both fetch methods.
        shopApi = getApiService(ShopApi.class);
    }

    public Flowable<BaseResponse<Integer>> fetchProductTotal(String brandId) {
        final String userId = UserSession.userLoginInstance.userId;
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // A null brand id is left out of the map, so it drops out of both the request and the
        // cache key.
        if (brandId != null) {
            map.put("brandId", brandId);
        }
        String key = AppUtils.appendMapJson(map, AppUtils.stringToBuilder("/yzn/mallplus/app/v2/cart/productTotal"));
        Flowable<BaseResponse<Integer>> network = shopApi.getCartProductTotal(map);
        return CacheRepository.loadWithCache(key, network, new TypeToken<BaseResponse<Integer>>() {
        }.getType());
    }

    public Flowable<BaseResponse<HeadFootBean>> fetchBrandHeadInfo(String brandId, String storeId) {
        HashMap<String, Object> params = AppUtils.newHashMapTwoPairs("brandId", brandId, "storeId", storeId);
        String key = AppUtils.appendMapJson(params, AppUtils.stringToBuilder("/yzn/mallplus/app/brand/home/getBrandLogoInfo"));
        // The anonymous TypeToken subclass keeps the full generic type for reading the cached
        // copy.
        final Flowable<BaseResponse<HeadFootBean>> memory = CacheRepository.loadFromCache(key, new TypeToken<BaseResponse<HeadFootBean>>() {
        }.getType());
        Flowable<BaseResponse<HeadFootBean>> network = shopApi.getBrandLogoInfo(brandId, storeId);
        // Successful network responses are saved under the same key the cache read used.
        network = AppUtils.applyNormalSchedules(network).map(new CacheSaverOne<>(key));
        // Concat emits the cached copy before subscribing to the network, and distinct drops a
        // network response whose toString equals the cached one.
        return Flowable.concat(memory, network).distinct(BaseResponse::toString);

    }

    public final HashMap<String, Object> buildPageParams(int pageNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageNo);
        // Page size is fixed at 10, so pageNo 3 gives pageIndex 3 and pageSize 10.
        params.put("pageSize", 10);
        return params;
    }
}
