/*
 * Hosts two tabs over a ViewPager: a NearbyStoreFragment and an org fragment obtained by ARouter
 * path. onCreate reads orgId and brandId from the arguments. initViewsAfterCreate then passes them
 * on to the store fragment, builds the tab bar and the pager in the same order, and listens on the
 * global background event to repaint the root. Loading hooks and reloadData do nothing here, so
 * data loading is left to the child pages.
 */
package app.nearby.shop;

import app.org.OrgParamHolder;
import app.base.BaseMvvmFragment;
import app.base.BaseSupportFragment;
import app.ui.widget.DisplayUtils;
import app.shop.web.CommonUtils;
import app.shop.observer.NearbyStoreViewModel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.OrgParam;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;

public class NearbyContainerFragment extends BaseMvvmFragment<NearbyStoreViewModel> {
    
    /**
     * Title of the first tab, set in initViewsAfterCreate.
     */
    public String tabTitle;
    
    public String orgId;

    public String brandId;
    
    @Override
    public boolean hasTitleBar() {
        return true;
    }
    
    @Override
    public void reloadData() {
    }
    
    @Override
    public int getLayoutResId() {
        return R.layout.shop_fragment_nearby_container;
    }
    
    //标题
    @Override
    public String getTitleText() {
        return getString(R.string.shop_nearby_store_title);
    }
    
    @Override
    public void onLoading() {
        super.onLoading();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getArguments must be non-null. A missing key leaves orgId or brandId null, and that null
        // is passed on to the child.
        this.orgId = arguments.getString("orgId");//获取公司Id
        this.brandId = arguments.getString("brandId");//获取品牌Id
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Pauses the shared video player when this fragment is shown again, not when it is hidden.
        if (!hidden) {
            com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
        }
    }
    
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(cn.rongcloud.im.R.color.windowBackground).init();
    }
    
    @Override
    public void onContent() {
        super.onContent();
    }
    
    @Override
    public void onError() {
        super.onError();
    }
    
    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);
    
        // 隐藏左上角的按钮
        ImageView backButton = this.backButton;
        // backButton may be null, so it is hidden only when present.
        if (backButton != null) {
            backButton.setVisibility(View.GONE);
        }
        
        /*初始化tab*/
        ArrayList<String> titles = new ArrayList<>();
        Context appContext = DisplayUtils.appContext;
        tabTitle = com.xuexiang.xui.utils.ResUtils.getString(R.string.shop_nearby_store);
        titles.add(tabTitle);
        // Index 0 is the nearby-store title and index 1 the org title. The pager pages below are
        // added in the same order, so each tab lines up with its page.
        titles.add(getString(cn.rongcloud.im.R.string.text_under_org));
        /*初始化tab config*/
        TabSegment segment = (TabSegment) findViewCompat(cn.rongcloud.im.R.id.tabSegment);
        segment.addTab(new TabSegment.Tab(titles.get(0)));
        segment.addTab(new TabSegment.Tab(titles.get(1)));
        segment.setTabTextSize(DisplayUtils.spToPx(18.0F));
        // Selected and normal colours are both black, so only the indicator marks the chosen tab.
        segment.setDefaultSelectedColor(com.blankj.utilcode.util.ColorUtils.getColor(cn.rongcloud.im.R.color.black));
        segment.setDefaultNormalColor(com.blankj.utilcode.util.ColorUtils.getColor(cn.rongcloud.im.R.color.black));
        CommonUtils.setupIndicatorTabSegment(segment, true);
        segment.setMode(TabSegment.MODE_FIXED);
        segment.setHasIndicator(true);
        segment.notifyDataChanged();
        /*初始化view pager*/
        com.xuexiang.xui.adapter.FragmentAdapter adapter = new com.xuexiang.xui.adapter.FragmentAdapter<>(getChildFragmentManager());
        Fragment fragment = new NearbyStoreFragment();
        Bundle args = new Bundle();
        // The child reads orgId and brandId from these same keys in its own onCreate.
        args.putString("orgId", orgId);
        args.putString("brandId", brandId);
        fragment.setArguments(args);
        adapter.addFragment(fragment, titles.get(0));
        // The org param is loaded twice, once for this log line and again for the navigation
        // argument.
        String message = "OrgParamHep.getOrgParam():::::::::::" + OrgParamHolder.loadOrgParam();
        com.orhanobut.logger.Logger.e(message, new Object[0]);
        OrgParam orgParam = OrgParamHolder.loadOrgParam();
        // The second page comes from ARouter navigation and is cast to BaseSupportFragment, with
        // the loaded OrgParam passed as the parameter.
        adapter.addFragment((BaseSupportFragment) ARouter.getInstance().build("/home/UnderOrgFragment").withObject("parameter", orgParam).navigation(), titles.get(1));
        // Tab 0 is selected without animation before the pager is attached.
        segment.selectTab(0, false, false);
        ViewPager viewPager = (ViewPager) findViewCompat(cn.rongcloud.im.R.id.container_viewpager);
        viewPager.setAdapter(adapter);
        segment.setupWithViewPager(viewPager);
        // The observer is bound to this fragment's view lifecycle.
        LiveEventBus.get("global_bg_action").observe(getViewLifecycleOwner(), new BackgroundObserver(this));
        
    }
    
    @Override
    public void lazyLoad() {
    }
    
}
