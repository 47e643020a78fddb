/*
 * Applies one page of collected items to CollectSingleBrandActivity. It treats a null record list
 * as empty, resets loadedCount when the activity is in its default state, and updates the total
 * and the title.
 */
package app.shop.listener;

import androidx.lifecycle.Observer;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_shop.activity.CollectSingleBrandActivity;

import java.util.ArrayList;

public final class CollectPageObserver implements Observer {
  public final CollectSingleBrandActivity activity;

  public CollectPageObserver(CollectSingleBrandActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object t) {
    PageRecordList list = (PageRecordList) t;
    if (list.getRecordList() == null) {
      list.setRecordList(new ArrayList<>());
    }
    if (activity.isDefaultState()) {
      activity.loadedCount = 0;
    }
    // A page of exactly 10 passes state 1 to setAdapterDataWithState and any other size passes 0;
    // for example, 10 records give 1 and 7 give 0.
    activity.setAdapterDataWithState(new ArrayList<>(list.getRecordList()), 10 == list.getRecordList().size() ? 1 : 0);
    activity.collectCount = list.getTotal();
    activity.setCenterTextTitle(activity.getString(R.string.shop_my_collect_count));
  }
}
