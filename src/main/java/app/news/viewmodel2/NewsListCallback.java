/*
 * Subscriber that sets each received page of news records on the LiveData given to its
 * constructor; getNewsPageList passes the same LiveData it returns, so callers see the page there.
 */
package app.news.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_publish.entity.NewsInfoBean;

import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;

public class NewsListCallback extends BaseSubscriber<PageRecordList<NewsInfoBean>> {
    public final MutableLiveData result;

    public NewsListCallback(NewsViewModel viewModel, int showLoadedErrorMessage, BaseViewModel viewModel1, MutableLiveData result) {
        super(showLoadedErrorMessage, viewModel1);
        this.result = result;
    }

    @Override
    public void onData(PageRecordList<NewsInfoBean> data) {
        result.setValue(data);
    }
}
