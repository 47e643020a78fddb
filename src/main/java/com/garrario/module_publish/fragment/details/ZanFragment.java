/*
 * Shows the users who liked one detail item, fetched in a single request through CommentViewModel
 * with refresh and load-more turned off. getInstance stores detailsId, state and host, and
 * onCreate reads them back; host goes to the view model in initViewModel. The list reloads on
 * lazyLoad, on refresh, and whenever change_zan_event is posted.
 */
package com.garrario.module_publish.fragment.details;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.base.BaseListFragment;
import com.garrario.module_publish.R;
import com.garrario.module_publish.adapter.NoveltyZanAdapter;
import com.garrario.module_publish.entity.UserBean;
import com.garrario.module_publish.vm.CommentViewModel;

import java.util.List;

/**
 * 新闻动态点赞界面
 */
public class ZanFragment extends BaseListFragment<CommentViewModel, UserBean> {

    private String detailsId;
    private String state;
    private String host;

    @Override
    protected void dataObserver() {
        mViewModel.detailsLikeListLiveData().observe(this, new Observer<List<UserBean>>() {
            @Override
            public void onChanged(List<UserBean> userBeans) {
                // A null or empty result clears the adapter data as well as showing the empty
                // view.
                if (userBeans == null || userBeans.isEmpty()) {
                    setRecyclerViewEmpty();
                    setData(null);
                } else {
                    setData(userBeans);
                }
                // Turned off after every result as well as in lazyLoad, so neither pull-to-refresh
                // nor paging stays active.
                mSmartRefreshLayout.setEnableRefresh(false);
                mSmartRefreshLayout.setEnableLoadMore(false);
            }
        });
        getEventMsg(change_zan_event,this::onZanListChanged);
    }

    @Override
    protected BaseQuickAdapter<UserBean, BaseViewHolder> getAdapter() {
        return new NoveltyZanAdapter();
    }

    @Override
    protected int getEmptyViewResId() {
        return R.layout.base_empty_top;
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        mViewModel.setHost(host);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mViewModel.requestDetailsLike(detailsId, state);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailsId = getArguments().getString("detailsId");
        state = getArguments().getString("state");
        host = getArguments().getString("host");
    }

    @Override
    protected void refreshData(int page) {
        super.refreshData(page);
        // Same request as lazyLoad; the page value is not used.
        mViewModel.requestDetailsLike(detailsId, state);
    }

    public static ZanFragment getInstance(String host, String detailsId, String state) {
        ZanFragment fragment = new ZanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("detailsId", detailsId);
        bundle.putString("state", state);
        bundle.putString("host", host);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void onZanListChanged(Object data) {
        lazyLoad();
    }

    /**
     * Event key that makes this list reload; the payload is ignored.
     */
    public static final String change_zan_event = "zan_change_event";
}
