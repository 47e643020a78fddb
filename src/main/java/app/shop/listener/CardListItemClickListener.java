/*
 * Fills the adapter's OnItemClickListener slot for the card list without acting; rows open screens
 * through child-view handlers such as CardListChildClickListener.
 */
package app.shop.listener;

import android.view.View;

import com.garrario.module_shop.activity.CardListActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class CardListItemClickListener implements OnItemClickListener {
  public final CardListActivity activity;

  public CardListItemClickListener(CardListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Clicks on the whole row do nothing
  }
}
