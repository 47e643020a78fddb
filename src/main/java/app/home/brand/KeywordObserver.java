/*
 * Whenever a non-empty String arrives, it sets that String as the bizType of BrandFragment's
 * TradeListPresenter and reloads the trades; BrandFragment registers it for "REFRESH_BRAND".
 */
package app.home.brand;

import app.enterprise.join.TradeListPresenter;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

public final class KeywordObserver implements Observer {
  public final BrandFragment fragment;

  public KeywordObserver(BrandFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object argsObj) {
    BrandFragment brandFragment = fragment;
    if (argsObj != null) {
      // A non-String payload throws ClassCastException; null and empty strings are ignored.
      String trade = (String) argsObj;
      if (!TextUtils.isEmpty(trade)) {
        TradeListPresenter presenter = brandFragment.presenter5;
        presenter.bizType = trade;
        presenter.loadTrades();
      }
    }
  }
}
