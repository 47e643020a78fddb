/*
 * Record-click listener for the search screen that only stores the ShopSearchActivity it was
 * created with and declares no methods of its own.
 */
package app.shop.listener;

import app.shop.adapter.SearchRecordAdapter;

import com.garrario.module_shop.activity.ShopSearchActivity;

public final class SearchActivityListener implements SearchRecordAdapter.RecordClickListener {
    public final ShopSearchActivity activity;

    public SearchActivityListener(ShopSearchActivity activity) {
        this.activity = activity;
    }
}
