/*
 * Runs the search activity's search when the keyboard's search action is pressed.
 */
package news.ui.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garrario.module_publish.activity.news.NewsSearchActivity;

/**
 * 搜索框回车事件
 */
public final class NewsSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final NewsSearchActivity activity;

    public NewsSearchEditorActionListener(NewsSearchActivity activity) {this.activity = activity;}

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((EditorInfo.IME_ACTION_SEARCH == actionId)) {
            activity.search();
        }
        // Returns true for every action, so other editor actions are consumed too and do nothing.
        return true;
    }
}
