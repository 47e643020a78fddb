/*
 * Subscriber that stores each news-info response in the ArticleViewModel's newsInfo LiveData,
 * creating that field on first use. flags and context go to BaseSubscriber unchanged, and errors
 * are left to the base handling.
 */
package app.news.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_publish.entity.NewsInfoBean;

import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;

public class NewsInfoCallback extends BaseSubscriber<NewsInfoBean> {

    public final ArticleViewModel viewModel;

    public NewsInfoCallback(ArticleViewModel viewModel, int flags, BaseViewModel context) {
        super(flags, context);
        this.viewModel = viewModel;
    }


    @Override
    public void onData(NewsInfoBean result) {
        if (viewModel.newsInfo == null) {
            viewModel.newsInfo = new MutableLiveData<>();
        }
        viewModel.newsInfo.setValue(result);
    }
}
