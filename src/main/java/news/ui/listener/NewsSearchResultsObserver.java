/*
 * Shows search results. It passes the current keyword to the adapter and removes stored items with
 * NewsFilter.excludeStored. It then either shows the empty state or sets the data with the page's
 * has-more value.
 */
package news.ui.listener;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import app.publish.filter.NewsFilter;

import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_publish.activity.news.NewsSearchActivity;
import com.garrario.module_publish.entity.NewsInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 */
public final class NewsSearchResultsObserver implements Observer {
    public final NewsSearchActivity activity;

    public NewsSearchResultsObserver(NewsSearchActivity activity) {this.activity = activity;}

    @Override
    public final void onChanged(Object o) {
        PageRecordList pageRecordList = (PageRecordList) o;
        activity.searchAdapter.keyword = activity.getKeyword();
        //noinspection unchecked
        List<NewsInfoBean> newsListHeadBeans = pageRecordList != null && pageRecordList.getRecordList() != null ?
                NewsFilter.excludeStored(pageRecordList.getRecordList()) :
                new ArrayList();
        // A null page, null records or nothing left after filtering all show the not-found empty
        // view.
        if (newsListHeadBeans.size() == 0) {
            activity.getStatusView().showEmpty(R.string.content_not_find_exist);
            return;
        }
        // pageRecordList is non-null here, because a null page yields an empty list and returns
        // above.
        activity.setAdapterDataWithState(newsListHeadBeans, pageRecordList.getHasMore());
    }
}
