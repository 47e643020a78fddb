/*
 * Loads the brand footer, a trade list, brand search results and organisations under a group from
 * the HomeRepository, each into a LiveData created per call and returned before the request
 * finishes. Every subscriber here uses the no-argument RxSubscriber constructor, so no state tag
 * or mAbsViewModel is passed. Some failures emit null: a JSON exception for the footer, and any
 * error for brand search. The other two methods emit only on success.
 */
package com.garrario.module_home.vm.enterprise;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.http.ApiException;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_home.data.pojo.PublicFooter;
import com.garrario.module_home.data.pojo.SearchItemList;
import com.garrario.module_home.data.pojo.SearchOrgsUnderGroup;
import com.garrario.module_home.data.pojo.TradeBean;
import com.garrario.module_home.data.source.HomeRepository;
import com.garrario.module_home.entity.enterprise.PostParam;

import java.util.List;

public class EnterpriseViewModel extends AbsViewModel<HomeRepository> {
    public EnterpriseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取底部推广
     */
    public MutableLiveData<PublicFooter> getBrandFooter() {
        MutableLiveData<PublicFooter> resultMutableLiveData = new MutableLiveData<>();
        addDisposable(mRepository.getBrandFooter().subscribeWith(new RxSubscriber<PublicFooter>() {
            @Override
            public void onJsonException(ApiException e) {
                // Base handling runs first, then null is emitted. Only this failure path emits, so
                // the observer must treat null as "no footer" and gets nothing for other errors.
                super.onJsonException(e);
                resultMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(PublicFooter advertPublicBean) {
                resultMutableLiveData.setValue(advertPublicBean);
            }
        }));
        return resultMutableLiveData;
    }


    /**
     * Only onSuccess writes to the LiveData, so any failure leaves it unset.
     */
    public MutableLiveData<List<TradeBean>> getTradeList(String id) {
        MutableLiveData<List<TradeBean>> resultMutableLiveData = new MutableLiveData<>();
        addDisposable(mRepository.getTradeList(id).subscribeWith(new RxSubscriber<List<TradeBean>>() {
            @Override
            public void onSuccess(List<TradeBean> tradeBeans) {
                resultMutableLiveData.setValue(tradeBeans);
            }
        }));
        return resultMutableLiveData;
    }

    public MutableLiveData<SearchItemList> postSearchBrandData(PostParam postParam) {
        MutableLiveData<SearchItemList> resultMutableLiveData = new MutableLiveData<>();
        addDisposable(mRepository.postSearchBrandData(postParam).subscribeWith(new RxSubscriber<SearchItemList>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // postValue may be called off the main thread and delivers on it later, unlike
                // setValue in onSuccess. Every error here yields null, which observers must
                // handle.
                resultMutableLiveData.postValue(null);
            }


            @Override
            public void onSuccess(SearchItemList searchItemList) {
                resultMutableLiveData.setValue(searchItemList);
            }
        }));
        return resultMutableLiveData;
    }


    /**
     * Forwards groupId, level and name unchanged and emits the list exactly as received, only on
     * success.
     */
    public MutableLiveData<List<SearchOrgsUnderGroup>> searchOrgsUnderGroup(String groupId, String level,String name) {
        MutableLiveData<List<SearchOrgsUnderGroup>> resultMutableLiveData = new MutableLiveData<>();
        addDisposable(mRepository.searchOrgsUnderGroup(groupId, level,name).subscribeWith(new RxSubscriber<List<SearchOrgsUnderGroup>>() {
            @Override
            public void onSuccess(List<SearchOrgsUnderGroup> searchArticlesList) {
                resultMutableLiveData.setValue(searchArticlesList);
            }
        }));
        return resultMutableLiveData;
    }

}
