/*
 * Lists the user's saved articles page by page, merging favourites from the first joined
 * organisation's private domain with public favourites. The chain runs requestData, then
 * onUserOrgLoaded. When an organisation is joined it continues with requestListData and
 * onNoveltyListLoaded. It then runs requestPubListData and onPubListLoaded, which pushes dataList
 * to the adapter. Both sources share the inherited page counter, and onPubListLoaded increments it
 * and restarts the chain while either source returned a full page. Clicks route saved articles by
 * category, and organisation headers to a more-list screen.
 */
package com.garrario.module_me.fragment.collect;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrario.module_base.base.BaseListBinderFragment;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.entity.main.IpDomainBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.entity.main.UserOrgList;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_me.R;
import com.garrario.module_me.adapter.binder.NoveltyHeadItemBinder;
import com.garrario.module_me.adapter.binder.collect.CollectBinder;
import com.garrario.module_me.entity.CollectBean;
import com.garrario.module_me.vm.CollectViewModel;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseListBinderFragment<CollectViewModel> {

    /**
     * Rows in arrival order: for each page, the private-domain items come first, then the public
     * ones.
     */
    private List<Object> dataList = new ArrayList<>();
    /**
     * Holds article ids from the private-domain pages loaded since page 1. Clicks use it to decide
     * whether an article opens with that organisation's domain and id.
     */
    private List<Long> noveltyIdList;
    /**
     * True when the last private-domain page held exactly 10 items; it keeps paging going even
     * after a short public page.
     */
    private boolean noveltyHasMore;
    /**
     * Joined organisations from the latest user-org list; only index 0 is used for requests and
     * article routing.
     */
    private List<com.garrario.module_base.entity.main.IpDomainBean> ipDomainBeanList;

    @Autowired
    IpDomainBean parameter;

    public MessageFragment() {
    }

    public static MessageFragment getInstance() {
        MessageFragment view = new MessageFragment();
        Bundle args = new Bundle();
        view.setArguments(args);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestData();
    }

    @Override
    protected int bgColor() {
        return super.bgGrayColor();
    }

    @Override
    protected void refreshData(int position) {
        super.refreshData(position);
        // Page 1 makes onNoveltyListLoaded clear dataList before adding new rows; with no joined
        // organisation, only a non-empty public page does so.
        page = 1;
        requestData();
    }

    @Override
    protected void loadMoreData(int position) {
        super.loadMoreData(position);
        requestData();
    }

    private void requestData() {
        // Observing again replays the LiveData's current value to the new observer, which is how
        // the chain restarts for the next page.
        PublishFileViewModel.getInstance(getActivity()).getUserOrgList().observe(this, (res) -> {
            onUserOrgLoaded(res);
        });
    }

    private void requestListData(com.garrario.module_base.entity.main.IpDomainBean model) {
        mViewModel.getMeCollect(model.getPrivateDomain(), page).observe(this, (res) -> {
            onNoveltyListLoaded(res);
        });
    }

    private void requestPubListData() {
        mViewModel.getMeCollectPub(page).observe(this, (res) -> {
            onPubListLoaded(res);
        });
    }

    private void onPubListLoaded(PageRecordList<CollectBean> res) {
        List<CollectBean> collectList = res.getRecordList();
        // With no joined organisation, the list is cleared only when the public page has items.
        // Otherwise onNoveltyListLoaded has already cleared it on page 1.
        if (collectList != null && collectList.size() > 0 && page == 1 && (ipDomainBeanList == null || ipDomainBeanList.isEmpty())) {
            dataList.clear();
        }
        if (collectList != null && collectList.size() > 0) {
            dataList.addAll(collectList);
        }
        setData(new ArrayList(dataList), 0);
        // a full page means there may be more to load
        if ((collectList != null && collectList.size() == 10) || noveltyHasMore) {
            page++;
            requestData();
        }
    }

    private void onNoveltyListLoaded(PageRecordList<CollectBean> res) {
        List<CollectBean> novetyList = res.getRecordList();
        // Rebuilt on page 1 and extended by later private-domain pages.
        if (page == 1 || noveltyIdList == null) {
            noveltyIdList = new ArrayList<>();
        }
        noveltyHasMore = novetyList.size() == 10;
        for (int i = 0; i < novetyList.size(); i++) {
            noveltyIdList.add(novetyList.get(i).getArticleId());
        }
        if (page == 1) {
            this.dataList.clear();
        }
        if (novetyList.size() > 0) {
            this.dataList.addAll(novetyList);
        }
        // The public request always follows, at the same page number, so both sources advance
        // together.
        requestPubListData();
    }

    private void onUserOrgLoaded(UserOrgList model) {
        this.ipDomainBeanList = model.getJoinOrgIp();
        if (this.ipDomainBeanList.isEmpty()) {
            // Cleared so a flag left from an earlier round cannot keep onPubListLoaded paging.
            noveltyHasMore = false;
            requestPubListData();
        } else {
            requestListData(this.ipDomainBeanList.get(0));
        }
    }

    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        adapter.addItemBinder(com.garrario.module_base.entity.main.IpDomainBean.class, new NoveltyHeadItemBinder());
        adapter.addItemBinder(CollectBean.class, new CollectBinder());
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            onItemClicked(adapter1, view, i);
        });
    }

    private void onItemClicked(BaseQuickAdapter adapter1, View view, int i) {
        // Organisation header rows are IpDomainBean; every other row is treated as a CollectBean.
        boolean org = adapter1.getItem(i) instanceof com.garrario.module_base.entity.main.IpDomainBean;
        Object object = adapter1.getItem(i);
        if (!org) {
            CollectBean collectBean = (CollectBean) object;
            if (collectBean.getCategory().equals("5")) {
                boolean aBoolean = false;
                String articleId = "";
                // Both branches build the same id string; only the flag differs, set when the id
                // came from a private-domain page.
                if (noveltyIdList != null && noveltyIdList.contains(collectBean.getArticleId())) {
                    aBoolean = true;
                    articleId = collectBean.getArticleId() + "";
                } else {
                    articleId = collectBean.getArticleId() + "";
                }
                toNoveltyDetail(articleId, aBoolean);
            } else if (collectBean.getCategory().equals("8")) {
                // Category "8" opens its detail screen with the article id as a string parameter;
                // other categories do nothing.
                ARouter.getInstance().build("/publishziXu/details").withString("parameter", collectBean.getArticleId() + "").navigation();
            }
        } else {
            com.garrario.module_base.entity.main.IpDomainBean collect = (com.garrario.module_base.entity.main.IpDomainBean) object;
            // A null domain is passed when the organisation name contains the me_day_zinxun
            // string.
            RouterUtil.navActivity("/me/Collect_more", collect.getOrgName().contains(getString(R.string.me_day_zinxun)) ? null : collect.getPrivateDomain());
        }
    }

    /**
     * Domain and org id are taken from the first joined organisation only when isNovelty is true;
     * otherwise both are sent as null.
     */
    private void toNoveltyDetail(String articleId, boolean isNovelty) {
        String privateDomain = null;
        if (isNovelty && ipDomainBeanList != null && ipDomainBeanList.size() > 0) {
            privateDomain = ipDomainBeanList.get(0).getPrivateDomain();
        }
        String orgId = null;
        if (isNovelty) {
            orgId = ipDomainBeanList != null && ipDomainBeanList.size() > 0 ? ipDomainBeanList.get(0).getOrgId() : null;
        }
        RouterUtil.navArticleActivity(articleId, "1", privateDomain, orgId);
    }
}
