/*
 * Wraps personal-centre calls for bills and saved articles, returning Flowables composed with
 * RxSchedulers.io_main. Favourite lists come from two sources: one under a given private domain
 * and one public endpoint. Both send JSON with a fixed page size of 10 and the current user id,
 * the same 10 that MessageFragment treats as a full page.
 */
package com.garrario.module_me.repository;

import android.util.ArrayMap;

import com.blankj.utilcode.util.GsonUtils;
import com.garrario.module_base.base.AbsRepository;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSchedulers;
import com.garrario.module_me.activity.fragment.bean.MyBillBean;
import com.garrario.module_me.activity.fragment.param.MyBillParam;
import com.garrario.module_me.config.PersonalCenterApi;
import com.garrario.module_me.entity.CollectBean;

import io.reactivex.Flowable;

public class CollectRepository extends AbsRepository {

    private PersonalCenterApi userApi = createApiNet(PersonalCenterApi.class);

    public Flowable<BaseResponse<MyBillBean>> getBillList(MyBillParam myBillParam) {
        // Writes the current user id into the caller's param object before its getters are read,
        // so the caller's object is changed too.
        myBillParam.setUserId(getUserId());
        String url = myBillParam.getPrivateDomain() + "/yzn/mallplus/app/billOrder";
        // Bill query fields go to the API as separate arguments, not as a JSON body.
        return userApi.getBillList(url, myBillParam.getPageIndex(),
                myBillParam.getPageSize(), myBillParam.getStatus(), myBillParam.getBrandId(), myBillParam.getUserId()).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<PageRecordList<CollectBean>>> getMeCollect(String privateDomain, int pageIndex) {
        ArrayMap<String, Object> map = new ArrayMap<>(3);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 10);
        map.put("userId", getUserId());
        return userApi.getMeCollect(privateDomain + "/yzn/api/articleOperation/getFavoritesList", getParamsJson(GsonUtils.toJson(map))).compose(RxSchedulers.io_main());
    }

    /**
     * No domain argument here: the public endpoint's address comes from the PersonalCenterApi
     * declaration.
     */
    public Flowable<BaseResponse<PageRecordList<CollectBean>>> getMeCollectPub(int pageIndex) {
        ArrayMap<String, Object> map = new ArrayMap<>(3);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 10);
        map.put("userId", getUserId());
        return userApi.getMeCollectPub(getParamsJson(GsonUtils.toJson(map))).compose(RxSchedulers.io_main());
    }

}
