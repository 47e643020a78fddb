/*
 * Lists the organizations the user has joined, page by page, and lets each row enter the
 * organization or leave it. loadJoinedOrgs posts pageIndex, pageSize and the session user id as a
 * JSON body to addCommunityList through the view model's repository. It subscribes a
 * JoinOrgRequest that writes into a new MutableLiveData, and OrgListObserver receives the results.
 * The enter button builds an OrgParam from the row and passes it to AppUtils.openOrgMerge. The
 * leave button asks for confirmation and hands the row's domain JSON, org id and position to
 * QuitCommunityTask.
 */
package com.garrario.module_me.activity;

import app.common.JsonUtils;
import app.attrs.AppUtils;
import app.base.BaseQuickListFragment;
import app.me.adapter2.JoinOrgAdapter;
import app.me.callback.OrgListObserver;
import app.me.callback.QuitCommunityTask;
import app.network.request.FeatureApiHolder;
import app.org.UserSession;
import app.shop.web.CommonUtils;
import app.ui.widget.DisplayUtils;
import app.viewmodel.FeatureViewModel;
import app.viewmodel.JoinOrgRequest;
import app.rx.RxHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_me.entity.enterprise.JoinOrgBean;

import io.reactivex.Flowable;

/**
 * 我的企业
 */
@Route(path = "/me/Join_list_Org")
public class MyOrgActivity extends BaseQuickListFragment<FeatureViewModel, JoinOrgBean>{
    /**
     * The same object that createAdapter returns to the base class, kept here as its concrete
     * type.
     */
    public JoinOrgAdapter orgAdapter;

    @Override
    public int getWindowBackgroundColor() {
        return DisplayUtils.getColorCompat(cn.rongcloud.im.R.color.color_F4F4F4);
    }

    @Override
    public BaseQuickAdapter<JoinOrgBean, BaseViewHolder> createAdapter() {
        return orgAdapter = new JoinOrgAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        selectedPosition = position;
        // This branch reads the row through the base class's adapter field, while the leave branch
        // reads it through the quickAdapter argument cast to JoinOrgAdapter.
        JoinOrgBean joinOrgBean = adapter.getData().get(position);
        if (view.getId() == com.pribevel.yunzhiniao.R.id.btn_enter) {
            //企业
            OrgParam orgParam = new OrgParam();
            orgParam.setBrandId(joinOrgBean.getBrandId());
            orgParam.setOrgId(joinOrgBean.getOrgId());
            orgParam.setOrgName(joinOrgBean.getOrgName());

            // OrgParam receives both the raw private-domain JSON and the org domain parsed from
            // it.
            String privateDomainJson = joinOrgBean.getPrivateDomain();
            orgParam.setPrivateDomainJson(privateDomainJson);

            PrivateDomainListBean privateDomainListBean = PrivateDomainListBean.toList(privateDomainJson);
            orgParam.setPrivateDomain(privateDomainListBean.getOrgDomain());
            AppUtils.openOrgMerge(orgParam);
        }
        // 退出
        else if (view.getId() == com.pribevel.yunzhiniao.R.id.btn_out) {
            JoinOrgBean orgBean = (JoinOrgBean) ((JoinOrgAdapter) quickAdapter).getData().get(position);
            String orgId = orgBean.getOrgId();
            String brandDomainPrefixEntity = orgBean.getPrivateDomain();
            // Nothing is removed here. QuitCommunityTask runs only if the user confirms, and it
            // receives the domain JSON, the org id and the clicked position.
            CommonUtils.showDefaultConfirm(mContext, getString(com.pribevel.yunzhiniao.R.string.me_sure_exit_org), new QuitCommunityTask(this, brandDomainPrefixEntity,orgId, position));
        }
    }


    @Override
    public void LeftClickL() {
        super.LeftClickL();
    }

    @Override
    public String getCenterTitleText() {
        return getString(cn.rongcloud.im.R.string.enterprise);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadJoinedOrgs();
    }

    @Override
    public void onInitData() {
        loadJoinedOrgs();
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoadMoreData() {
        loadJoinedOrgs();
    }

    /**
     * 查询所有的企业
     */
    public final void loadJoinedOrgs() {
        // The page comes from loadState, which this class reads but does not declare; first load,
        // onInitData and load-more all send its current value.
        int page = loadState;
        MutableLiveData data = new MutableLiveData<>();
        FeatureApiHolder apiHolder = viewModel.repository;
        ArrayMap map = new ArrayMap<>(3);
        map.put("pageIndex", page);
        map.put("pageSize", 10);
        map.put("userId", UserSession.Holder.INSTANCE.userId);
        // The map becomes JSON and then a request body through the repository, and
        // RxHelper.applySchedulers wraps the resulting Flowable before subscription.
        Flowable observable = RxHelper.applySchedulers(apiHolder.api.addCommunityList(apiHolder.buildJsonBody(JsonUtils.toJson(map))));
        JoinOrgRequest request = new JoinOrgRequest(viewModel, 0, viewModel.self, data);
        observable.subscribe(request);
        // The subscriber is registered through the view model's addDisposable right after
        // subscribing.
        viewModel.addDisposable(request);
        // A new LiveData is made on each call, so each load adds one OrgListObserver bound to this
        // screen's lifecycle.
        data.observe(this, new OrgListObserver(this));
    }
}
