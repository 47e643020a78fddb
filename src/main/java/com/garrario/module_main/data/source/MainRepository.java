/*
 * Wraps MainPagerApi so callers get request streams already composed with the io_main transformer.
 * Most methods fill in the user id, phone or type from the AbsRepository base, so callers pass
 * only what varies, such as a search word or a prebuilt parameter map. Requests run only when the
 * returned Flowable is subscribed.
 */
package com.garrario.module_main.data.source;

import com.garrario.module_base.base.AbsRepository;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.SearchBean;
import com.garrario.module_base.entity.SearchResultBean;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.entity.advert.AdvertBean;
import com.garrario.module_base.entity.community.CommunityBean;
import com.garrario.module_base.entity.home.HomeBean;
import com.garrario.module_base.entity.home.SecondNavigationBean;
import com.garrario.module_base.entity.main.FirstNavigationBean;
import com.garrario.module_base.entity.main.LabelBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSchedulers;
import com.garrario.module_main.data.net.MainPagerApi;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class MainRepository extends AbsRepository {

    /**
     * Created once per repository instance when the field initializer runs, and shared by every
     * method below.
     */
    protected MainPagerApi userApi = createApiNet(MainPagerApi.class);

    public Flowable<BaseResponse<List<LabelBean>>> getLabel() {
        return userApi.getLabel().compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<List<SearchResultBean>>> searchBrowse() {
        return userApi.searchBrowse(getType(), getUserId()).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<List<SearchBean>>> searchOrgHistory() {
        // The type parameter is sent as an empty string, unlike searchBrowse, which sends
        // getType().
        return userApi.searchOrgHistory(getUserId(),"").compose(RxSchedulers.io_main());
    }

    // 获取 加入组织的列表
    public Flowable<BaseResponse<PageRecordList<CommunityBean>>> getJoinOrgList() {
        return userApi.getJoinOrgList(getPageParams()).compose(RxSchedulers.io_main());
    }

    /**
     * Always asks for the first page of 10 records for the current type and user, so later pages
     * cannot be requested through this method.
     */
    private HashMap<String, Object> getPageParams() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageIndex", 1);
        hashMap.put("pageSize", 10);
        hashMap.put("type", getType());
        hashMap.put("userId", getUserId());
        return hashMap;
    }


    public Flowable<BaseResponse<UserInfoBean>> getUserInfo() {
        return userApi.getUserInfo(getUserId(), getPhone()).compose(RxSchedulers.io_main());
    }

    /**
     * The category comes from the caller as typeS rather than from getType(); only the user id is
     * filled in here.
     */
    public Flowable<BaseResponse<List<SearchBean>>> getGuideSearch(String typeS, String searchWord) {
        return userApi.getGuideSearch(typeS, searchWord, getUserId()).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<List<FirstNavigationBean>>> getFirstNavigation() {
        return userApi.getFirstNavigation(getUserId()).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<SecondNavigationBean>> getSecondNavigation(HashMap<String, Object> params) {
        return userApi.getSecondNavigation(params).compose(RxSchedulers.io_main());
    }

    /**
     * The map is passed through untouched, so any user id must already be in it.
     */
    public Flowable<BaseResponse<HomeBean>> getHome(HashMap<String, Object> params) {
        return userApi.getHome(params).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<AdvertBean>> getAdvertising() {
        return userApi.getAdvertising().compose(RxSchedulers.io_main());
    }

    /**
     * The raw string is turned into a request body by getParamsJson from the base class before
     * posting.
     */
    public Flowable<BaseResponse<List<String>>> postEnterLabel(String stringRequestBody) {
        return userApi.postEnterLabel(
                getParamsJson(stringRequestBody)
        ).compose(RxSchedulers.io_main());
    }

    // 添加搜索的大学，公司等
    public Flowable<BaseResponse<String>> addSearchOrganize(HashMap<String, Object> params) {
        return userApi.addSearchOrganize( params).compose(RxSchedulers.io_main());
    }
}
