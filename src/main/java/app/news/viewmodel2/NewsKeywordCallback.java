/*
 * Subscriber that publishes each keyword string into the NewsViewModel's keyword LiveData,
 * creating that LiveData on the first response if the field is still null.
 */
package app.news.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

public class NewsKeywordCallback extends BaseSubscriber<String> {
    public final NewsViewModel viewModel;

    public NewsKeywordCallback(NewsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onData(String data) {
        MutableLiveData<String> liveData = viewModel.keyword;
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        viewModel.keyword = liveData;
        liveData.setValue(data);
    }
}
