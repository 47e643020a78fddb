/*
 * Shows one paged, refreshable list of bill records filtered by status and brand, fetched from the
 * private domain passed in at creation. newInstance packs the filters into arguments, and
 * initViewsAfterCreate copies them into queryParam and loads page 1. reloadData and onLoadMoreData
 * set the page before calling queryRecords. Each query feeds a fresh LiveData that
 * BillListObserver merges into the records field.
 */
package me.callbacks.bill;

import app.base.BaseQuickRefreshStatusFragment;
import app.network.request.ActivityReviewApiHolder;
import app.org.UserSession;
import app.viewmodel.BillRequest;
import app.viewmodel.ReviewViewModel;
import app.me.adapter.BillAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.MyBillBean;
import com.garrario.module_base.entity.MyBillParam;

import app.shop.web.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class BillListFragment extends BaseQuickRefreshStatusFragment<ReviewViewModel, MyBillBean.MyBillRecord> {

    /**
     * Create the fragment through this method: initViewsAfterCreate reads these three keys from
     * getArguments(), which is null on a fragment built without arguments.
     */
    public static BillListFragment newInstance(int billStatus, String brandId, String privateDomain) {
        BillListFragment billListFragment = new BillListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("billStatus", billStatus);
        bundle.putString("brandId", brandId);
        bundle.putString("privateDomain", privateDomain);
        billListFragment.setArguments(bundle);
        return billListFragment;
    }

    public int billStatus;
    public String brandId;
    public String privateDomain;
    public MyBillParam queryParam = new MyBillParam();
    /**
     * Holds the rows accumulated over all loaded pages; BillListObserver clears it when page 1
     * arrives and appends each later page.
     */
    public final List<MyBillBean.MyBillRecord> records = new ArrayList<>();

    @Override
    public int getWindowBackgroundColor() {
        return androidx.core.content.ContextCompat.getColor(mContext, R.color.page_color_FFF4F4F4);
    }

    @Override
    public void reloadData() {
        queryParam.setPageIndex(1);
        queryRecords();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // A one-column vertical staggered grid, so rows stack as a plain list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setItemPrefetchEnabled(false);
        return layoutManager;
    }

    @Override
    public void onLoadMoreData() {
        // Requests the base class's pageIndex, whereas reloadData always forces page 1.
        queryParam.setPageIndex(pageIndex);
        queryRecords();
    }

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter<MyBillBean.MyBillRecord, BaseViewHolder> createAdapter() {
        return new BillAdapter();
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

    }

    public final void queryRecords() {
        // Each call creates a new LiveData and a new observer tied to this fragment's lifecycle,
        // so each request's result goes only to its own observer.
        MutableLiveData data = new MutableLiveData<>();
        ActivityReviewApiHolder repository = viewModel.repository;
        queryParam.setUserId(UserSession.Holder.instance.userId);
        // The endpoint is built on the private domain copied from the arguments, so the request
        // depends on that argument being set.
        String url = queryParam.getPrivateDomain() + "/yzn/mallplus/app/v2/billOrder/list";
        io.reactivex.Flowable request = CommonUtils.applySchedulers(repository.api.getBillList(url, queryParam.getPageIndex(),
                queryParam.getPageSize(), queryParam.getStatus(), queryParam.getBrandId(), queryParam.getUserId()));
        BillRequest observer = new BillRequest(viewModel, 0, viewModel.self, data);
        request.subscribe(observer);
        viewModel.addDisposable(observer);
        data.observe(this, new BillListObserver(this));

        // Posted as soon as the request starts rather than when it returns, so listeners are
        // notified on every query, including load-more.
        postEvent("refresh_bill_tab_size", "");
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);

        billStatus = getArguments().getInt("billStatus");
        brandId = getArguments().getString("brandId");
        privateDomain = getArguments().getString("privateDomain");
        queryParam.setStatus(billStatus);
        queryParam.setBrandId(brandId);
        queryParam.setPageIndex(1);
        queryParam.setPageSize(20);
        queryParam.setPrivateDomain(privateDomain);

        queryRecords();
    }
}
