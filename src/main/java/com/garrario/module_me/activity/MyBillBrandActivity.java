/*
 * Lists brand entries of type UserFootPrintInfo.DivideBean in a four-column staggered grid.
 * BrandAdapter draws each entry and BillBrandItemClickListener handles clicks. Data comes from
 * MainViewModel's getFootPrint with the argument "2" and goes to BrandDivideObserver, both on the
 * first load and in onInitData. The routed parameter string is kept across recreation through the
 * saved instance state.
 */
package com.garrario.module_me.activity;

import com.chad.library.adapter.base.BaseBinderAdapter;
import app.base.BaseRecyclerAdapterFragment;
import app.me.adapter.BrandAdapter;
import app.me.callback.BillBrandItemClickListener;
import app.me.callback.BrandDivideObserver;
import app.viewmodel.ReviewViewModel;
import app.viewmodel.main.MainViewModel;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.entity.UserFootPrintInfo;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/me/bill_brand")
public class MyBillBrandActivity extends BaseRecyclerAdapterFragment<ReviewViewModel> {
    public static final int initialFlag = 0;
    static {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }
    @Autowired
    public String parameter;
    /**
     * The list is final, so any code filling it must clear and add items instead of assigning a
     * new list.
     */
    public final List<UserFootPrintInfo.DivideBean> divideList = new ArrayList<>();

    @Override
    public void initAdapter(BaseBinderAdapter adapter) {
        adapter.addItemBinder(UserFootPrintInfo.DivideBean.class, new BrandAdapter());//关联类型和view
        adapter.setOnItemClickListener(new BillBrandItemClickListener(this, adapter));
    }

    @Override
    public String getCenterTitleText() {
        return getString(cn.rongcloud.im.R.string.my_invoice);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        MainViewModel.getInstance(this).getFootPrint("2").observe(this, new BrandDivideObserver(this));
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        //创建布局管理器
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        // Turns off RecyclerView's item prefetch for this grid.
        manager.setItemPrefetchEnabled(false);
        return manager;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key as the intent extra and read back in restoreSavedData.
        outState.putString("parameter",parameter);
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // Bundle.getString returns null when the key is absent.
        parameter = savedInstanceState.getString("parameter");
    }

    @Override
    public void onInitData() {
        // Sets loadState to 1, then repeats the request, which adds another BrandDivideObserver to
        // the returned LiveData.
        loadState = 1;
        MainViewModel.getInstance(this).getFootPrint("2").observe(this, new BrandDivideObserver(this));
    }
}
