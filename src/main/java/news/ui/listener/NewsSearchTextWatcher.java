/*
 * Runs the search activity's search on every text change, so each typed or deleted character
 * starts a new search; the before and after callbacks do nothing.
 */
package news.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.garrario.module_publish.activity.news.NewsSearchActivity;

/**
 * 搜索框内容监听事件
 */
public class NewsSearchTextWatcher implements TextWatcher {

    public final NewsSearchActivity activity;

    public NewsSearchTextWatcher(NewsSearchActivity activity) {this.activity = activity;}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.search();
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
}
