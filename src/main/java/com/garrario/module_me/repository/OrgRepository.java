/*
 * Calls the organisation endpoints: a paged list of organisations the user has joined, and leaving
 * one organisation. Both send Gson JSON via getParamsJson with the current user id and compose
 * RxSchedulers.io_main.
 */
package com.garrario.module_me.repository;

import android.util.ArrayMap;

import com.blankj.utilcode.util.GsonUtils;
import com.garrario.module_base.base.AbsRepository;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSchedulers;
import com.garrario.module_me.config.PersonalCenterApi;
import com.garrario.module_me.entity.enterprise.JoinOrgBean;

import io.reactivex.Flowable;

public class OrgRepository extends AbsRepository {

    private PersonalCenterApi userApi = createApiNet(PersonalCenterApi.class);

    public Flowable<BaseResponse<PageRecordList<JoinOrgBean>>> postJoinOrgList(int page) {
        ArrayMap<String, Object> params = new ArrayMap<>(3);
        params.put("pageIndex", page);
        // Page size comes from the base class's getPageSize rather than a fixed 10.
        params.put("pageSize", getPageSize());
        params.put("userId", getUserId());
        return userApi.postJoinOrgList(getParamsJson(GsonUtils.toJson(params)))
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> postOutOrg(String ip, String orgId) {
        ArrayMap<String, Object> params = new ArrayMap<>(2);
        params.put("orgId", orgId);
        params.put("userId", getUserId());
        // ip serves as the URL prefix; the quit path is appended to it as is.
        return userApi.postOutOrg(ip + "/yzn/api/org/organize/quitCommunity", getParamsJson(GsonUtils.toJson(params)))
                .compose(RxSchedulers.io_main());
    }

}
