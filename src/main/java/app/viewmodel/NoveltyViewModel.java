/*
 * Both request methods choose a /pd path when host equals AppConfig.apiUrl and a /yzn path
 * otherwise. They wrap the MeApi call from the NoveltyApiHolder repository with default options,
 * subscribe, and register the subscriber with addSubscribe. Deletion reports through the shared,
 * lazily created deleteResult. Each fetch returns its own new LiveData.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;
import app.config.AppConfig;
import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;
import app.network.request.NoveltyApiHolder;

import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.main.PageRecordList;

import java.util.HashMap;

import com.garrario.module_base.base.BaseResponse;

import io.reactivex.Flowable;

/**
 * 新鲜事的视图模型
 * 通过网络请求获取并暴露LiveData以供订阅
 */
public class NoveltyViewModel extends BaseViewModel<NoveltyApiHolder> {

    public NoveltyViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<String> deleteResult;

    /**
     * Creates deleteResult on the first call and returns the same instance afterward, so observers
     * and deleteNovelty share one LiveData.
     */
    public MutableLiveData<String> getDeleteResult() {
        if (deleteResult == null) {
            deleteResult = new MutableLiveData<>();
        }
        return deleteResult;
    }

    public void deleteNovelty(String host, String id) {
        // host must not be null here. apiUrl selects the /pd path prefix, and any other host
        // selects /yzn.
        String uri = host.equals(AppConfig.apiUrl) ? AppUtils.concatTwoStrings(host,"/pd/api/v2/cms/noveltyInfo/deleteNoveltyInfo")
                : AppUtils.concatTwoStrings(host, "/yzn/api/v2/cms/noveltyInfo/deleteNoveltyInfo");
        Flowable<BaseResponse<String>> observable = AppUtils.applyDefaultOption(repository.api.submitById(uri, id));
        // Uses the no-argument BaseSubscriber constructor, unlike the mode-based subscribers in
        // fetchMyNovelties.
        BaseSubscriber<String> subscriber = new BaseSubscriber<String>() {
            @Override
            public void onData(String s) {
                // Posts null rather than s: observers get a change notification whenever onData
                // runs, but no payload.
                getDeleteResult().setValue(null);
            }
        };
        observable.subscribe(subscriber);
        addSubscribe(subscriber);
    }

    public MutableLiveData<PageRecordList<NoveltyListBean>> fetchMyNovelties(String host, HashMap<String, Object> params) {
        // The comparison is the reverse of deleteNovelty's. A null host therefore picks /yzn here
        // instead of throwing, provided apiUrl is non-null.
        String url = AppConfig.apiUrl.equals(host) ? AppUtils.concatTwoStrings(host, "/pd/api/v2/cms/noveltyInfo/myList")
                : AppUtils.concatTwoStrings(host, "/yzn/api/v2/cms/noveltyInfo/myList");
        MutableLiveData<PageRecordList<NoveltyListBean>> result = new MutableLiveData<>();
        Flowable<BaseResponse<PageRecordList<NoveltyListBean>>> observable = AppUtils.applyDefaultOption(repository.api.getNoveltyList(
                url, params));
        // Mode 0 here, and params go to getNoveltyList exactly as the caller built them.
        BaseSubscriber<PageRecordList<NoveltyListBean>> subscriber = new BaseSubscriber<PageRecordList<NoveltyListBean>>(0, self) {
            @Override
            public void onData(PageRecordList<NoveltyListBean> list) {
                result.setValue(list);
            }
        };
        observable.subscribe(subscriber);
        addSubscribe(subscriber);
        return result;
    }
}
