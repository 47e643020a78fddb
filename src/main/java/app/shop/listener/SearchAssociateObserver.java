/*
 * Shows the keyword suggestions returned for one typed keyword, falling back to the keyword itself
 * when none come back. It then switches the search screen to its suggestion results.
 */
package app.shop.listener;

import androidx.lifecycle.Observer;

import app.shop.adapter.SearchResultAdapter;

import com.garrario.module_shop.activity.ShopSearchActivity;

import java.util.List;

public class SearchAssociateObserver implements Observer {
    public final ShopSearchActivity activity;
    public final String keyword;

    public SearchAssociateObserver(ShopSearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onChanged(Object list) {
        List<String> items = (List<String>) list;
        if (items.size() == 0) {
            // 如果为空 未查询到时 尝试使用当前字符串
            items.add(keyword);
        }
        // 设置展示内容
        SearchResultAdapter adapter = activity.searchResultAdapter;
        // Set before setList so that rows bound from the new list see the keyword they were
        // requested for.
        adapter.keyword = keyword;
        adapter.setList(items);
        activity.switchState(ShopSearchActivity.SearchState.ASSOCIATE_RESULT, true);
    }
}
