/*
 * Handles the SEARCH_ZIXUN event. String.valueOf turns the value into text, so null becomes
 * "null". That text becomes both searchKeyword and keyword, and the list is reloaded with a map
 * holding the same keys as buildListParams, at the fragment's current pageIndex and navId.
 */
package news.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.org.UserSession;
import app.news.viewmodel.NewsViewModel;

import java.util.HashMap;

public final class SearchObserver implements Observer {
    public final NewsListFragment fragment;

    public SearchObserver(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        String params = String.valueOf(value);
        if (null != fragment.searchKeyword) {
            fragment.searchKeyword.equals(params);
        }
        fragment.searchKeyword = params;
        fragment.keyword = params;
        NewsViewModel viewModel = fragment.viewModel;
        int pageIndex = fragment.pageIndex;
        int navId = fragment.navId;
        HashMap map = new HashMap<String, Object>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 10);
        map.put("type", navId);//频道id
        map.put("value", params);
        map.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        if (!TextUtils.isEmpty(params)) {
            map.put("value", params);
        }
        // keyword was updated as well, so later reloads and load-more calls keep this search text.
        viewModel.loadRecords(map);
    }
}
