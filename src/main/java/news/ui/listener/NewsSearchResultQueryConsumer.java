/*
 * Rx consumer that searches the result tab fragment with the trimmed search field text each time a
 * value arrives.
 */
package news.ui.listener;

import com.garrario.module_publish.activity.news.NewsSearchResultActivity;

import io.reactivex.functions.Consumer;

/**
 * 执行查询功能
 */
public final class NewsSearchResultQueryConsumer implements Consumer {

    public final NewsSearchResultActivity activity;

    public NewsSearchResultQueryConsumer(NewsSearchResultActivity activity) {this.activity = activity;}

    @Override
    public final void accept(Object o) {
        String s = (String) o;
        // Does nothing until the tab fragment exists.
        if (activity.tabFragment != null) {
            activity.tabFragment.searchByKeyword(activity.searchEdit.getText().toString().trim());
        }
    }
}
