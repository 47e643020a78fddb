/*
 * Runs a search for a keyword tapped in the search screen's keyword list. The keyword is put into
 * the search field and into the activity's keyword before search() is called.
 */
package app.shop.listener;

import android.view.View;

import com.garrario.module_shop.activity.ShopSearchActivity;

import app.util.CommonHelper;
import com.garrario.module_publish.widget.dragtoplayout.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class SearchKeywordClickListener implements OnItemClickListener {
  public final ShopSearchActivity activity;

  public SearchKeywordClickListener(ShopSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    String keyword = (String) adapter.getData().get(position);
    Logger.log(CommonHelper.joinStrings("item click keyword ", keyword));
    activity.inputText = activity.getInputText();
    // Set before setText so that SearchTextWatcher skips the suggestion request for this change
    // and then resets the flag.
    activity.clearRequested = true;
    activity.searchEdit.setText(keyword);
    activity.keyword = keyword;
    activity.search();
  }
}
