/*
 * Starts a search from the keyboard's search action, copying the field's text into both inputText
 * and keyword before calling search().
 */
package app.shop.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garrario.module_shop.activity.ShopSearchActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ShopSearchActivity activity;

    public SearchEditorActionListener(ShopSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Search with the current input when the keyboard's search key is pressed
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            activity.inputText = activity.getInputText();
            activity.keyword = activity.inputText;
            activity.search();
        }
        // Returns true for every action id, so other editor actions are reported as handled too.
        return true;
    }
}
