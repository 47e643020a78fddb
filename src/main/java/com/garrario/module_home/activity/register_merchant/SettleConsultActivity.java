/*
 * Lists the platform's settlement consultation phone numbers; the registration screen's consult
 * button navigates to this route. loadConsultInfo requests the consult info from a fixed endpoint
 * through the view model's repository. The stream is subscribed with a SettleConsultCallback that
 * is given a LiveData, and an observer on that LiveData feeds the company telephone list into the
 * list adapter. The load runs from initData and again from onInitData.
 */
package com.garrario.module_home.activity.register_merchant;

import app.base.BaseQuickListFragment;
import app.config.AppConfig;
import app.core.base.util.ContextHolder;
import app.home.repository.OrgHomeRepository;
import app.home.list.CompanyTelephoneAdapter;
import app.home.vm.enterprise.BrandEnterpriseViewModel;
import app.home.vm.enterprise.SettleConsultCallback;
import app.util.CommonHelper;
import app.resource.util.ResourceUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.garrario.module_home.data.pojo.SettleConsultBean;

import io.reactivex.Flowable;

@Route(path = "/home/enterprise_manager_settle_consult")
public class SettleConsultActivity extends BaseQuickListFragment<BrandEnterpriseViewModel,
        SettleConsultBean.PlatformInfo.CompanyTelephone> {

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter createAdapter() {
        // Each row uses the contact item layout, and setAdapterData in loadConsultInfo supplies
        // the rows.
        return new CompanyTelephoneAdapter(com.pribevel.yunzhiniao.R.layout.settle_consult_contact_item);
    }

    @Override
    public void initStatusBar(View rootView) {
        if (null != mTopTitleView) mTopTitleView.setBackgroundColor(getResources().getColor(cn.rongcloud.im.R.color.navBarColor_e3));
        ImmersionBar.with(this)
                .titleBar(rootView)
                .statusBarColor(cn.rongcloud.im.R.color.navBarColor_e3)  //修改为指定页面的颜色
                .navigationBarDarkIcon(true)
                .navigationBarColor(cn.rongcloud.im.R.color.navBarColor)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Context context = ContextHolder.context;
        setCenterTextTitle(ResourceUtils.getString(cn.rongcloud.im.R.string.settled_consult));
        loadConsultInfo();
    }

    @Override
    public void onInitData() {
        loadConsultInfo();
    }

    public final void loadConsultInfo() {
        // Every call creates a new LiveData and observer, so each reload subscribes afresh instead
        // of reusing earlier ones.
        MutableLiveData<SettleConsultBean> data = new MutableLiveData<>();
        OrgHomeRepository repository = viewModel.repository;
        // The endpoint is the base URL followed by the fixed path, for example baseUrl +
        // "/pd/api/platform/getConsultInfo".
        String url = AppConfig.baseUrl + "/pd/api/platform/getConsultInfo";
        Flowable stream = CommonHelper.applySchedulers(repository.homeApi.getSettleConsult(url));
        SettleConsultCallback callback = new SettleConsultCallback(viewModel, data);
        stream.subscribe(callback);
        // Handing the callback to addDisposable ties this subscription to the view model's
        // disposables.
        viewModel.addDisposable(callback);
        data.observe(this, new Observer<SettleConsultBean>() {
            @Override
            public void onChanged(SettleConsultBean settleConsultBean) {
                // A null result shows the empty state, while a result with no platform info leaves
                // the list unchanged.
                if (settleConsultBean != null) {
                    SettleConsultBean.PlatformInfo platformInfo = settleConsultBean.getPlatformInfo();
                    if (platformInfo != null) {
                        setAdapterData(platformInfo.getCompanyTelephone());
                    }
                }else {
                    getStatusView().showEmpty();
                }
            }
        });
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.activity_settle_consult;
    }

    public static final int DEFAULT_STATE = 0;

}
