/*
 * View model for news: getNewsPageList and searchNews each send one paged request through the
 * WonderfulRepository api and hand back a LiveData that their subscriber fills. categoryTabList
 * and keyword are public LiveData fields that CategoryTabCallback and NewsKeywordCallback create
 * on first response and then fill. Every subscriber is passed to addDisposable right after
 * subscribing.
 */
package app.news.viewmodel2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_publish.entity.NewsCategoryTabList;
import com.garrario.module_publish.entity.NewsInfoBean;

import java.util.HashMap;

import app.util.AppUtils;
import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;
import app.publish.remote.WonderfulRepository;
import io.reactivex.Flowable;

public class NewsViewModel extends BaseViewModel<WonderfulRepository> {
    public MutableLiveData<NewsCategoryTabList> categoryTabList;
    public MutableLiveData<String> keyword;

    public NewsViewModel(Application application) {
        super(application);
    }

    /**
     * One page of a category's news. Like searchNews, each call returns a new LiveData, empty
     * until the list answers.
     */
    public MutableLiveData<PageRecordList<NewsInfoBean>> getNewsPageList(String baseUrl, HashMap<String, Object> param) {
        MutableLiveData<PageRecordList<NewsInfoBean>> result = new MutableLiveData<>();
        // The endpoint is baseUrl plus a fixed path, so baseUrl "B" gives
        // "B/yzn/api/v2/cms/news/list"; a trailing slash on baseUrl would leave a double slash.
        Flowable observable = AppUtils.applyDefaultOption(repository.api.getNewsPage(baseUrl + "/yzn/api/v2/cms/news/list", param));
        NewsListCallback callback = new NewsListCallback(this, 1, self, result);
        observable.subscribe(callback);
        addDisposable(callback);
        return result;
    }

    public MutableLiveData<PageRecordList<NewsInfoBean>> searchNews(String baseUrl, HashMap<String, Object> param) {
        MutableLiveData<PageRecordList<NewsInfoBean>> result = new MutableLiveData<>();
        Flowable observable = AppUtils.applyDefaultOption(repository.api.searchNewsPage(baseUrl + "/yzn/api/v2/cms/news/listSearch", param));
        // Same flow as getNewsPageList but against the listSearch path, with an anonymous
        // subscriber in place of NewsListCallback.
        BaseSubscriber<PageRecordList<NewsInfoBean>> callback = new BaseSubscriber<PageRecordList<NewsInfoBean>>(1, self) {
            @Override
            public void onData(PageRecordList<NewsInfoBean> data) {
                result.setValue(data);
            }
        };
        observable.subscribe(callback);
        addDisposable(callback);
        return result;
    }

}
