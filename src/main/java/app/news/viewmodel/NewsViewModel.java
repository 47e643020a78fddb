/*
 * Loads news categories and paged news lists for the session user and pushes each result into a
 * LiveData field that is created on first use. loadCategories can replay a categories reply cached
 * in LitePal before the network reply, and it writes successful replies back under the same
 * request path. submitOperation sends an article operation and puts the returned string into the
 * title LiveData. Every subscriber is passed to addDisposable after subscribing.
 */
package app.news.viewmodel;

import app.util.AppUtils;
import app.common.JsonUtils;
import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import app.org.UserSession;
import app.news.repository.NewsRepository;
import app.news.repository.ResponseCacher;
import app.news.repository.ZiXunTypeToken;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.model.CacheRecord;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.entity.news.ZiXunItemBean;
import com.garrario.module_news.entity.ZiXunType;

import io.reactivex.Flowable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

/**
 * 资讯类别、资讯列表的加载以及资讯操作的提交
 */
public class NewsViewModel extends BaseViewModel<NewsRepository> {
    public MutableLiveData<PageRecordList<ZiXunItemBean>> pageLiveData;

    public MutableLiveData<ZiXunType> categoryLiveData;

    public MutableLiveData<String> titleLiveData;

    /**
     * With useCache false, only the network request runs and nothing is cached. With true, a
     * stored reply under 30 days old is emitted first.
     */
    public void loadCategories(boolean useCache) {
        NewsRepository repository = this.repository;

        // 解析历史缓存
        Type type = new ZiXunTypeToken(repository).getType();
        // Reads by the same user id and request path that ResponseCacher writes under, and only
        // the first matching row is used.
        List<CacheRecord> cacheRecordList = LitePal.where("userid = ? and request = ?",
                UserSession.SessionHolder.INSTANCE.userId, "/pd/api/v2/information/class").find(CacheRecord.class);
        Flowable<BaseResponse<ZiXunType>> cacheOb;
        if (cacheRecordList != null && cacheRecordList.size() > 0) {
            CacheRecord cacheRecord = cacheRecordList.get(0);
            // 缓存超过 30 天即过期，同时删除缓存
            if (AppUtils.getCurrentTime() - cacheRecord.getTimestamp() > 30 * 86400000L) {
                cacheRecord.delete();
                cacheOb = Flowable.empty();
            } else {
                // 缓存可以使用
                String json = cacheRecord.getResponse();
                try {
                    BaseResponse<ZiXunType> ziXunTypeResponse = JsonUtils.fromJson(json, type);
                    cacheOb = Flowable.just(ziXunTypeResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                    cacheOb = Flowable.empty();
                }
            }
        } else {
            cacheOb = Flowable.empty();
        }

        // 网络请求资讯类别
        Flowable<BaseResponse<ZiXunType>> netObservable = AppUtils.applyDefaultOption(
                repository.newsService.getNewsClasses(UserSession.SessionHolder.INSTANCE.userId));

        // 为 true 时先发缓存再发网络结果，并把成功的结果写回缓存；否则只走网络
        Flowable<BaseResponse<ZiXunType>> zxType;
        if (useCache) {
            ResponseCacher responseCacher = new ResponseCacher("/pd/api/v2/information/class");
            // concat subscribes to the network only after the cache source completes, so any
            // cached reply always comes first. An empty cache source completes at once.
            zxType = AppUtils.applyDefaultOption(Flowable.concat(cacheOb, netObservable));
            // The cacher sees both emissions, so a successful cached reply is saved again along
            // with the fresh one.
            zxType = zxType.map(responseCacher);
            // Drops any later response whose toString equals one already emitted, so a network
            // reply identical to the cached copy does not reach onData twice.
            zxType = zxType.distinct(BaseResponse::toString);
        } else {
            zxType = netObservable;
        }

        BaseSubscriber<ZiXunType> record = new BaseSubscriber<ZiXunType>(0, self) {
            @Override
            public void onData(ZiXunType ziXunType) {
                // categoryLiveData stays null until the first category result, and the same
                // instance is reused on later loads.
                MutableLiveData<ZiXunType> liveData = categoryLiveData != null ? categoryLiveData :
                        (categoryLiveData = new MutableLiveData<>());
                liveData.setValue(ziXunType);
            }
        };
        zxType.subscribe(record);
        addDisposable(record);
    }

    public void loadRecords(HashMap<String, Object> params) {
        Flowable zxList = AppUtils.applyDefaultOption(repository.newsService.getNewsList(params));
        BaseSubscriber<PageRecordList<ZiXunItemBean>> zxListCallback =
                new BaseSubscriber<PageRecordList<ZiXunItemBean>>(0, self) {
            @Override
            public void onData(PageRecordList<ZiXunItemBean> list) {
                MutableLiveData<PageRecordList<ZiXunItemBean>> liveData = pageLiveData;
                if (liveData == null) {
                    liveData = new MutableLiveData<>();
                }
                pageLiveData = liveData;
                liveData.setValue(list);
            }
        };
        zxList.subscribe(zxListCallback);
        addDisposable(zxListCallback);
    }

    /**
     * Creates titleLiveData on the first call and then returns the same instance, so observers and
     * the title callbacks share one object.
     */
    public MutableLiveData<String> getTitleLiveData() {
        MutableLiveData<String> liveData = this.titleLiveData;
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        this.titleLiveData = liveData;
        return liveData;
    }

    /**
     * For example, id "42" and oper 1 give {id=42, operation=1}, with oper boxed to an Integer.
     */
    public final HashMap<String, Object> buildParams(String id, int oper) {
        HashMap params = AppUtils.newHashMapOf("id", id);
        params.put("operation", oper);
        return params;
    }

    public void submitOperation(String id, int oper) {
        NewsRepository repository = this.repository;
        HashMap<String, Object> params = buildParams(id, oper);
        AppUtils.putIntoMap(params, "userId", UserSession.SessionHolder.INSTANCE.userId, 5, "category");
        Flowable zxList = AppUtils.applyDefaultOption(repository.newsService.cancelArticleOperation(params));
        // This uses the boolean constructor, unlike the (0, self) subscribers above.
        BaseSubscriber<String> callback = new BaseSubscriber<String>(false) {
            @Override
            public void onData(String s) {
                NewsViewModel.this.getTitleLiveData().setValue(s);
            }
        };
        zxList.subscribe(callback);
        addDisposable(callback);
    }

    public NewsViewModel(Application application) {
        super(application);
    }
}
