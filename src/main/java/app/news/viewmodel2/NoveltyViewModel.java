/*
 * View model for article operations: cancelOperation sends one request through the
 * ArticleOperationRepository api and puts the returned string into the message LiveData.
 * getMessage is the shared entry point for that LiveData, also used by NoveltyTextCallback and
 * NoveltyValueCallback, while NoveltyListCallback fills noveltyList.
 */
package app.news.viewmodel2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.main.PageRecordList;

import java.util.HashMap;

import app.util.AppUtils;
import app.org.UserSession;
import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;
import app.publish.remote.ArticleOperationRepository;
import io.reactivex.Flowable;

public class NoveltyViewModel extends BaseViewModel<ArticleOperationRepository> {
    public MutableLiveData<PageRecordList<NoveltyListBean>> noveltyList;
    public MutableLiveData<String> message;

    public NoveltyViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<String> getMessage() {
        // Creates message on the first call and caches it in the field, so every later call
        // returns that same instance.
        MutableLiveData<String> liveData = this.message;
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        this.message = liveData;
        return liveData;
    }

    public void cancelOperation(String articleId, int operation) {
        ArticleOperationRepository repository = this.repository;
        String apiPath = getApiPath();
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", articleId);
        // The user id is read from the session holder each time, so the request carries the
        // session value current when it is built.
        param.put("userId", UserSession.Holder.INSTANCE.userId);
        AppUtils.putEntries(param, "category", "5", operation, "operation");
        Flowable observable = AppUtils.applyDefaultOption(repository.api.removeFavorite(apiPath + "/yzn/api/v2/articleOperation/cancelOperation", param));
        BaseSubscriber<String> callback = new BaseSubscriber<String>() {
            @Override
            public void onData(String data) {
                getMessage().setValue(data);
            }
        };
        observable.subscribe(callback);
        addDisposable(callback);
    }
}
