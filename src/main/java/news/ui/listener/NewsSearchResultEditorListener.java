/*
 * On the keyboard search action, searches the result page's tab fragment using the trimmed text of
 * the search field.
 */
package news.ui.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garrario.module_publish.activity.news.NewsSearchResultActivity;

/**
 * 监听键盘状态
 */
public final class NewsSearchResultEditorListener implements TextView.OnEditorActionListener {

    public final NewsSearchResultActivity activity;

    public NewsSearchResultEditorListener(NewsSearchResultActivity activity) {this.activity = activity;}

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((EditorInfo.IME_ACTION_SEARCH == actionId)) {
            // If the tab fragment does not exist yet, the action is ignored.
            if (activity.tabFragment != null) {
                activity.tabFragment.searchByKeyword(activity.searchEdit.getText().toString().trim());
            }
        }
        // Returns true for every action id, so non-search actions are consumed as well.
        return true;
    }
}
