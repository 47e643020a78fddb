/*
 * Shows an organisation's overview as tabs over a ViewPager, titled from the routed OrgParam. The
 * OrgParam arrives through route injection or, after recreation, from the JSON that
 * onSaveInstanceState stored; every later step reads it. loadOrgSurveys runs from both initData
 * and onInitData. It pipes a cache-backed Flowable into an OverviewPublicCallback that writes a
 * LiveData. An OverviewDataObserver bound to this screen's lifecycle then consumes that LiveData.
 */
package com.garrario.module_home.activity;

import app.offline.CacheRepository;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.home.repository.OrgHomeRepository;
import app.home.repository.OverviewPublicType;
import app.home.overview.OverviewDataObserver;
import app.home.vm.OrgViewModel;
import app.home.vm.OverviewPublicCallback;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.view.widget.MenuTab;

import java.util.HashMap;

import com.blankj.utilcode.util.GsonUtils;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import io.reactivex.Flowable;

@Route(path = "/home/org_introduction")
public class OrgOverviewActivity extends BaseMvpFragment<OrgViewModel> {

    public static final int DEFAULT_FLAG = 0;
    @Autowired
    public OrgParam parameter;
    public MenuTab menuTab;
    public ViewPager viewPager;
    public HorizontalScrollView scrollView;

    public String title = null;
    public HashMap<String, Object> mapParam;


    /**
     * Falls back to the group_overview string when the map is null or its "title" entry is null or
     * empty. For example, a map holding "title" = "Org A" yields "Org A". It also caches mapParam
     * and title in fields as a side effect.
     */
    @Override
    public String getCenterTitleText() {
        mapParam = parameter.getMapParam();
        if (mapParam == null) {
            return getString(cn.rongcloud.im.R.string.group_overview);
        } else {
            title = (String) mapParam.get("title");
            return TextUtils.isEmpty(title) ? getString(cn.rongcloud.im.R.string.group_overview) : title;
        }
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        scrollView = (HorizontalScrollView) findViewById(cn.rongcloud.im.R.id.hsScrollView);
        menuTab = (MenuTab) findViewById(cn.rongcloud.im.R.id.MyTab);
        menuTab.setColumn(4); //设置显示的个数
        viewPager = (ViewPager) findViewById(cn.rongcloud.im.R.id.viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {


            }

            @Override
            public void onPageSelected(final int i) {
                ((RadioButton) menuTab.getChildAt(i)).setChecked(true);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadOrgSurveys();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the OrgParam as JSON under the same "parameter" key that the injector reads, so
        // restoreSavedData can rebuild it after recreation.
        super.onSaveInstanceState(outState);
        if (parameter != null) {
            outState.putString("parameter", GsonUtils.toJson(parameter));
        }

    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // Restores the field from the JSON written by onSaveInstanceState, replacing any value set
        // earlier.
        parameter = GsonUtils.fromJson(savedInstanceState.getString("parameter"), OrgParam.class);
    }

    @Override
    public int getContentLayout() {
        return cn.rongcloud.im.R.layout.toolbar_tab_viewpager;
    }

    @Override
    public void onInitData() {
        loadOrgSurveys();
    }

    /**
     * 更新机构统计
     */
    public final void loadOrgSurveys() {
        String privateDomain = parameter.getPrivateDomain();
        String orgId = parameter.getOrgId();
        MutableLiveData data = new MutableLiveData<>();
        OrgHomeRepository repository = viewModel.repository;
        // The cache key is the request URL with the org id appended, so each org gets its own
        // cache entry. With domain D and org id 7, the key is
        // D/yzn/api/v2/cms/surveyInfo/orgSurveyList7, while the request itself passes the org id
        // separately.
        Flowable observable = CacheRepository.loadWithCache(privateDomain + "/yzn/api/v2/cms/surveyInfo/orgSurveyList" + orgId,
                repository.homeApi.getOverviewPublic(privateDomain + "/yzn/api/v2/cms/surveyInfo/orgSurveyList", orgId),
                new OverviewPublicType(repository).getType());
        OverviewPublicCallback callback = new OverviewPublicCallback(viewModel, 0, viewModel.self, data);
        observable.subscribe(callback);
        // Hands the subscriber to the view model to hold as a disposable, alongside the
        // subscription made just above.
        viewModel.addDisposable(callback);
        data.observe(this, new OverviewDataObserver(this));
    }
}
