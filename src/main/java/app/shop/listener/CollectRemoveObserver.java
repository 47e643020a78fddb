/*
 * Updates CollectSingleBrandActivity after collected items are deleted. The emitted list holds the
 * removed items, and their count is subtracted from collectCount: 5 minus 2 leaves 3. The title,
 * selection, adapter rows and select-all box are then refreshed. At zero the page leaves edit
 * mode, shows its empty state and posts UPDATE_COLLECT_FRAGMENT.
 */
package app.shop.listener;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_shop.activity.CollectSingleBrandActivity;

import shop.ui.binder.FootprintCollectBinder;

import java.util.List;

public final class CollectRemoveObserver implements Observer {
  public final CollectSingleBrandActivity activity;

  public CollectRemoveObserver(CollectSingleBrandActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object t) {
    List list = (List) t;
    ToastUtils.showShort(R.string.delete_success);
    activity.collectCount -= list.size();
    activity.setCenterTextTitle(activity.getString(com.pribevel.yunzhiniao.R.string.shop_my_collect_count));
    FootprintCollectBinder adapter = activity.collectBinder;
    adapter.selectedItems.clear();
    for (int i = 0; i < list.size(); i++) {
      // Because list is raw, list.get(i) is an Object, so remove(Object) drops the first equal row
      // rather than removing by index.
      adapter.getAdapter().getData().remove(list.get(i));
    }
    adapter.getAdapter().notifyDataSetChanged();
    activity.allCheckbox.setChecked(false);
    if (activity.collectCount == 0) {
      activity.exitEditMode();
      activity.onEmpty();
      activity.postEvent("UPDATE_COLLECT_FRAGMENT", "");
    }
  }
}
