/*
 * Builds the Flowables that ConsultantViewModel subscribes to. The read-only GET queries pass
 * through CacheUtil.cacheFirst, each with a key made from the endpoint path and the user id and a
 * Gson TypeToken describing the full generic response type. The two POST queries bypass CacheUtil
 * and apply RxSchedulers.io_main() directly to the Retrofit call.
 */
package cn.brimetec.chat.kit.consultant.source;

import cn.brimetec.chat.kit.consultant.api.ConsultantApi;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.base.FileUploadRepository;
import com.garrario.module_base.database.CacheUtil;
import com.garrario.module_base.entity.chat.ConsultantCustomerCnt;
import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_base.http.rx.RxSchedulers;
import com.garrario.module_shop.entity.card.CardDetailsBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class ConsultantRepository extends FileUploadRepository {
    /**
     * Created once per repository instance when the field is initialised, through createApiNet
     * inherited from FileUploadRepository.
     */
    private ConsultantApi consultantApi = createApiNet(ConsultantApi.class);

    public Flowable<BaseResponse<ConsultantCustomerCnt>> getConsultantCustomerCnt(String userId) {
        // The path and the user id are joined with no separator: for user "u1" the key is
        // "/pd/api/im/ShopAdviserClient/countu1". The anonymous TypeToken subclass keeps the
        // generic type that erasure would otherwise drop, so cached JSON can be read back as
        // BaseResponse of ConsultantCustomerCnt.
        return CacheUtil.cacheFirst("/pd/api/im/ShopAdviserClient/count" + userId,
                consultantApi.getConsultantCustomerCnt(userId), new TypeToken<BaseResponse<ConsultantCustomerCnt>>() {
                }.getType());
    }

    public Flowable<BaseResponse<List<UserInfoConsultant>>> getConsultantInfo(String userId) {
        return CacheUtil.cacheFirst("/pd/api/im/ShopAdviserClient/adviser" + userId,
                consultantApi.getConsultantInfo(userId), new TypeToken<BaseResponse<List<UserInfoConsultant>>>() {
                }.getType());
    }

    public Flowable<BaseResponse<List<UserInfoConsultant>>> getConsultantsList(String userId) {
        return CacheUtil.cacheFirst("/pd/api/im/ShopAdviserClient/adviserList" + userId,
                consultantApi.getConsultantsList(userId), new TypeToken<BaseResponse<List<UserInfoConsultant>>>() {
                }.getType());
    }

    public Flowable<BaseResponse<List<CardDetailsBean>>> getCustomersLevels(String url, String storeId, String userIds) {
        // The map is turned into JSON by GsonUtils, then into a RequestBody by getParamsJson.
        // userIds goes in as a single string, exactly as the caller passed it.
        HashMap hashMap = new HashMap();
        hashMap.put("storeId", storeId);
        hashMap.put("userIds", userIds);
        return consultantApi.getCustomerLevels(url, getParamsJson(GsonUtils.toJson(hashMap))).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<List<UserInfoConsultant>>> getCustomersList(String userId) {
        return CacheUtil.cacheFirst("/pd/api/im/ShopAdviserClient/customerList" + userId,
                consultantApi.getCustomersList(userId), new TypeToken<BaseResponse<List<UserInfoConsultant>>>() {
                }.getType());
    }

    public Flowable<BaseResponse<UserInfoConsultant>> getMyConsultantsAtStore(String userId, String storeId) {
        // The store id is sent under the key entityId. This query is not given a cache key, so its
        // result is not keyed per user and store the way the GET queries are.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", userId);
        hashMap.put("entityId", storeId);
        return consultantApi.getConsultantAtStore(hashMap).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<Integer>> isMeConsultant(String userId) {
        return CacheUtil.cacheFirst("/pd/api/im/ShopAdviserClient/checkAdviser" + userId,
                consultantApi.isMeConsultant(userId), new TypeToken<BaseResponse<Integer>>() {
                }.getType());
    }
}
