/*
 * Shows a paged list of bills filtered by status, brand and private domain, all taken from the
 * arguments set in getInstance. initContentView copies those arguments into a shared MyBillParam
 * and makes the first request. Refresh resets the page index to 1, and load-more sets it to the
 * base class's page before calling requestData. showBillList keeps a running dataList across pages
 * and clears it when page is 1. It reports the running count to the first or second tab of the
 * host MyBillActivity, then passes a copy of the list to setData.
 */
package com.garrario.module_me.activity.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.base.BaseListFragment;
import com.garrario.module_me.R;
import com.garrario.module_me.activity.MyBillActivity;
import com.garrario.module_me.activity.fragment.bean.MyBillBean;
import com.garrario.module_me.activity.fragment.bean.MyBillBean.MyBillRecord;
import com.garrario.module_me.activity.fragment.param.MyBillParam;
import com.garrario.module_me.adapter.MyBillAdapter;
import com.garrario.module_me.vm.CollectViewModel;

import java.util.ArrayList;
import java.util.List;

//bill_status = 0 未处理 1已处理
public class MyBillFragment extends BaseListFragment<CollectViewModel, MyBillRecord> {
    private List<MyBillRecord> dataList = new ArrayList<>();
    /**
     * One parameter object is reused for every request, and after setup only its page index
     * changes.
     */
    MyBillParam params = new MyBillParam();
    int billStatus;
    String brandId;
    String privateDomain;

    /**
     * The values go into the arguments Bundle rather than plain fields, so they survive the
     * framework recreating the fragment.
     */
    public static MyBillFragment getInstance(int bill_status, String brandId, String privateDomain) {
        MyBillFragment myBillFragment = new MyBillFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("billStatus", bill_status);
        bundle.putString("brandId", brandId);
        bundle.putString("privateDomain", privateDomain);
        myBillFragment.setArguments(bundle);
        return myBillFragment;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        // The arguments are read here, so the fragment must be created through getInstance.
        // Otherwise getArguments() returns null.
        billStatus = getArguments().getInt("billStatus");
        brandId = getArguments().getString("brandId");
        privateDomain = getArguments().getString("privateDomain");

        // Page size is fixed at 20, and the first request always asks for page 1.
        params.setStatus(billStatus);
        params.setBrandId(brandId);
        params.setPageIndex(1);
        params.setPageSize(20);
        params.setPrivateDomain(privateDomain);

        requestData();
    }

    @Override
    protected BaseQuickAdapter<MyBillRecord, BaseViewHolder> getAdapter() {
        return new MyBillAdapter();
    }

    @Override
    protected void itemClick(BaseQuickAdapter adapter, View view, int position) {
        super.itemClick(adapter, view, position);

    }

    private void requestData() {
        mViewModel.getBillList(params).observe(this, this::showBillList);
    }

    private void showBillList(MyBillBean dataRecord) {
        List<MyBillRecord> recordList = dataRecord.getRecordList();
        // A first page replaces the accumulated rows, and any later page is appended to them.
        if (page == 1) {
            dataList.clear();
        }
        // For example, page 1 with 20 rows leaves 20, and page 2 with 20 more gives 40. That 40 is
        // then shown as the tab count.
        dataList.addAll(recordList);
        int size = dataList.size();
        // The cast requires the host to be MyBillActivity. Status 0 updates tab 1, and any other
        // status updates tab 2.
        MyBillActivity activity = (MyBillActivity) getActivity();
        if (billStatus == 0) {
            activity.setTab1(size);
        } else {
            activity.setTab2(size);
        }
        // Passing a copy means later changes to dataList do not reach the list the adapter holds.
        setData(new ArrayList<>(dataList), 0);
    }


    @Override
    protected void refreshData(int moduleId) {
        super.refreshData(moduleId);
        params.setPageIndex(1);
        requestData();
    }

    @Override
    protected void loadMoreData(int moduleId) {
        super.loadMoreData(moduleId);
        // Sends the base class's page counter as the page index for the next request.
        params.setPageIndex(page);
        requestData();
    }

    @Override
    protected int bgColor() {
        return ContextCompat.getColor(mContext, R.color.page_color_FFF4F4F4);
    }

    @Override
    protected RecyclerView.LayoutManager LayoutManager() {
        // A one-column staggered grid stacks rows vertically like a plain list, with item prefetch
        // turned off.
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setItemPrefetchEnabled(false);
        return mStaggeredGridLayoutManager;

    }

}
