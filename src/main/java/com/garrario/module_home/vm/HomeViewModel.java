/*
 * Loads the home page, second navigation, trade list and footer, and sends add, cancel and share
 * operations on a novelty. Most reads return a LiveData created for each call and set once on
 * success. The add and cancel calls also write the shared LiveData from getNoveltyStateLiveData.
 * putParams builds the id and operation map that all novelty calls send.
 */
package com.garrario.module_home.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.OrgFootBean;
import com.garrario.module_base.entity.home.EnterpriseHomeBean;
import com.garrario.module_base.entity.home.SecondNavigationBean;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_home.data.pojo.TradeBean;
import com.garrario.module_home.data.source.HomeRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeViewModel extends AbsViewModel<HomeRepository> {
    private MutableLiveData<String> mCheckNoveltyLiveData;

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取首页
     */
    public MutableLiveData<EnterpriseHomeBean> getHome(boolean isHttp, String id, String categoryInfoId, String tag) {
        MutableLiveData<EnterpriseHomeBean> mutableLiveData = new MutableLiveData<>();
        addDisposable(mRepository.getHome(isHttp, id, categoryInfoId)
                .subscribeWith(new RxSubscriber<EnterpriseHomeBean>(tag, mAbsViewModel) {
                    @Override
                    public void onSuccess(EnterpriseHomeBean bean) {
                        // A bean without indexOrgInfo counts as a failed load: the returned
                        // LiveData stays unset, the refresh state gets "error" and a toast is
                        // shown.
                        if (bean.getIndexOrgInfo() != null) {
                            //某个模块数据丢失时直接置空list
                            if (bean.getComponentActivityRespVo() != null && bean.getComponentActivityRespVo().getList() == null) {
                                bean.getComponentActivityRespVo().setList(new ArrayList<>());
                            }
                            mutableLiveData.setValue(bean);
                        } else {
                            HomeViewModel.this.mAbsViewModel.getRefreshStatefulLiveData().postValue("error");
                            ToastUtils.showShort("首页数据异常");
                        }
                    }
                }));
        return mutableLiveData;
    }


    /**
     * 获取首页二标题
     */
    public MutableLiveData<SecondNavigationBean> getJoinOrgData(String id, String identityId) {
        // Fetches through getSecondNavigation; the LiveData gets a value only on success.
        MutableLiveData<SecondNavigationBean> mutableLiveData = new MutableLiveData<>();
        addDisposable(mRepository.getSecondNavigation(id, identityId)
                .subscribeWith(new RxSubscriber<SecondNavigationBean>() {
                    @Override
                    public void onSuccess(SecondNavigationBean secondNavigationBean) {
                        mutableLiveData.setValue(secondNavigationBean);
                    }
                }));
        return mutableLiveData;
    }

    /**
     * 获取动态收藏 / 点赞状态 (添加、取消)
     */
    public MutableLiveData<String> getNoveltyStateLiveData() {
        // Created on first use and then reused for the life of this view model.
        if (mCheckNoveltyLiveData == null) {
            mCheckNoveltyLiveData = new MutableLiveData<>();
        }
        return mCheckNoveltyLiveData;
    }


    /**
     * Example: ("n1", 2) gives {id=n1, operation=2}. The int operateObject is boxed into the
     * Object-valued map.
     */
    private HashMap<String, Object> putParams(String noveltyId, int operateObject) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", noveltyId);
        params.put("operation", operateObject);
        return params;
    }

    /**
     * 收藏 / 点赞 (添加)
     */
    public MutableLiveData<String> requestNoveltyCollection(String orgId, String noveltyId, int operateObject, String title, String image) {
        // Adds title and image to the common map, so this call differs from requestNoveltyOperate
        // only by those two keys.
        HashMap<String, Object> params = putParams(noveltyId, operateObject);
        params.put("title", title);
        params.put("image", image);
        MutableLiveData<String> reply = new MutableLiveData<>();
        addDisposable(mRepository.requestNoveltyOperate(orgId, params)
                .subscribeWith(new RxSubscriber<String>(false) {
                    @Override
                    public void onSuccess(String giveUpCompeteId) {
                        // Add, add-with-details and cancel all write the same LiveData, so an
                        // observer cannot tell which operation produced a value. The returned
                        // LiveData answers this call alone.
                        getNoveltyStateLiveData().setValue(giveUpCompeteId);
                        reply.setValue(giveUpCompeteId);
                    }
                }));
        return reply;
    }

    /**
     * 收藏/点赞 (添加)
     */
    public MutableLiveData<String> requestNoveltyOperate(String orgId, String noveltyId, int operateObject) {
        // Same endpoint as requestNoveltyCollection but without title or image; the returned
        // string goes to both the shared LiveData and the one for this call.
        MutableLiveData<String> reply = new MutableLiveData<>();
        addDisposable(mRepository.requestNoveltyOperate(orgId, putParams(noveltyId, operateObject))
                .subscribeWith(new RxSubscriber<String>(false) {
                    @Override
                    public void onSuccess(String messageId) {
                        getNoveltyStateLiveData().setValue(messageId);
                        reply.setValue(messageId);
                    }
                }));
        return reply;
    }

    /**
     * 收藏/点赞 (取消)
     */
    public MutableLiveData<String> requestNoveltyOperateCancel(String orgId, String noveltyId, int operateObject) {
        MutableLiveData<String> reply = new MutableLiveData<>();
        // Uses the cancel endpoint with the same map as adding.
        addDisposable(mRepository.requestNoveltyOperateCancel(orgId, putParams(noveltyId, operateObject))
                .subscribeWith(new RxSubscriber<String>(false) {
                    @Override
                    public void onSuccess(String messageId) {
                        getNoveltyStateLiveData().setValue(messageId);
                        reply.setValue(messageId);
                    }
                }));
        return reply;
    }

    /**
     * 分享
     */
    public void shareDetails(String orgId, String noveltyId, int operateObject) {
        // Reuses the add endpoint and discards the reply, so callers get no result.
        addDisposable(mRepository.requestNoveltyOperate(orgId, putParams(noveltyId, operateObject))
                .subscribeWith(new RxSubscriber<String>(false) {
                    @Override
                    public void onSuccess(String messageId) {
                    }
                }));
    }

    /**
     * 行业
     */
    public MutableLiveData<List<TradeBean>> getTradeList(String groupId) {
        // The LiveData is set only on success.
        MutableLiveData<List<TradeBean>> mutableLiveData = new MutableLiveData<>();
        addDisposable(mRepository.getTradeList(groupId)
                .subscribeWith(new RxSubscriber<List<TradeBean>>() {
                    @Override
                    public void onSuccess(List<TradeBean> tradeBeans) {
                        mutableLiveData.setValue(tradeBeans);
                    }
                }));
        return mutableLiveData;
    }

    /**
     * 尾部数据
     */
    public MutableLiveData<OrgFootBean> indexHomeFooter(String orgId, String userId) {
        // The LiveData is set only on success, so a failed request leaves it without a value.
        MutableLiveData<OrgFootBean> result = new MutableLiveData<>();
        addDisposable(mRepository.indexHomeFooter(orgId, userId)
                .subscribeWith(new RxSubscriber<OrgFootBean>(false) {
                    @Override
                    public void onSuccess(OrgFootBean orgFootBean) {
                        result.setValue(orgFootBean);
                    }
                }));
        return result;
    }
}
