/*
 * Answers organization questions for other modules through LiveData: whether the user may publish
 * to or join an organization, whether they belong to any, and how many they have; it also builds
 * navigation parameters from a search item to open the main activity. Local checks read the
 * current user's org id from UserNManager. Most network-backed queries take a view model from the
 * top activity and observe its LiveData with that activity as lifecycle owner. getMyOrgsCnt
 * instead uses the Context stored by init, so init must run first.
 */
package com.garrario.module_home;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.SearchItemBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.interfaces.service.IHomePreLoadingService;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_home.entity.enterprise.CanIJoinParam;
import com.garrario.module_home.entity.enterprise.JoinOrgBean;
import com.garrario.module_home.vm.AlumniJoinViewModel;
import com.garrario.module_home.vm.OrgViewModel;

// The route belongs to the main version, app.home.HomePreLoadingServiceImpl.
public class HomePreLoadingService implements IHomePreLoadingService {

    /**
     * Set by init; getMyOrgsCnt casts it to both ViewModelStoreOwner and LifecycleOwner, so it
     * must be an activity-like owner of both.
     */
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }


    /**
     * 组织id与当前用户的组织id相同时可以发布
     *
     * @param stringExtra 组织id
     * @return 可以发布时发出 true
     */

    @Override
    public MutableLiveData<Boolean> canIPublish(String stringExtra) {
        // This LiveData only ever receives true; when the ids differ or the user has no org id, it
        // never emits, so observers get nothing rather than false.
        MutableLiveData<Boolean> orgId = new MutableLiveData<>();
        String myOrgId = UserNManager.getUserNManager().getMyOrgId();
        // stringExtra must be non-null whenever the user has an org id, because equals is called
        // on it.
        if (!TextUtils.isEmpty(myOrgId) && stringExtra.equals(myOrgId)) {
            // postValue delivers on the main thread later, even though the decision here is made
            // synchronously.
            orgId.postValue(true);
        }
        return orgId;
    }

    /**
     * 在社区的有效期内才能新增组织
     *
     * @param baseUrl       ip
     * @param userId        用户id
     * @param communityId   社区id
     * @return 已有组织时为 101，否则为接口返回的结果
     */
    @Override
    public MutableLiveData<Integer> canIJoin(String baseUrl, String userId, String communityId) {
        MutableLiveData<Integer> result = new MutableLiveData<>();
        // A user who already has an org id gets 101 without any network call.
        if (!TextUtils.isEmpty(UserNManager.getUserNManager().getMyOrgId())) {
            result.postValue(101);
        } else {
            // The top activity must be a FragmentActivity, or this cast throws.
            AlumniJoinViewModel alumniJoinViewModel = new ViewModelProvider((FragmentActivity) ActivityUtils.getTopActivity())
                    .get(AlumniJoinViewModel.class);
            CanIJoinParam canIJoinParam = new CanIJoinParam();
            // Long.valueOf throws NumberFormatException for ids that are not numeric.
            canIJoinParam.setUserId(Long.valueOf(userId));
            canIJoinParam.setCommunityId(Long.valueOf(communityId));
            // The check path is appended directly to baseUrl, so baseUrl should not end with a
            // slash.
            alumniJoinViewModel.canAddOrganization(baseUrl + "/yzn/api/org/organize/addBeforeCheck", canIJoinParam)
                    .observe((LifecycleOwner) ActivityUtils.getTopActivity(), new Observer<Integer>() {
                        @Override
                        public void onChanged(Integer integer) {
                            result.postValue(integer);
                        }
                    });
        }
        return result;
    }

    /**
     * 在社区的有效期内才能新增组织
     *
     * @param baseUrl       ip
     * @param userId        用户id
     * @param communityId   社区id
     * @return 接口返回的结果
     * @desc 该接口已废弃，请使用canIJoin
     */
    @Deprecated
    @Override
    public MutableLiveData<Integer> checkCanJoin(String baseUrl, String userId, String communityId) {
        // Same request as canIJoin, but without the early 101 result for users who already have an
        // org id.
        AlumniJoinViewModel alumniJoinViewModel = ViewModelProviders.of((FragmentActivity) ActivityUtils.getTopActivity()).get(AlumniJoinViewModel.class);
        MutableLiveData<Integer> result = new MutableLiveData<>();
        CanIJoinParam canIJoinParam = new CanIJoinParam();
        canIJoinParam.setUserId(Long.valueOf(userId));
        canIJoinParam.setCommunityId(Long.valueOf(communityId));
        alumniJoinViewModel.canAddOrganization(baseUrl + "/yzn/api/org/organize/addBeforeCheck", canIJoinParam)
                .observe((LifecycleOwner) ActivityUtils.getTopActivity(), new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        result.postValue(integer);
                    }
                });
        return result;
    }

    /**
     * 查询该用户已加入的组织列表
     *
     * @return true 有组织，false 无组织
     */
    @Override
    public MutableLiveData<Boolean> checkHavOrg() {
        OrgViewModel orgViewModel = ViewModelProviders.of((FragmentActivity) ActivityUtils.getTopActivity()).get(OrgViewModel.class);
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        orgViewModel.postJoinOrgList(1).observe((LifecycleOwner) ActivityUtils.getTopActivity(), new Observer<PageRecordList<JoinOrgBean>>() {
            @Override
            public void onChanged(PageRecordList<JoinOrgBean> joinOrgBeanPageRecordList) {
                // A null page, a null record list or an empty list all count as having no
                // organization.
                if (joinOrgBeanPageRecordList != null && joinOrgBeanPageRecordList.getRecordList() != null && joinOrgBeanPageRecordList.getRecordList().size() > 0) {
                    result.setValue(true);
                } else {
                    result.setValue(false);
                }
            }
        });
        return result;
    }

    @Override
    public MutableLiveData<Integer> getMyOrgsCnt() {

        MutableLiveData<Integer> myOrgCnt = new MutableLiveData<>();

        // Unlike the other queries, this one relies on the Context from init rather than on the
        // top activity.
        OrgViewModel orgViewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(OrgViewModel.class);
        orgViewModel.postJoinOrgList2(1).observe((LifecycleOwner) context, new Observer<PageRecordList<JoinOrgBean>>() {
            @Override
            public void onChanged(PageRecordList<JoinOrgBean> joinOrgBeanPageRecordList) {
                // Expects a non-null page with a non-null record list; the count is the size of
                // that list.
                LogUtils.i("my org list " + joinOrgBeanPageRecordList.getRecordList().size());
                myOrgCnt.postValue(joinOrgBeanPageRecordList.getRecordList().size());
            }
        });
        return myOrgCnt;
    }

    /**
     * @param searchItemBean
     * @Description 变更title信息到UserNmanager 并打开扫码头部单个商铺
     */
    @Override
    public void shopChangeToMain(SearchItemBean searchItemBean) {
        // PrivateDomainListBean.toList is called on the same privateDomain value once for each
        // domain extracted.
        String interfaceDomain = PrivateDomainListBean.toList(searchItemBean.getPrivateDomain()).getInterface();
        String shopDomain = PrivateDomainListBean.toList(searchItemBean.getPrivateDomain()).getShopDomain();
        String liveDomain = PrivateDomainListBean.toList(searchItemBean.getPrivateDomain()).getLiveDomain();
        // The interface domain goes into privateDomain, and the raw privateDomain value is kept as
        // privateDomainJson; the brand id is the item id as a string.
        OrgParam orgParam = new OrgParam();
        orgParam.setShopPrivateDomain(shopDomain);
        orgParam.setBrandId(String.valueOf(searchItemBean.getId()));
        orgParam.setOrgId(searchItemBean.getOrgId());
        orgParam.setPrivateDomain(interfaceDomain);
        orgParam.setPrivateDomainJson(searchItemBean.getPrivateDomain());
        orgParam.setLivePrivateDomain(liveDomain);
        RouterUtil.navMainActivity(orgParam);
    }
}
