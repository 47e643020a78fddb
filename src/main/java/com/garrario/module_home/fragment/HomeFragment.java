/*
 * Builds the home screen's tabs, with one tab and one HomeListFragment for each first-level
 * navigation entry. lazyLoad uses the list preloaded in HomePreloadUtils if there is one, and
 * otherwise observes the view model's request. Both paths end in initFirstNavTabData, which
 * rebuilds the tabs, loads every child fragment into list_fragment with index 0 shown, and then
 * clears the preloaded list so it is used only once. Tab clicks go through showHide, which uses
 * lastIndex to know which child is on screen. lazyLoad also starts a version check through the
 * service routed at "/home/app_update".
 */
package com.garrario.module_home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garrario.module_base.base.AbsLifecycleFragment;
import com.garrario.module_base.base.SupportFragment;
import com.garrario.module_base.entity.main.FirstNavigationBean;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.service.HomePreloadUtils;
import com.garrario.module_base.util.WidgetUtil;
import com.garrario.module_home.AppUpdateService;
import com.garrario.module_home.R;
import com.garrario.module_home.vm.HomeViewModel;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.List;

/**
 * 首页
 */
@Route(path = "/home/HomeFragment")
public class HomeFragment extends AbsLifecycleFragment<HomeViewModel> implements View.OnClickListener {

    private TabSegment mTabSegment;
    /**
     * Index of the child fragment now shown; showHide compares the clicked index against it and
     * updates it.
     */
    private int lastIndex;
    private ImageView mIvTabMultiple;
    @Override
    protected int getLayoutResId() {
        return R.layout.home_fragment_home;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mTabSegment = getViewById(R.id.tabSegment);
        WidgetUtil.intTabSegment(mTabSegment,15,true,true,true);
        mIvTabMultiple = getViewById(R.id.iv_tab_multiple);
        mIvTabMultiple.setOnClickListener(this);
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.setTitleBar(this,getViewById(R.id.home_layout));
    }

    @Override
    protected void lazyLoad() {
        // A null preloaded list means no preload is ready or it was already used, so the data is
        // fetched instead.
        if(HomePreloadUtils.getInstance().getFirstNavList() == null) {
            mViewModel.getFirstNavigation("multiState").observe(this, this::initFirstNavTabData);
        }else {
            initFirstNavTabData(HomePreloadUtils.getInstance().getFirstNavList());
        }
        // The routed object is cast straight to AppUpdateService, and the version check runs on
        // every lazyLoad.
        AppUpdateService appUpdateService = (AppUpdateService) ARouter.getInstance().build("/home/app_update").navigation();
        appUpdateService.checkVersion(getActivity());
    }
    private void initFirstNavTabData(List<FirstNavigationBean> firstNavigationBeans) {
        // Clears earlier tabs so that a rebuild does not append duplicates.
        mTabSegment.reset();
        int size = firstNavigationBeans.size();
        SupportFragment[] fragments = new SupportFragment[size];
        // The navigation-manager button appears only with two or more entries; INVISIBLE still
        // keeps its space in the layout.
        mIvTabMultiple.setVisibility(size > 1 ? View.VISIBLE : View.INVISIBLE);
        for (int i = 0; i < size; i++) {
            FirstNavigationBean bean = firstNavigationBeans.get(i);
            TabSegment.Tab item = new TabSegment.Tab(bean.getName());
            mTabSegment.addTab(item);
            fragments[i] = HomeListFragment.getInstance(bean.getType(),bean.getOrgId());
        }
        // The listener captures this call's array, so clicks always index the fragments built in
        // this rebuild.
        mTabSegment.setOnTabClickListener(index -> showHide(fragments,index));
        // Reset together with selectTab(0) so both match root index 0 passed to
        // loadMultipleRootFragment.
        lastIndex = 0;
        mTabSegment.selectTab(0);
        mTabSegment.notifyDataChanged();
        loadMultipleRootFragment(R.id.list_fragment,0,fragments);
        // Dropping the preload makes any later lazyLoad fetch through the view model.
        HomePreloadUtils.getInstance().setFirstNavList(null);
    }

    private void showHide(SupportFragment[] fragments, int index) {
        // Clicking the tab already shown does nothing, which avoids hiding and showing the same
        // fragment.
        if (lastIndex == index) {
            return;
        }
        showHideFragment(fragments[index], fragments[lastIndex]);
        lastIndex = index;
    }

    @Override
    public void onClick(View v) {
        //导航管理
        RouterUtil.navActivity("/home/NAV_MANAGER");
    }

    @Override
    public void onSupportVisible() {
        LogUtils.d("onSupportVisible");
        super.onSupportVisible();
        // Status and navigation bar styling is applied again each time this fragment becomes
        // visible.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.navBarColor)
                .init();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.d("onViewCreated");
    }

    @Override
    public void onResume() {
        LogUtils.d("onResume");
        super.onResume();
    }

    @Override
    public void onStop() {
        LogUtils.d("onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        LogUtils.d("onDestroy");
        super.onDestroy();
    }
}
