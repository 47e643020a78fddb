/*
 * Lists the user's published news, either for one org or as a grouped overview of all orgs. One
 * org is shown when the routed ipDomainBean is set; that mode pages through a single source with
 * load-more. The overview queries a fixed public-feed entry and every type-4 org. For each source
 * with results it adds a header row and at most three items. Tapping a header reopens this route
 * for that org, and tapping an item opens the novelty or article screen. The more button can lead
 * to a confirmed delete, and the row is removed when the view model's delete LiveData fires.
 * mClickPosition, noveltyId and mExamine carry the last clicked item into those dialog callbacks.
 */
package com.garrario.module_me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.garrario.module_base.base.BaseListBinderActivity;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.entity.main.IpDomainBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_me.R;
import com.garrario.module_me.adapter.binder.NoveltyHeadItemBinder;
import com.garrario.module_me.adapter.binder.NoveltyReleaseItemBinder;
import com.garrario.module_me.vm.NoveltyViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的资讯列表
 */


// Route /me/News belongs to the main version, MyFashionActivity.
public class NoveltyTypeActivity extends BaseListBinderActivity<NoveltyViewModel> implements NoveltyReleaseItemBinder.ReleaseMoreListener {
    @Autowired(name = "parameter")
    IpDomainBean ipDomainBean;
    /**
     * Mixed list of IpDomainBean headers and NoveltyListBean items, matching the two binders
     * registered in addItemBinder; it is created in initData.
     */
    List<Object> listData;
    /**
     * Adapter position of the last clicked item, read by the view, delete and delete-result paths.
     */
    private int mClickPosition;
    private String noveltyId;
    private String mExamine;
    //是否第一次请求全部，第一次不设置空页面
    private boolean isTwice=false;

    /**
     * It only stores the values; the dialog callbacks and navigation read them afterwards.
     */
    private void clickNovelty(NoveltyListBean noveltyListBean, int position) {
        mExamine = noveltyListBean.getExamine();
        noveltyId = noveltyListBean.getNoveltyId();
        mClickPosition = position;


    }

    private boolean isSingleOrg() {
        return ipDomainBean != null;
    }

    private void requestAllData() {

        // The accumulated rows are cleared before a rebuild. Each response appends when it
        // arrives, so groups appear in the order the requests return.
        listData.clear();

        // The public entry has no org id; requestData leaves orgId out for it because its domain
        // equals URL_PUBLIC_GLOBAL.
        IpDomainBean bean = new IpDomainBean();
        bean.setOrgName("天天资讯");
        bean.setPrivateDomain(URL.URL_PUBLIC_GLOBAL);
        requestData(bean);


        // Requests the org list of type 4. A null list leaves only the public entry.
        PublishFileViewModel.getInstance(NoveltyTypeActivity.this).getUserOrgByType(4).observe(this, new Observer<List<IpDomainBean>>() {
            @Override
            public void onChanged(List<IpDomainBean> ipDomainBeans) {
                if (ipDomainBeans != null) {
                    for (IpDomainBean entity : ipDomainBeans) {
                        requestData(entity);
                    }
                }
            }
        });
    }

    private void requestData(IpDomainBean entity) {
        // The query holds pageIndex from the inherited page field, a page size of 10, the user id
        // and the type, plus orgId for sources that are not public.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", page);
        map.put("pageSize", 10);
        map.put("userId", getUserId_2());
        map.put("type", getType());
        // entity.getPrivateDomain() must be non-null, or equals throws.
        if(!entity.getPrivateDomain().equals(URL.URL_PUBLIC_GLOBAL)){
            map.put("orgId", entity.getOrgId());
        }

        mViewModel.requestNoveltyMyList(entity.getPrivateDomain(), map).observe(NoveltyTypeActivity.this, list -> {
            // A header is added only when its source returned rows, so sources with no rows leave
            // no header behind.
            if(!isSingleOrg()){
                if(list.getRecordList() !=null && list.getRecordList().size()>0){
                    listData.add(entity);
                }
            }

            // Example: an overview source that returns 7 items shows its header and the first 3.
            if(list.getRecordList().size()>3 && !isSingleOrg()){
                list.setRecordList(list.getRecordList().subList(0,3));
            }

            // Each item is tagged with its source's host and org id; view, delete and open later
            // use them to reach the right domain.
            for (NoveltyListBean entity1 : list.getRecordList()) {
                entity1.setHost(entity.getPrivateDomain());
                entity1.setOrgId(entity.getOrgId());
            }
            listData.addAll(list.getRecordList());

            if (isSingleOrg()) {

                // Single-org mode hands setData only this page's rows, with hasMore for paging,
                // and replaces listData with them.
                listData = new ArrayList<>();
                listData.addAll(list.getRecordList());
                setData(listData,list.getHasMore());

            } else {
                // Overview mode passes the whole accumulated list on each response.
                setData(listData);
            }


            //列表为空，展示空页面
            if (list.getRecordList().isEmpty() && isTwice) {
                if(listData.isEmpty()){
                    mViewModel.getRefreshStatefulLiveData().setValue("empty");
                }

            }
            if (!isSingleOrg()) {
                isTwice = true;
            }
        });


    }

    private void showDeleteConfirmDialog() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.me_confirm_delete));
        // deleteNovelty ignores the selected index and name and acts on mClickPosition.
        DialogUtils.showCancelBottomDialog(mContext, list, this::deleteNovelty);
    }

    /**
     * 显示选项对话框
     */
    private void showRightDialog(List<String> stringList) {
        DialogUtils.showCancelBottomDialog(mContext, stringList, this::onRightDialogItemSelected);
    }

    private void deleteNovelty(int position, String name) {
        // mClickPosition is an adapter position, so the item is read from the adapter.
        NoveltyListBean noveltyListBean = (NoveltyListBean) mAdapter.getItem(mClickPosition);
        // The result comes back through getDeleteLiveDat, observed in initData, which removes the
        // row.
        mViewModel.getDeleteNovelty(noveltyListBean.getHost(), noveltyListBean.getNoveltyId());
    }

    private void onRightDialogItemSelected(int position, String name) {
        // Options are matched by their displayed text.
        if (name.equals("查看")) {
            NoveltyListBean noveltyListBean = (NoveltyListBean) mAdapter.getItem(mClickPosition);
            // Uses the stored noveltyId together with the host of the item at mClickPosition.
            RouterUtil.navNoveltyActivity(noveltyId, "", noveltyListBean.getHost());
        }
        if (name.equals("删除")) {
            showDeleteConfirmDialog();
        }
    }

    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        adapter.addItemBinder(NoveltyListBean.class, new NoveltyReleaseItemBinder(this).setMoreListener(NoveltyTypeActivity.this));
        adapter.addItemBinder(IpDomainBean.class, new NoveltyHeadItemBinder());
        // Both clickable child ids are registered on every row; each branch below checks which one
        // was hit.
        adapter.addChildClickViewIds(R.id.ll_head, R.id.iv_item_more
        );
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {

                if (view.getId() == R.id.ll_head) {
                    if (baseQuickAdapter.getItem(position) instanceof IpDomainBean) {
                        // Reopens this route with the header's IpDomainBean, which gives
                        // single-org mode for that source.
                        RouterUtil.navActivity("/me/News", baseQuickAdapter.getItem(position));
                    }
                }
                if (view.getId() == R.id.iv_item_more) {
                    releaseClickMore((NoveltyListBean) baseQuickAdapter.getItem(position), position);
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {

                // Whole-row taps on header rows are ignored.
                if (baseQuickAdapter.getItem(position) instanceof NoveltyListBean) {
                    NoveltyListBean noveltyListBean = (NoveltyListBean) baseQuickAdapter.getItem(position);
                    releaseLayout(noveltyListBean, position);
                }


            }
        });
    }

    @Override
    protected int bgColor() {
        return super.bgGrayColor();
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.me_mine_publish);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        listData = new ArrayList<>();
        mViewModel.getDeleteLiveDat().observe(NoveltyTypeActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Removes the row at the last clicked position once a delete result arrives.
                mAdapter.removeAt(mClickPosition);
            }
        });
        if (ipDomainBean != null) {
            requestData(ipDomainBean);
        } else {
            // Load-more is off in overview mode, because each group is capped at three items and
            // fetched per source.
            mSmartRefreshLayout.setEnableLoadMore(false);
            requestAllData();
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Always requests the single org; overview mode switched load-more off in initData.
        requestData(ipDomainBean);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        if (ipDomainBean != null) {
            requestData(ipDomainBean);
        } else {
            // In overview mode a refresh rebuilds all groups from scratch.
            requestAllData();
        }
    }

    @Override
    public void releaseClickMore(NoveltyListBean noveltyListBean, int position) {
        clickNovelty(noveltyListBean, position);
        List<String> more = new ArrayList<>();
        // Only an item whose examine value is "2" gets the delete option; otherwise the dialog
        // opens with no options.
        if (mExamine.equals("2")) {
            more.add(getString(R.string.me_delete));
        }
        showRightDialog(more);
    }

    @Override
    public void releaseLayout(NoveltyListBean noveltyListBean, int position) {
        clickNovelty(noveltyListBean, position);

        // An untitled item opens the novelty screen; a titled one opens the article screen, which
        // also gets the org id.
        if (TextUtils.isEmpty(noveltyListBean.getTitle())) {
            RouterUtil.navNoveltyActivity(noveltyId, "",noveltyListBean.getHost());
        } else {
            RouterUtil.navArticleActivity(noveltyId, "",noveltyListBean.getHost(),noveltyListBean.getOrgId());
        }

    }

    @Override
    protected void retryData() {
        //这里无操作
    }

}
