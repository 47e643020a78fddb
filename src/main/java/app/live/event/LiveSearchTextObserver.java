/*
 * Reacts to each emitted search text. Empty text brings back the history view with the plain
 * search background. Any other text switches the background and starts a search from page one.
 */
package app.live.event;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_live.activity.LiveSearchActivity;

import io.reactivex.functions.Consumer;

public final class LiveSearchTextObserver implements Consumer {
    public final LiveSearchActivity activity;
    public final EditText editText;

    public LiveSearchTextObserver(LiveSearchActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void accept(Object text) {
        CharSequence sequence = (CharSequence) text;
        if (TextUtils.isEmpty(sequence.toString())) {
            activity.getStatusView().showContent();
            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.refreshLayout3.setVisibility(View.GONE);
            activity.historyLayout.setVisibility(View.VISIBLE);
            editText.setBackgroundResource(R.drawable.live_shape_search);
        } else {
            editText.setBackgroundResource(R.drawable.live_search_edit_bg);
            // Resetting loadState to 1 before loading makes the page observer treat the result as
            // a first page and show the results layout.
            activity.loadState = 1;
            activity.loadSearchResults();
        }
    }
}
