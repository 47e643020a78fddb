/*
 * Shows the user's collected organisations in a three-column staggered grid, read from the
 * activity-wide PublishFileViewModel rather than this fragment's CollectViewModel. onCreate calls
 * requestData, which observes the user-org LiveData and passes each value to showCollectOrgs. That
 * method merges the page into dataList and hands a copy to setData. Pull-to-refresh resets page to
 * 1 and observes again, while load-more starts no request here. Tapping an item routes to
 * /shop/record_collect with that CollectOrgIp.
 */
package com.garrario.module_me.fragment.collect;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.garrario.module_base.base.BaseListBinderFragment;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.entity.main.CollectOrgIp;
import com.garrario.module_base.entity.main.IpDomainBean;
import com.garrario.module_base.entity.main.UserOrgList;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_me.R;
import com.garrario.module_me.adapter.binder.collect.CollectPublicBinder;
import com.garrario.module_me.vm.CollectViewModel;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends BaseListBinderFragment<CollectViewModel> {

    /**
     * Rows shown so far; emptied only when a value arrives while page is 1, otherwise new items
     * are appended.
     */
    private List<CollectOrgIp> dataList = new ArrayList<>();

    @Autowired
    IpDomainBean parameter;

    public CollectFragment() {
    }

    /**
     * The Bundle starts empty, so getArguments() is non-null but holds no "parameter" key unless a
     * caller adds one.
     */
    public static CollectFragment getInstance() {
        CollectFragment view = new CollectFragment();
        Bundle args = new Bundle();
        view.setArguments(args);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestData();
    }

    private void showCollectOrgs(UserOrgList list) {
        List<CollectOrgIp> collectOrgIps = list.getCollectOrgIp();
        if (page == 1) {
            this.dataList.clear();
        }
        this.dataList.addAll(collectOrgIps);
        // A fresh copy is passed, so later clear and addAll calls on dataList do not touch the
        // list given to the adapter.
        setData(new ArrayList(this.dataList), 0);
    }

    private void requestData() {
        // Each call registers another observer on the same LiveData, with this fragment as
        // lifecycle owner.
        PublishFileViewModel.getInstance(getActivity()).getUserOrgList().observe(this, (res) -> {
            showCollectOrgs((UserOrgList) res);
        });
    }

    @Override
    protected RecyclerView.LayoutManager LayoutManager() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3
                , StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setItemPrefetchEnabled(false);
        return staggeredGridLayoutManager;
    }

    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        adapter.addItemBinder(CollectOrgIp.class, new CollectPublicBinder());
        adapter.setOnItemClickListener((adapter1, view, i) -> {
                RouterUtil.navActivity("/shop/record_collect", ((CollectOrgIp) adapter.getData().get(i)));
        });
    }

    @Override
    protected int bgColor() {
        return ContextCompat.getColor(mContext, R.color.white);
    }

    @Override
    protected void refreshData(int position) {
        super.refreshData(position);
        page = 1;
        requestData();
    }

    @Override
    protected void loadMoreData(int position) {
        super.loadMoreData(position);
    }

}
