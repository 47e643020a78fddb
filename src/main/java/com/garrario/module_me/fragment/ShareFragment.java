/*
 * Lists the user's shared activities for one state and lets each item open its detail page or have
 * its share deleted. Requests use category 6, a page size of 10 and the state from the "type"
 * argument, the same for first load, refresh and load more. Tapping an item child records the item
 * and its id, which the menu, detail navigation and delete confirmation then use. Search calls are
 * accepted but do nothing.
 */
package com.garrario.module_me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.base.BaseListFragment;
import com.garrario.module_base.dialog.DialogUtils;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_me.R;
import com.garrario.module_me.adapter.ActivityShareAdapter;
import com.garrario.module_me.impl.Searchable;
import com.garrario.module_me.vm.NoveltyViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareFragment extends BaseListFragment<NoveltyViewModel, ActivityListBean> implements Searchable {

    /**
     * Id of the item tapped last; toDetail and the delete request both read it.
     */
    private String mId;
    /**
     * State value from the "type" argument, sent as "state" in every request.
     */
    private int type;
    private ActivityListBean mActivityBean;

    public static ShareFragment getInstance(int type) {
        ShareFragment shareFragment = new ShareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        shareFragment.setArguments(bundle);
        return shareFragment;
    }

    /**
     * Page comes from the base class, so the same method serves every page.
     */
    private void requestShareData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", getUserId());
        map.put("state", type);
        map.put("category", 6);
        map.put("page", page);
        map.put("count", 10);
        mViewModel.getShareActivity(map);
    }

    private void showDialog() {
        List<String> list = new ArrayList<>();
        list.add("查看");
        list.add("删除");
        DialogUtils.showCancelBottomDialog(mContext, list, (position, var) -> {
            // Acts by position: 0 opens the detail page, 1 asks to confirm deletion.
            switch (position) {
                case 0:
                    toDetail();
                    break;
                case 1:
                    show();
                    break;
            }
        });
    }

    private void toDetail() {
        // Opens the detail route with an empty OrgParam and the stored id.
        RouterUtil.navActOrWonderful("/publish/ACT_DETAIL", new OrgParam(), mId);
    }

    @Override
    protected int bgColor() {
        return bgGrayColor();
    }

    /**
     * Does nothing, like searchByTitle; this list has no search.
     */
    @Override
    public void cancelSearch() {

    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.getShareLiveData().observe(this, pageList -> {
            setData(pageList.getList());
            // Unlike the novelty list, paging here follows the hasMore flag from the response.
            setTotalPage(pageList.getHasMore());
        });
        // Removes an item through the base class once a delete result arrives.
        mViewModel.getDeleteLiveDat().observe(this, result -> removeItem());
    }

    @Override
    protected BaseQuickAdapter<ActivityListBean, BaseViewHolder> getAdapter() {
        mAdapter = new ActivityShareAdapter();
        return mAdapter;
    }

    @Override
    protected void itemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        super.itemChildClick(adapter, view, pos);
        // Stores the tapped item before checking which view was hit, so both the menu and the
        // detail action see it.
        mActivityBean = (ActivityListBean) adapter.getItem(pos);
        mId = mActivityBean.getId();
        if (view.getId() == R.id.iv_item_more) {
            showDialog();
        } else if (view.getId() == R.id.act_layout) {
            toDetail();
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        requestShareData();
    }

    @Override
    protected void loadMoreData(int nextPage) {
        super.loadMoreData(nextPage);
        requestShareData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
    }

    @Override
    protected void refreshData(int nextPage) {
        super.refreshData(nextPage);
        requestShareData();
    }

    @Override
    public void searchByTitle(String title) {

    }

    /**
     * Asks for confirmation, then deletes the share for mId under category 6, the same category
     * the list request uses.
     */
    public void show() {
        DialogUtils.contentDialog(mContext, "是否删除分享?", () -> {
            mViewModel.getDeleteShare(mId, 6);
        });
    }

}
