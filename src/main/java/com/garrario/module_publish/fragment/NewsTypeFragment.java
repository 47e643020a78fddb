/*
 * Shows a paged news list for one category, driven by the base list fragment. lazyLoad,
 * refreshData and loadMoreData all go through requestData. requestData asks the view model for the
 * plain list, or for a search when the hosting NewsTypeActivity has a keyword. Results from both
 * view model streams drop disliked items, switch the status view, and pass the data and hasMore
 * flag to the base class. A "refresh_for_news" event re-runs the current request.
 */
package com.garrario.module_publish.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.base.BaseListFragment;
import com.garrario.module_base.database.DislikeUtil;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_publish.activity.news.NewsTypeActivity;
import com.garrario.module_publish.adapter.NewInfoAdapter;
import com.garrario.module_publish.entity.NewsClassList;
import com.garrario.module_publish.entity.NewsInfoBean;
import com.garrario.module_publish.vm.NewsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * News list for one navigation category. host and newsNavType come from the route arguments and
 * are filled only in initContentView.
 */
// Route "/publish/news_list" belongs to CompanyNewsTabFragment, the main version of this screen.
public class NewsTypeFragment extends BaseListFragment<NewsViewModel, NewsInfoBean> {

    @Autowired
    String host;

    @Autowired
    NewsClassList.CurrentTopNavCatListBean newsNavType;

    /**
     * Last keyword used. It is set by requestSearch and by requestData when it sends a search, and
     * cleanSearch checks it.
     */
    private String keyword;

    /**
     * Takes the keyword from the activity only when that activity is a NewsTypeActivity. Any other
     * host, or no activity at all, gives "", which selects the plain list.
     */
    private String getKeyword() {
        if (getActivity() instanceof NewsTypeActivity) {
            NewsTypeActivity activity = (NewsTypeActivity) getActivity();
            return activity.getSearchKeyWord();
        }
        return "";
    }

    /**
     * Base parameters for the plain list, read from newsNavType; requestNewsList adds pageIndex
     * and pageSize.
     */
    private HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("navId", newsNavType.getNavId());
        map.put("userId", getUserId());
        map.put("type", getType());
        map.put("communityId", newsNavType.getCommunityId());
        map.put("orgId", newsNavType.getOrgId());
        return map;
    }

    /**
     * A null page or a null record list gives an empty list, which the show handlers treat as no
     * data.
     */
    private List<NewsInfoBean> getNewsListBeans(PageRecordList<NewsInfoBean> listPageBean) {
        List<NewsInfoBean> resultList = new ArrayList<>();
        if (listPageBean == null || listPageBean.getRecordList() == null) {
            resultList = new ArrayList<>();
            return resultList;
        }
        return getNewsListBeans("company_news_list", listPageBean.getRecordList());
    }

    /**
     * Keeps only items not marked disliked under the "company_news_list" key and preserves their
     * order. For example, ids A, B, C with B disliked give A, C.
     */
    public static List<NewsInfoBean> getNewsListBeans(String host, List<NewsInfoBean> listBeans) {
        List<NewsInfoBean> newsInfoBeans = new ArrayList<>();

        for (NewsInfoBean newsInfoBean : listBeans) {
            boolean isDislike = DislikeUtil.isDislike("company_news_list", newsInfoBean.getId());
            if (!isDislike) {
                newsInfoBeans.add(newsInfoBean);
            }
        }
        return newsInfoBeans;
    }

    /**
     * Search carries its own paging: pageSize is the string "20", against "10" for the plain list.
     */
    private HashMap<String, Object> getSearchMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", getUserId());
        map.put("type", getType());
        map.put("orgId", newsNavType.getOrgId());
        map.put("communityId", newsNavType.getCommunityId());
        map.put("navId", newsNavType.getNavId());
        map.put("pageIndex", page);
        map.put("pageSize", "20");
        return map;
    }

    @Override
    protected int bgColor() {
        return bgGrayColor();
    }

    /**
     * Does nothing unless a search keyword has been recorded.
     */
    public void cleanSearch() {
        if (!TextUtils.isEmpty(keyword)) {
            onRefresh(mSmartRefreshLayout);
        }
    }

    /**
     * Two view model streams feed identical handlers, observed with this fragment as lifecycle
     * owner.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        ((NewsViewModel) mViewModel).pageRecordListMutableLiveData().observe(this, listPageBean -> showNewsPage(listPageBean));

        ((NewsViewModel) mViewModel).listInfoMutableLiveData().observe(this, listPageBean -> showNewsListInfo(listPageBean));

        getEventMsg("refresh_for_news", event -> onNewsRefreshEvent(event));
    }

    /**
     * With items, shows the content. With none, shows the empty state only when action is 1 and
     * otherwise leaves the status view as it is. setData runs even for an empty list; setTotalPage
     * runs only when a page arrived.
     */
    private void showNewsPage(PageRecordList<NewsInfoBean> listPageBean) {
        List<NewsInfoBean> data = getNewsListBeans(listPageBean);
        if (data.size() > 0) {
            mMultipleStatusView.showContent();
        } else if (action == 1) {
            mMultipleStatusView.showEmpty();
        }
        setData(data);
        if (listPageBean != null) {
            setTotalPage(listPageBean.getHasMore());
        }
    }

    /**
     * Example: on page 2 with activity keyword "tea", this sends getSearchMap plus value "tea"
     * through requestSearch and records "tea" in keyword. An empty keyword sends the plain list
     * instead.
     */
    private void requestData() {
        if (TextUtils.isEmpty(getKeyword())) {
            requestNewsList();
        } else {
            HashMap<String, Object> map = getSearchMap();
            map.put("value", getKeyword());
            mViewModel.requestSearch(host, map);
            keyword = getKeyword();
        }
    }

    /**
     * Example: on page 1 this sends getMap with pageIndex 1 and pageSize "10" to
     * requestListNewsInfo under host.
     */
    private void requestNewsList() {
        HashMap<String, Object> map = getMap();
        map.put("pageIndex", page);
        map.put("pageSize", "10");
        mViewModel.requestListNewsInfo(host, map);
    }

    /**
     * Same handling as showNewsPage, for the other result stream.
     */
    private void showNewsListInfo(PageRecordList<NewsInfoBean> listPageBean) {
        List<NewsInfoBean> data = getNewsListBeans(listPageBean);
        if (data.size() > 0) {
            mMultipleStatusView.showContent();
        } else if (action == 1) {
            mMultipleStatusView.showEmpty();
        }
        setData(data);
        if (listPageBean != null) {
            setTotalPage(listPageBean.getHasMore());
        }
    }

    private void onNewsRefreshEvent(Object event) {
        LogUtils.i("news 刷新");
        requestData();
    }


    /**
     * Stores the keyword and triggers a refresh. The request that follows reads its keyword from
     * the activity through getKeyword, not from this argument.
     */
    public void requestSearch(String keyword) {
        this.keyword = keyword;
        onRefresh(mSmartRefreshLayout);
    }

    /**
     * Ignored until the base adapter exists.
     */
    public void setDataList(List<NewsInfoBean> dataList) {
        if (mAdapter != null) {
            setData(dataList);
        }
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected BaseQuickAdapter<NewsInfoBean, BaseViewHolder> getAdapter() {
        return new NewInfoAdapter();
    }

    @Override
    protected void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.itemChildClick(adapter, view, position);

        // Opens the details route with the id of getItemData(), plus host and the category's
        // orgId. Any child click on an item leads here.
        RouterUtil.navStrActivity("/publishnews/details", getItemData().getId(), host, newsNavType.getOrgId());
    }

    @Override
    protected void loadMoreData(int page) {
        // The page argument is not forwarded; requestData reads the base class's page field.
        super.loadMoreData(page);
        requestData();
    }

    @Override
    protected void lazyLoad() {
        // First load; unlike OrgActivityFragment, it does not call super.
        requestData();
    }

    @Override
    protected void refreshData(int refresh) {
        super.refreshData(refresh);
        requestData();
    }
}
