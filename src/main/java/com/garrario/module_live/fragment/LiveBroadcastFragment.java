/*
 * Shows a paged list of course items for one tab and lets the user open or delete an item.
 * getAdapter prepares per-tab request state, which requestData later sends. Tab 1 posts a
 * parameter map through getShareActivity. Tabs 0 and 2 first wait for the user's joined
 * organisation list, register the first organisation's live domain with RetrofitUrlManager, and
 * then send a JSON-serialized BroadcastTypeParam. Lazy load, refresh, load more and search all end
 * in requestData, and results and deletions return through observers registered in dataObserver.
 */
package com.garrario.module_live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.base.BaseListFragment;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.interfaces.service.ILiveService;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_live.R;
import com.garrario.module_live.Search;
import com.garrario.module_live.adapter.LiveBroadcastAdapter;
import com.garrario.module_live.entity.BroadcastTypeBean;
import com.garrario.module_live.entity.CourseInfoBean;
import com.garrario.module_live.entity.param.BroadcastTypeParam;
import com.garrario.module_live.vm.LiveViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class LiveBroadcastFragment extends BaseListFragment<LiveViewModel, CourseInfoBean> implements Search {

    /**
     * Tab number from the arguments: 1 selects the map request, while 0 and 2 select the
     * BroadcastTypeParam request.
     */
    private int mType;
    /**
     * Parameters for tab 1. getAdapter puts the fixed keys once, and every request overwrites page
     * and keyword.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private List<String> mList = new ArrayList<>();
    /**
     * Row whose more button was last tapped, read when the delete choice is made.
     */
    private CourseInfoBean mListBean;
    private BroadcastTypeParam mBroadcastTypeParam;
    private String keyword = "";
    /**
     * Name of the first joined organisation, saved in requestData and passed to the adapter when
     * list data arrives.
     */
    String orgName;

    public static LiveBroadcastFragment getInstance(int type) {
        LiveBroadcastFragment  mInstance = new LiveBroadcastFragment ();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        mInstance.setArguments(bundle);
        return mInstance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getArguments().getInt("type");
    }

    @Override
    protected int bgColor() {
        return bgGrayColor();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.getLiveBroadcastTypeList().observe(this, bean -> handleBroadcastTypeList(bean));
        mViewModel.getLiveBroadcastTypeDelete().observe(this, courseId -> onBroadcastTypeDeleted(courseId));

    }

    @Override
    protected BaseQuickAdapter<CourseInfoBean, BaseViewHolder> getAdapter() {
        // Builds the request state as a side effect. requestData relies on the map or param
        // created here, which uses a page size or count of 10.
        switch (mType) {
            case 0:
            case 2:
                mBroadcastTypeParam = new BroadcastTypeParam();
                mBroadcastTypeParam.setPageSize(10);
                mBroadcastTypeParam.setUserNo(getUserId());
                mBroadcastTypeParam.setType(mType);
                break;
            case 1:
                map.put("userId", getUserId());
                map.put("state", 3);
                map.put("category", 9);
                map.put("count", 10);
                break;
        }
        return new LiveBroadcastAdapter(mType);
    }

    @Override
    protected void itemChildClick(BaseQuickAdapter adapter, View view, int i) {
        super.itemChildClick(adapter, view, i);
        // Remembers the tapped row before the dialog opens, so the later delete targets that row.
        mListBean = getItemData();
        int id = view.getId();
        if (id == R.id.iv_item_more) showDialog();
    }

    @Override
    protected void itemClick(BaseQuickAdapter adapter, View view, int i) {
        super.itemClick(adapter, view, i);
        nav(getItemData().getOrg(), getItemData().getId());
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        requestData();
    }

    @Override
    protected void loadMoreData(int page) {
        super.loadMoreData(page);
        requestData();
    }

    @Override
    protected void refreshData(int page) {
        super.refreshData(page);
        requestData();
    }

    private void nav(String org, String id) {
        ((PublishFileViewModel<?>) PublishFileViewModel.getInstance(getActivity())).getDomainByOrg(org).observe(this, domain -> {
            ILiveService liveService = (ILiveService) ARouter.getInstance().build("/live/main_service").navigation();
            liveService.navById(domain, getActivity(), id);
        });
    }


    @Override
    public void searchTitle(String s) {
        this.keyword = s;
        requestData();
    }

    private void handleBroadcastTypeList(BroadcastTypeBean bean) {
        ((LiveBroadcastAdapter) mAdapter).setOrgName(orgName);
        setData(bean.getList());
        // Passes 0 when the current page equals the server's total page count, and otherwise the
        // page itself. Page 3 of 3 passes 0, and page 2 of 3 passes 2.
        setTotalPage(page == bean.getTotalPage() ? 0 : page);
    }

    private void requestData() {
        if (mType == 1) {
            // Only page and keyword change between calls, and the other tab 1 keys persist from
            // getAdapter.
            map.put("page", page);
            map.put("keyword", keyword);
            mViewModel.getShareActivity(map);
        } else {
            mBroadcastTypeParam.setPageCurrent(page);
            mBroadcastTypeParam.setCourseName(keyword);
            ((PublishFileViewModel<?>) PublishFileViewModel.getInstance(getActivity())).getUserOrgList().observe(this, list -> {
                // With no joined organisation, or no live domain, setData(null) clears the list
                // and no request is sent.
                if (list.getJoinOrgIp() == null || list.getJoinOrgIp().size() <= 0 || TextUtils.isEmpty(list.getJoinOrgIp().get(0).getLiveDomain())) {
                    setData(null);
                    return;
                }
                orgName = list.getJoinOrgIp().get(0).getOrgName();
                String baseIp = list.getJoinOrgIp().get(0).getLiveDomain();
                // RetrofitUrlManager routes repository calls that send the Domain-Name header
                // live_broadcast to this domain plus /liveUserApi.
                RetrofitUrlManager.getInstance().putDomain("live_broadcast", baseIp + "/liveUserApi");
                mViewModel.liveBroadcastTypeList(baseIp, GsonUtils.toJson(mBroadcastTypeParam));
            });

        }
    }

    private void onBroadcastTypeDeleted(String courseId) {
        removeItem();
    }

    private void showDialog() {
        // Cleared first so repeated dialogs don't pile up duplicate entries. Index 0 is the single
        // option.
        mList.clear();
        mList.add("删除");
        DialogUtils.showCancelBottomDialog(mContext, mList, (i, s) -> onDialogChoice(i, s));
    }

    private void onDialogChoice(int i, String s) {
        if (i == 0) mViewModel.liveBroadcastTypeDelete(mListBean.getId());
    }
}
