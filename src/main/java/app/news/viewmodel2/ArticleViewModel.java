/*
 * Drives article-level actions: like, share and cancel operations, novelty and zixun detail
 * loading, and posting comments. Each request method picks a pd or yzn endpoint, builds a request
 * map that usually carries the current user's id from UserSession, and subscribes a BaseSubscriber
 * to the repository's Flowable. The subscriber is then handed to addDisposable. Results reach
 * observers only through the public MutableLiveData fields, which start null and are created
 * lazily by a get method or by the handler that first writes to them. The two detail loaders read
 * a cached response before or alongside the network one.
 */
package app.news.viewmodel2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_publish.entity.ActivityDetailsBean;
import com.garrario.module_publish.entity.NewsInfoBean;
import com.garrario.module_publish.entity.WonderReviewBean;
import com.garrario.module_publish.entity.ZiXunDetailsBean;

import java.lang.reflect.Type;
import java.util.HashMap;

import app.offline.CacheRepository;
import app.config.AppConfig;
import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;
import app.net.subscriber.SchedulerTransformer;
import app.org.UserSession;
import app.base.BaseViewModel;
import app.publish.remote.CacheRecordSaver;
import app.publish.remote.CategoryOperationRepository;
import app.publish.remote.NoveltyListType;
import app.publish.remote.ZiXunDetailsType;
import app.util.AppUtils;
import io.reactivex.Flowable;

public class ArticleViewModel extends BaseViewModel<CategoryOperationRepository> {
    public ArticleViewModel(Application application) {
        super(application);
    }

    /**
     * Public LiveData outputs. They stay null until a getter or a response handler creates them,
     * so code reading a field directly must allow for null.
     */
    public MutableLiveData<String> insertCommentResult;
    public MutableLiveData<ActivityDetailsBean> activityDetails;
    public MutableLiveData<NewsInfoBean> newsInfo;
    public MutableLiveData<WonderReviewBean> wonderReview;
    public MutableLiveData<String> operationResult;
    public MutableLiveData<Boolean> activityLoaded;
    public MutableLiveData<Boolean> wonderLoaded;

    /**
     * Undoes an article operation for the current user. The operation code picks where the
     * server's reply is published: 0 goes to operationResult and 1 goes to likeOperationResult.
     * Any other value leaves both untouched.
     */
    public void cancelOperation(String id, String category, int operation) {
        String apiUrl = getApiPath();

        // isCustomApiPath selects the endpoint family: the yzn path on the base from getApiPath
        // when true, the pd path otherwise. The same switch appears in each operation method of
        // this class.
        if (isCustomApiPath()) {
            apiUrl = AppUtils.concatTwoStrings(apiUrl, "/yzn/api/v2/articleOperation/cancelOperation");
        } else {
            apiUrl = AppUtils.concatTwoStrings(apiUrl, "/pd/api/v2/org/ApiUserCommentClient/articleCancelOperation");

        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The user id is read from the session singleton at call time, so the request reflects
        // whoever is signed in when the method runs.
        map.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        // The category and operation values go into the map through AppUtils.putEntries together
        // with their key names.
        AppUtils.putEntries(map, "category", category, operation, "operation");
        Flowable<BaseResponse<String>> observable = AppUtils.applySchedulers(repository.api.removeFavorite(apiUrl, map));
        // There is no onEmptyData or handleError override here, so empty and failed replies are
        // left to BaseSubscriber and publish nothing to this view model's LiveData.
        BaseSubscriber<String> baseObserver = new BaseSubscriber<String>(false) {
            @Override
            public void onData(String result) {
                if (operation == 0) {
                    getOperationResult().setValue(result);
                } else if (operation == 1) {
                    getLikeOperationResult().setValue(result);
                }
            }
        };
        // Subscribing starts the request, and addDisposable then receives the subscriber; every
        // request method here uses this same pairing.
        observable.subscribe(baseObserver);
        addDisposable(baseObserver);
    }

    /**
     * Sends an article operation through repository.submitCategoryOperation and discards the
     * reply. Callers get no LiveData update from this method, whether it succeeds or fails.
     */
    public void operateArticle(String id, String category, int type) {
        String apiUrl = getApiPath();
        if (isCustomApiPath()) {
            apiUrl = AppUtils.concatTwoStrings(apiUrl, "/yzn/api/v2/articleOperation/operation");
        } else {
            apiUrl = AppUtils.concatTwoStrings(apiUrl, "/pd/api/v2/org/ApiUserCommentClient/articleOperation");

        }

        Flowable<BaseResponse<String>> observable = repository.submitCategoryOperation(apiUrl, id, category, type);
        BaseSubscriber<String> baseObserver = new BaseSubscriber<String>(false) {
            @Override
            public void onData(String data) {
                // the result is not used
            }
        };
        observable.subscribe(baseObserver);
        addDisposable(baseObserver);
    }

    public MutableLiveData<String> getInsertCommentResult() {
        if (insertCommentResult == null) {
            insertCommentResult = new MutableLiveData<>();
        }
        return insertCommentResult;
    }

    public MutableLiveData<Boolean> loadFinished;

    public MutableLiveData<Boolean> getLoadFinished() {
        if (loadFinished == null) {
            loadFinished = new MutableLiveData<>();
        }
        return loadFinished;
    }

    public MutableLiveData<String> likeOperationResult;

    /**
     * Applies an article operation chosen by type. Type 0 is sent as a share request that also
     * carries the image and title, and its reply goes to operationResult. Every other type goes
     * through submitCategoryOperation, and only type 1 publishes its reply, to
     * likeOperationResult; other types complete silently.
     */
    public void updateArticleOperation(String id, String category, int type, String sourceImage, String title) {

        String apiUrl = getApiPath();

        if (isCustomApiPath()) {
            apiUrl = AppUtils.concatTwoStrings(apiUrl, "/yzn/api/v2/articleOperation/operation");
        } else {
            apiUrl = AppUtils.concatTwoStrings(apiUrl, "/pd/api/v2/org/ApiUserCommentClient/articleOperation");

        }
        if (type == 0) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", id);
            map.put("userId", UserSession.SessionHolder.INSTANCE.userId);
            AppUtils.putEntries(map, "category", category, type, "operation");
            map.put("image", sourceImage);
            map.put("title", title);
            Flowable<BaseResponse<String>> observable = AppUtils.applySchedulers(repository.api.submitShare(apiUrl, map));
            BaseSubscriber<String> baseObserver = new BaseSubscriber<String>(false) {
                @Override
                public void onData(String result) {

                    getOperationResult().setValue(result);
                }
            };
            observable.subscribe(baseObserver);
            addDisposable(baseObserver);
        } else {
            Flowable<BaseResponse<String>> observable = repository.submitCategoryOperation(apiUrl, id, category, type);
            BaseSubscriber<String> baseObserver = new BaseSubscriber<String>(false) {
                @Override
                public void onData(String result) {
                    if (type == 1) {
                        getLikeOperationResult().setValue(result);
                    }
                }
            };
            observable.subscribe(baseObserver);
            addDisposable(baseObserver);
        }
    }

    /**
     * Lazy getter: the first call creates the LiveData and later calls return the same instance,
     * so writers and observers share one object. The other get methods follow the same rule.
     */
    public MutableLiveData<String> getOperationResult() {
        if (operationResult == null) {
            operationResult = new MutableLiveData<>();
        }
        return operationResult;
    }

    public MutableLiveData<String> getLikeOperationResult() {
        if (likeOperationResult == null) {
            likeOperationResult = new MutableLiveData<>();
        }
        return likeOperationResult;

    }

    public MutableLiveData<NoveltyListBean> noveltyDetails;

    /**
     * Loads one novelty record through the cache. A base equal to AppConfig.apiUrl selects the pd
     * path, and any other base selects the yzn path. apiUrl must be non-null, because equals is
     * called on it.
     */
    public void loadNoveltyDetails(String apiUrl, String noveltyId) {

        String url;
        if ((apiUrl.equals(AppConfig.apiUrl))) {
            url = AppUtils.concatTwoStrings(apiUrl, "/pd/api/v2/cms/noveltyInfo/getDetails");
        } else {
            url = AppUtils.concatTwoStrings(apiUrl, "/yzn/api/v2/cms/noveltyInfo/getDetails");
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", noveltyId);
        map.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        // The cache key is derived from the url together with the request map, and that map
        // includes the current user id.
        String cacheKey = AppUtils.appendMapJson(map, new StringBuilder().append(url));
        Flowable<BaseResponse<NoveltyListBean>> apiObservable = repository.api.getNoveltyList(url, map);
        // A Type object is needed because a class literal cannot express the generic
        // BaseResponse<NoveltyListBean> that the cache has to rebuild.
        Type cacheType = new NoveltyListType(repository).getType();
        Flowable<BaseResponse<NoveltyListBean>> observable = CacheRepository.loadWithCache(cacheKey, apiObservable, cacheType);
        // On error the base handling runs and then loadFinished becomes true. A successful
        // response only sets noveltyDetails and never touches loadFinished.
        BaseSubscriber<NoveltyListBean> baseObserver = new BaseSubscriber<NoveltyListBean>(0, self) {
            @Override
            public void handleError(HttpException ex) {
                super.handleError(ex);
                getLoadFinished().setValue(true);

            }

            @Override
            public void onData(NoveltyListBean result) {
                getNoveltyDetails().setValue(result);
            }
        };
        observable.subscribe(baseObserver);
        addDisposable(baseObserver);
    }

    public MutableLiveData<NoveltyListBean> getNoveltyDetails() {
        if (noveltyDetails == null) {
            noveltyDetails = new MutableLiveData<>();
        }
        return noveltyDetails;
    }


    public MutableLiveData<ZiXunDetailsBean> zixunDetails;

    /**
     * Loads zixun details. The key is the fixed pd path with the request body appended; it is used
     * to read and save the cached copy, while the network call goes through
     * repository.api.getNewsDetails.
     */
    public void loadZixunDetails(String zixunId) {
        // The LiveData is created before the request so that it exists for observers even if no
        // response ever arrives.
        if (zixunDetails == null) {
            zixunDetails = new MutableLiveData<>();
        }

        String apiUrl = "/pd/api/v2/information/specific";

        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("id", zixunId);
        requestBody.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        final String url = AppUtils.appendMapJson(requestBody, new StringBuilder().append(apiUrl));
        Type cacheType = new ZiXunDetailsType(repository).getType();
        // cached response first, then the network one; each response is saved and identical ones are skipped
        Flowable<BaseResponse<ZiXunDetailsBean>> observable = AppUtils.applySchedulers(Flowable.concat(
                CacheRepository.readCache(url, cacheType),
                repository.api.getNewsDetails(requestBody).compose(new SchedulerTransformer())))
                .map(new CacheRecordSaver(url))
                .distinct(Object::toString);

        // distinct compares toString output, so two responses count as identical when their string
        // forms match. Each surviving response, cached first, replaces the previous value of
        // zixunDetails.
        BaseSubscriber<ZiXunDetailsBean> baseObserver = new BaseSubscriber<ZiXunDetailsBean>(0, self) {
            @Override
            public void onData(ZiXunDetailsBean result) {
                if (zixunDetails == null) {
                    zixunDetails = new MutableLiveData<>();
                }
                zixunDetails.setValue(result);
            }
        };
        observable.subscribe(baseObserver);
        addDisposable(baseObserver);
    }

    /**
     * Posts a comment on an article as the current user, sending id as answerId. An empty reply is
     * published as the empty string, so observers still get a value, and a non-empty reply is
     * published as it is.
     */
    public void insertArticleComment(String apiUrl, String id, String content, String category) {
        String url;

        // Here the base comes from the caller and is compared with AppConfig.apiUrl: equal selects
        // the pd path, anything else the yzn path. apiUrl must be non-null.
        if (apiUrl.equals(AppConfig.apiUrl)) {
            url = AppUtils.concatTwoStrings(apiUrl, "/pd/api/v2/org/ApiUserCommentClient/insertComment");
        } else {
            url = AppUtils.concatTwoStrings(apiUrl, "/yzn/api/v2/cms/comment/insertComment");
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("answerId", id);
        map.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        map.put("category", category);
        map.put("content", content);
        Flowable<BaseResponse<String>> observable = AppUtils.applySchedulers(repository.api.submitComment(url, map));
        BaseSubscriber<String> baseObserver = new BaseSubscriber<String>() {
            @Override
            public void onEmptyData() {
                getInsertCommentResult().setValue("");
            }

            @Override
            public void onData(String result) {
                getInsertCommentResult().setValue(result);
            }
        };
        observable.subscribe(baseObserver);
        addDisposable(baseObserver);
    }
}
