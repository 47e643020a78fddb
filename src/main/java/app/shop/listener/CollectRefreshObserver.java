/*
 * Reloads the collected items through loadCollectList whenever the observed LiveData emits; the
 * emitted value is ignored, so any emission triggers a full reload.
 */
package app.shop.listener;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.CollectSingleBrandActivity;

public final class CollectRefreshObserver implements Observer {
  public final CollectSingleBrandActivity activity;

  public CollectRefreshObserver(CollectSingleBrandActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object t) {
    activity.loadCollectList();
  }
}
