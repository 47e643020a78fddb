/*
 * Shows one paged list for a community and organization: the activity list or the review list,
 * depending on the value argument. getInstance stores title, value and the two ids in the
 * arguments bundle, and onCreate reads them back. lazyLoad, refresh and load-more all go through
 * requestData, which builds its query from the base class's page field. Results arrive through the
 * view model's activity list LiveData and feed the base list. Tapping an item routes to the
 * matching detail page with the OrgParam and the item id.
 */
package com.garrario.module_publish.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.adapter.activity.OrgActivityAdapter;
import com.garrario.module_base.base.BaseListFragment;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_publish.R;
import com.garrario.module_publish.vm.ActViewModel;

import java.util.HashMap;

/**
 * （1）Activity管理——活动列表列表
 */
public class ActivityListFragment extends BaseListFragment<ActViewModel, ActivityListBean> {


    private long communityId;
    private long orgId;

    private String value;
    private OrgParam mOrgParam;

    /**
     * The page goes out under the key pageNum with a fixed pageSize of 10. page is the base
     * class's counter and is read at call time, so each request reflects the latest refresh or
     * load-more.
     */
    private HashMap<String, Object> getActivityMap() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 10);
        params.put("type", getType());
        params.put("communityId", communityId);
        params.put("orgId", orgId);
        return params;
    }

    /**
     * The arguments bundle is how these values reach the fragment. getLong returns 0 for an id
     * that was never set.
     */
    public static ActivityListFragment getInstance(String title, String value, long communityId, long orgId) {
        ActivityListFragment activityListFragment = new ActivityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("value", value);
        bundle.putLong("communityId", communityId);
        bundle.putLong("orgId", orgId);
        activityListFragment.setArguments(bundle);
        return activityListFragment;
    }


    @Override
    protected int bgColor() {
        return bgGrayColor();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Each emission replaces or appends through setData, and getHasMore drives setTotalPage,
        // so the base list decides whether more pages can load.
        mViewModel.getActivityListLiveData().observe(this, listPageRecordList -> {
            setData(listPageRecordList.getRecordList());
            setTotalPage(listPageRecordList.getHasMore());
        });
    }

    @Override
    protected BaseQuickAdapter<ActivityListBean, BaseViewHolder> getAdapter() {
        return new OrgActivityAdapter(mContext, 2, value);
    }

    @Override
    protected void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.itemChildClick(adapter, view, position);
        if (R.id.act_layout == view.getId()) {
            String id = getItemData().getId();
            // value must be set because it is compared here. "0" opens the activity detail; any
            // other value opens the review detail.
            if(value.equals("0")){
                RouterUtil.navActOrWonderful("/publish/ACT_DETAIL",mOrgParam,id);
            }else {
                RouterUtil.navActOrWonderful("/publish/wonderful_review_detail",mOrgParam,id);

            }
        }
    }

    private void requestData() {
        // A value other than "0" or "1" sends no request, so the list stays empty.
        switch (value) {
            //活动管理
            case "0":
                mViewModel.requestActList(getActivityMap());
                break;
            //精彩回顾
            case "1":
                mViewModel.requestActivityReviewList(getActivityMap());
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        requestData();
    }

    @Override
    protected void loadMoreData(int pageNum) {
        super.loadMoreData(pageNum);
        // This runs after super, so getActivityMap reads page as the base method leaves it.
        requestData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        value = bundle.getString("value");
        communityId = bundle.getLong("communityId");
        orgId = bundle.getLong("orgId");
        // Built once here and reused for every detail navigation from this list.
        mOrgParam = new OrgParam(communityId,orgId);
    }

    @Override
    protected void refreshData(int page) {
        super.refreshData(page);
        requestData();
    }
}
