/*
 * Subscriber that writes the empty string into the LiveData it was given, from its onBeforeData
 * hook.
 */
package app.news.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

public class ClearLiveDataCallback extends BaseSubscriber<String> {

    public final MutableLiveData resultData;


    public ClearLiveDataCallback(ArticleViewModel viewModel, MutableLiveData liveData) {
        this.resultData = liveData;
    }

    @Override
    public void onBeforeData() {
        resultData.setValue("");
    }

}
