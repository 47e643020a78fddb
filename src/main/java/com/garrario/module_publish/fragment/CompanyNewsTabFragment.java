/*
 * Shows a paged list of news items for one organization, either browsing a navigation column or
 * searching by keyword. initViewsAfterCreate injects the route arguments and takes privateDomain
 * and orgId from orgParam. lazyLoad, reloadData and onLoadMoreData all go through loadNews, which
 * picks the search or the list request by searchMode. Both requests send the current pageIndex
 * with a page size of 10 and deliver to onNewsLoaded, which passes the filtered rows and the
 * has-more flag to the base class.
 */
package com.garrario.module_publish.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.attrs.AppUtils;
import app.base.BaseQuickRefreshStatusFragment;
import app.org.OrgParamHolder;
import app.publish.adapter.NewsInfoAdapter;
import app.activity.NewsRefreshObserver;
import app.publish.filter.NewsFilter;
import app.news.viewmodel2.NewsViewModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_publish.entity.NewsInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description 新闻列表
 */
@Route(path = "/publish/news_list")
public class CompanyNewsTabFragment extends BaseQuickRefreshStatusFragment<NewsViewModel, NewsInfoBean> {
    public static final int DEFAULT_VALUE = 0;
    @Autowired
    public String title;
    /**
     * 是否为搜索模式
     */
    @Autowired
    public boolean searchMode;
    @Autowired
    public OrgParam orgParam;
    public NewsInfoAdapter newsAdapter;
    public String privateDomain;
    public String orgId;
    @Autowired
    public int navId;
    public String keyword;

    @Override
    public int getWindowBackgroundColor() {
        return getPageBackgroundColor();
    }

    @Override
    public void onInitialized() {
        observeEvent("REFRESH_FOR_BLOCK_CONTENT", new NewsRefreshObserver(this));
    }

    @Override
    public BaseQuickAdapter<NewsInfoBean, BaseViewHolder> createAdapter() {
        newsAdapter = new NewsInfoAdapter();
        return newsAdapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data list; the detail route receives the item id
        // as a string plus the domain, org id and this tab's title.
        AppUtils.navigateWithTitle("/publishnews/details", String.valueOf(((NewsInfoBean) newsAdapter.getData().get(position)).getId()), privateDomain
                , orgId, title);
    }

    @Override
    public void onLoadMoreData() {
        loadNews();
    }

    public final void loadNews() {
        // In search mode the stored keyword is reused; before any search it is null, so
        // searchByKeyword returns and nothing loads.
        if (searchMode) {
            searchByKeyword(keyword);
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("navId", navId);
            params.put("orgId", orgId);
            // type comes from the OrgParam held by OrgParamHolder, not from the orgParam injected
            // into this fragment.
            params.put("type", OrgParamHolder.loadOrgParam().getType());
            params.put("pageIndex", pageIndex);
            params.put("pageSize", "10");
            viewModel.getNewsPageList(privateDomain, params).observe(this, this::onNewsLoaded);
        }
    }

    public final void onNewsLoaded(PageRecordList<NewsInfoBean> resource) {
        // A null resource or a null record list becomes an empty list, and a null resource also
        // reports hasMore as 0.
        List<NewsInfoBean> data = null == resource || resource.getRecordList() == null
                ? new ArrayList<>() : NewsFilter.excludeStored(resource.getRecordList());
        setListDataWithState(data, null != resource ? resource.getHasMore() : 0);
    }

    /**
     * 按关键字搜索新闻
     *
     * @param keyword 关键字
     */
    public void searchByKeyword(String keyword) {
        // A null or empty keyword returns early, leaving the stored keyword and the shown list
        // unchanged.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Stored so that later load-more and reload calls repeat this search with the next
        // pageIndex.
        this.keyword = keyword;
        HashMap<String, Object> params = new HashMap<>();
        params.put("orgId", orgId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", "10");
        params.put("value", keyword);
        viewModel.searchNews(privateDomain, params).observe(this, this::onNewsLoaded);
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);
        // inject must run before the two reads below, which depend on orgParam being filled from
        // the arguments.
        ARouter.getInstance().inject(this);
        this.privateDomain = orgParam.getPrivateDomain();
        this.orgId = orgParam.getOrgId();
    }

    @Override
    public void reloadData() {
        loadNews();
    }

    @Override
    public void lazyLoad() {
        loadNews();
    }
}
