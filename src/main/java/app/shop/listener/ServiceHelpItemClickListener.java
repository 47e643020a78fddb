/*
 * Expands or collapses a help item in ShopServiceHelpActivity as an accordion, tracking the open
 * item in currentHelper and refreshing each row whose state changed.
 */
package app.shop.listener;

import android.view.View;

import com.garrario.module_shop.activity.ShopServiceHelpActivity;
import com.garrario.module_shop.entity.HelperBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class ServiceHelpItemClickListener implements OnItemChildClickListener {
  public final ShopServiceHelpActivity activity;

  public ServiceHelpItemClickListener(ShopServiceHelpActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    HelperBean bean = (HelperBean) adapter.getData().get(position);
    // Toggle the item; when it opens, collapse the one opened before
    if (bean.isShow ^= true) {
      HelperBean expanded = activity.currentHelper;
      if (expanded != null && expanded != bean) {
        expanded.isShow = false;
        adapter.notifyItemChanged(adapter.getItemPosition(expanded));
      }
      activity.currentHelper = bean;
    }
    adapter.notifyItemChanged(position);
  }
}
