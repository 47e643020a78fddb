/*
 * Builds the help spinner from the loaded help lists; a null or empty result is ignored, so
 * setupSpinner is never called with nothing to show.
 */
package app.shop.listener;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.ShopServiceHelpActivity;

import java.util.List;

public final class ServiceHelpObserver implements Observer {
  public final ShopServiceHelpActivity activity;

  public ServiceHelpObserver(ShopServiceHelpActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object t) {
    List list = (List) t;
    if (list != null && list.size() != 0) {
      activity.setupSpinner(list);
    }
  }
}
