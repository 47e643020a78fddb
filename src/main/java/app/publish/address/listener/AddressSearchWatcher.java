/*
 * Turns edits in the search box into asynchronous input-tip queries. Each change whose trimmed
 * text is not empty starts a new Inputtips request for that text in the activity's current city,
 * and the results go to the activity's inputtipsListener.
 */
package app.publish.address.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.garrario.module_publish.activity.novelty.AddressSelectActivity;

/**
 * 功能：搜索框的监听器
 */
public class AddressSearchWatcher implements TextWatcher{
    public final AddressSelectActivity activity;
    public AddressSearchWatcher(AddressSelectActivity activity){
        this.activity=activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newText = s.toString().trim();
        // Blank or whitespace-only text starts no request and leaves any earlier tips in place.
        if (newText.length() > 0) {
            InputtipsQuery query = new InputtipsQuery(newText, activity.city);
            Inputtips inputTips = new Inputtips(activity, query);
            // Limits the tips to activity.city; the flag is set on the query before the request is
            // sent.
            query.setCityLimit(true);
            inputTips.setInputtipsListener(activity.inputtipsListener);
            inputTips.requestInputtipsAsyn();
        }
    }
    @Override
    public void afterTextChanged(Editable s) {

    }
}
