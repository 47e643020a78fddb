/*
 * Shows invoices in two tabs, in progress and finished, each a BillListFragment built from the
 * brandId and privateDomain in the launching intent. The same two values, plus the current user
 * id, drive loadBillStatistics. It fetches bill statistics from a URL under privateDomain and
 * passes them to BillSizeObserver. Once the view model exists, the activity also observes a
 * "refresh_bill_tab_size" event through BillDataObserver.
 */
package com.garrario.module_me.activity;

import app.base.BaseMvpFragment;
import common.activity.ActivityHolder;
import app.me.callback.BillDataObserver;
import app.me.callback.BillSizeObserver;
import me.callbacks.bill.BillListFragment;
import app.network.request.ActivityReviewApiHolder;
import app.org.UserSession;
import app.pager.TabPagerAdapter;
import app.rx.RxHelper;
import app.shop.web.CommonUtils;
import app.ui.widget.DisplayUtils;
import app.viewmodel.BillSizeRequest;
import app.viewmodel.ReviewViewModel;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.garrario.module_base.entity.MyBillSizeParam;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public class MyBillActivity extends BaseMvpFragment<ReviewViewModel> {
    public MyBillSizeParam sizeParam= new MyBillSizeParam();
    public TabSegment tabSegment;
    /**
     * Kept as public fields, like sizeParam, so the observers that receive this activity can reach
     * them.
     */
    public TabSegment.Tab applyingTab;
    public TabSegment.Tab completeTab;

    @Override
    public String getCenterTitleText() {
        return getString(cn.rongcloud.im.R.string.my_invoice);
    }

    @Override
    public int getContentLayout() {
        return cn.rongcloud.im.R.layout.activity_my_bill;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String brandId = intent.getStringExtra("brandId");
        String privateDomain = intent.getStringExtra("privateDomain");
        // Stored before any request so loadBillStatistics can build its URL and query from
        // sizeParam; a missing extra is stored as null.
        sizeParam.setBrandId(brandId);
        sizeParam.setPrivateDomain(privateDomain);
        tabSegment = findViewById(cn.rongcloud.im.R.id.tabSegment);
        tabSegment.setTabTextSize(DisplayUtils.spToPx(18));
        tabSegment.setDefaultSelectedColor(ActivityHolder.getColor(cn.rongcloud.im.R.color.black));
        tabSegment.setDefaultNormalColor(ActivityHolder.getColor(cn.rongcloud.im.R.color.black));
        applyingTab = new TabSegment.Tab(getString(cn.rongcloud.im.R.string.invoice_applying));
        completeTab = new TabSegment.Tab(getString(cn.rongcloud.im.R.string.invoice_complete));
        tabSegment.addTab(applyingTab);
        tabSegment.addTab(completeTab);
        CommonUtils.setupIndicatorTabSegment(tabSegment, true);
        ViewPager viewPager = findViewById(cn.rongcloud.im.R.id.viewPager);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // The first argument follows the tab order added above: 0 for the in-progress page and 1
        // for the finished page.
        Fragment fragment = BillListFragment.newInstance(0, brandId,privateDomain);
        adapter.addFragment(fragment, getString(cn.rongcloud.im.R.string.invoice_applying));
        fragment = BillListFragment.newInstance(1, brandId,privateDomain);
        adapter.addFragment(fragment, getString(cn.rongcloud.im.R.string.invoice_complete));
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0, false);
        //为TabSegment关联ViewPager
        viewPager.setOffscreenPageLimit(2);
        tabSegment.setupWithViewPager(viewPager, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadBillStatistics();
    }

    @Override
    public void onViewModelInitialized() {
        observeEvent("refresh_bill_tab_size", new BillDataObserver(this));
    }

    @Override
    public void onInitData() {
        loadBillStatistics();
    }

    /**
     * Called from both initData and onInitData. Each call creates a fresh LiveData and observer
     * and reads the user id from UserSession at that moment.
     */
    public final void loadBillStatistics() {
        MutableLiveData data = new MutableLiveData<>();
        ActivityReviewApiHolder repository = viewModel.repository;
        sizeParam.setUserId(UserSession.instance.userId);
        // The path is appended to privateDomain with no separator handling, so a domain ending in
        // a slash would produce a double slash.
        String url = sizeParam.getPrivateDomain() + "/yzn/mallplus/app/v2/billOrder/statistical";
        io.reactivex.Flowable observable = RxHelper.applySchedulers(
                repository.api.getBillSize(url, sizeParam.getBrandId(), sizeParam.getUserId()));
        BillSizeRequest request = new BillSizeRequest(viewModel, 0, viewModel.self, data);
        observable.subscribe(request);
        viewModel.addDisposable(request);
        data.observe(this, new BillSizeObserver(this));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
