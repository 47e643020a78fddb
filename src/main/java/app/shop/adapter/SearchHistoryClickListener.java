/*
 * Runs a search for a clicked history entry: it writes the entry into the search activity's field
 * and state, then starts the search.
 */
package app.shop.adapter;

import android.view.View;

import app.log.Logger2;

import com.garrario.module_shop.activity.ShopSearchActivity;

import app.shop.listener.SearchActivityListener;

public class SearchHistoryClickListener implements View.OnClickListener {

    public final SearchRecordAdapter owner;
    public final String data;

    public SearchHistoryClickListener(SearchRecordAdapter owner, String data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        SearchRecordAdapter.RecordClickListener l = owner.listener;
        if (l != null) {
            // The adapter's listener must be a SearchActivityListener, since it is cast here to
            // reach the activity.
            ShopSearchActivity activity = ((SearchActivityListener) l).activity;
            Logger2.e(app.util.AppUtils.appendTwoStrings("click ", data));
            // The flags are set before the text, so they are already in place when the field's
            // text change is handled.
            activity.inputText = "";
            activity.clearRequested = true;
            activity.searchEdit.setText(data);
            activity.keyword = data;
            activity.search();
        }
    }
}
