/*
 * Applies one page of keyword search results, with 10 as the full page size. A null list counts as
 * empty, a short page disables load-more and exactly 10 enables it. A non-empty page is passed to
 * setAdapterDataWithState with 1 when it has at least 10 items and 0 otherwise; for example, 7
 * results disable load-more and pass 0.
 */
package app.shop.listener;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.ShopSearchActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonHelper;
import com.garrario.module_publish.widget.dragtoplayout.Logger;

public final class SearchResultObserver implements Observer {
  public final ShopSearchActivity activity;

  public SearchResultObserver(ShopSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object t) {
    List list = (List) t;
    ShopSearchActivity.SearchState state = ShopSearchActivity.SearchState.SEARCH_RESULT;
    if (list == null) {
      list = new ArrayList<>();
    }
    String message = CommonHelper.stringToBuilder("\u67e5\u8be2\u7ed3\u679c searchByKeyword::::").append(list.size()).toString();
    Logger.log(new Object[]{message});
    if (list.size() < 10) {
      activity.refreshLayout.setEnableLoadMore(false);
    }
    ArrayList results = new ArrayList<>();
    if (list.size() > 0) {
      results.addAll(list);
    }
    if (list.size() > 0) {
      if (list.size() == 10) {
        activity.refreshLayout.setEnableLoadMore(true);
      }
      activity.setAdapterDataWithState(results, list.size() >= 10 ? 1 : 0);
      activity.switchState(state, true);
    } else if (activity.loadState == 1) {
      activity.switchState(state, false);
    }
  }
}
