/*
 * Runs the consultant queries through ConsultantRepository and exposes their results as LiveData
 * for fragments to observe. Each method subscribes to a repository Flowable with an RxSubscriber
 * and registers the subscription with the base class's addDisposable. Most subscribers use the
 * "multiState" constructor bound to this view model. Only the count, customer-list and identity
 * queries post a fallback value on error; the others post nothing when a request fails.
 */
package cn.brimetec.chat.kit.consultant.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.brimetec.chat.kit.consultant.source.ConsultantRepository;

import com.blankj.utilcode.util.LogUtils;
import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.chat.ConsultantCustomerCnt;
import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_shop.entity.card.CardDetailsBean;
import com.xuexiang.xui.utils.CLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Each query posts to its own LiveData field, except getCustomerLevels and getMyConsultantAtStore,
 * which return a fresh one per call. postValue can be called from any thread, but if several
 * posts happen before the main thread runs, only the last is delivered.
 */
public class ConsultantViewModel extends AbsViewModel<ConsultantRepository> {
    public MutableLiveData<List<UserInfoConsultant>> consultantsList = new MutableLiveData<>();
    public MutableLiveData<UserInfoConsultant> myConsultantAtStore = new MutableLiveData<>();
    public MutableLiveData<List<UserInfoConsultant>> customersList = new MutableLiveData<>();
    public MutableLiveData<UserInfoConsultant> userInfoConsultant = new MutableLiveData<>();
    public MutableLiveData<ConsultantCustomerCnt> consultantCustomerCnt = new MutableLiveData<>();
    public MutableLiveData<Integer> identityTag = new MutableLiveData<>();

    /**
     * Inside the anonymous RxSubscriber classes, this would mean the subscriber, so this field
     * passes the view model to their constructors.
     */
    protected AbsViewModel mAbsViewModel = this;

    public ConsultantViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 查询顾问客户数量
     */
    public void getConsultantCustomerCnt(String userId) {
        addDisposable(mRepository.getConsultantCustomerCnt(userId).subscribeWith(new RxSubscriber<ConsultantCustomerCnt>(false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.i("getConsultantCustomerCnt onError...");
                // Posts a freshly constructed count so observers still receive a value after a
                // failure. Its fields hold whatever the default constructor gives them.
                consultantCustomerCnt.postValue(new ConsultantCustomerCnt());
            }

            @Override
            public void onSuccess(ConsultantCustomerCnt bean) {
                CLog.i("顾问客户数量 " + bean.getAdviserCount() + " " + bean.getCustomerCount());
                consultantCustomerCnt.postValue(bean);
            }
        }));
    }

    /**
     * 查询我的顾问身份
     */
    public void getConsultantInfo(String userId) {
        addDisposable(mRepository.getConsultantInfo(userId).subscribeWith(new RxSubscriber<List<UserInfoConsultant>>("multiState", mAbsViewModel) {
            @Override
            public void onSuccess(List<UserInfoConsultant> bean) {
                // A null or empty list posts nothing, so userInfoConsultant keeps its previous
                // value. Only the first entry is used: with two entries returned, the second is
                // ignored.
                if (bean != null && bean.size() > 0) {
                    userInfoConsultant.postValue(bean.get(0));
                    CLog.i("我的顾问身份查询 " + bean.get(0).getWlEntityPortrait());
                }
            }
        }));
    }

    /**
     * 查询顾问列表
     */
    public void getConsultantsList(String userId) {
        addDisposable(mRepository.getConsultantsList(userId).subscribeWith(new RxSubscriber<List<UserInfoConsultant>>("multiState", mAbsViewModel) {
            @Override
            public void onSuccess(List<UserInfoConsultant> list) {
                CLog.i("顾问列表 " + list.size());
                consultantsList.postValue(list);
            }
        }));
    }

    /**
     * 查询门店中一组用户的会员卡等级
     */
    public MutableLiveData<List<CardDetailsBean>> getCustomerLevels(String url, String storeId, String userIds) {
        // Callers must observe the returned object, not a field. Two calls for different stores
        // never overwrite each other. With no error handler here, this LiveData gets no value if
        // the request fails.
        MutableLiveData<List<CardDetailsBean>> mutableLiveDataList = new MutableLiveData<>();
        addDisposable(mRepository.getCustomersLevels(url, storeId, userIds).subscribeWith(new RxSubscriber<List<CardDetailsBean>>("multiState", mAbsViewModel) {
            @Override
            public void onSuccess(List<CardDetailsBean> statuses) {
                mutableLiveDataList.postValue(statuses);
            }
        }));
        return mutableLiveDataList;
    }

    /**
     * 查询顾客列表
     */
    public void getCustomersList(String userId) {
        addDisposable(mRepository.getCustomersList(userId).subscribeWith(new RxSubscriber<List<UserInfoConsultant>>("multiState", mAbsViewModel) {
            @Override
            public void onSuccess(List<UserInfoConsultant> list) {
                CLog.i("客户列表 " + list.size());
                customersList.postValue(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.i("getCustomersList onError...");
                // An empty list, not silence, lets CustomersListFragment rebind and show no rows
                // after a failure.
                customersList.postValue(new ArrayList<>());
            }
        }));
    }

    /**
     * 查询我在特定门店的专属顾问
     */
    public MutableLiveData<UserInfoConsultant> getMyConsultantAtStore(String userId, String storeId) {
        // A fresh LiveData per call, so each caller gets only the answer for its own store.
        MutableLiveData<UserInfoConsultant> myConsultantAtStore = new MutableLiveData<>();
        addDisposable(mRepository.getMyConsultantsAtStore(userId, storeId).subscribeWith(new RxSubscriber<UserInfoConsultant>("multiState", mAbsViewModel) {
            @Override
            protected void onEmpty(int code) {
                super.onEmpty(code);
                if (code == 200) {
                    LogUtils.i("请求成功，但没有找到顾问");
                    myConsultantAtStore.postValue(null);
                }
            }

            @Override
            public void onSuccess(UserInfoConsultant s) {
                LogUtils.i("我在门店 " + storeId + " 的专属顾问 " + s.getWlName());
                myConsultantAtStore.postValue(s);
            }
        }));
        return myConsultantAtStore;
    }

    /**
     * 查询当前用户是否为顾问，出错时记为 2
     */
    public void isMeConsultant(String userId) {
        addDisposable(mRepository.isMeConsultant(userId).subscribeWith(new RxSubscriber<Integer>("multiState", mAbsViewModel) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                identityTag.postValue(2);
            }

            @Override
            public void onSuccess(Integer s) {
                CLog.i("isMeConsultant " + s);
                // The server's integer is passed on unchanged. Only the error path substitutes 2.
                identityTag.postValue(s);
            }
        }));
    }
}
