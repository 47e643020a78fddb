/*
 * Drives member-card and consultant screens through ShopMainRepository. It checks membership,
 * lists and details cards, fetches notice links and registers members, and it finds, confirms,
 * removes and uploads consultants. Each method subscribes an RxSubscriber to one repository call,
 * registers it with addDisposable and returns a new MutableLiveData that is filled later;
 * newConsultantInfoUpload alone returns nothing. Several methods reduce results to simple signals:
 * confirm and delete post true on success, isMember posts -1 on each overridden failure path, and
 * registerMember posts 0 or -1. The CLog calls only write log lines.
 */
package com.garrario.module_shop.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_base.http.ApiException;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_shop.entity.card.CardDetailsBean;
import com.garrario.module_shop.entity.card.CardListBean;
import com.garrario.module_shop.entity.card.MemberNoticeBean;
import com.garrario.module_shop.entity.param.RegiseterVipCardParam;
import com.garrario.module_shop.repository.ShopMainRepository;
import com.xuexiang.xui.utils.CLog;

import java.util.List;

public class CardViewModel extends AbsViewModel<ShopMainRepository> {
    public CardViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * 确认新的专属顾问
     *
     * @param consultantId 新顾问的ID
     * @param shopId       门店ID
     * @param memberId     用户ID
     */
    public MutableLiveData<Boolean> confirmNewConsultant(Long consultantId, long shopId, long memberId) {
        // The server's string is ignored and success posts true. No failure callback is overridden
        // here, so on failure this class posts nothing to the LiveData.
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        addDisposable(mRepository.confirmNewConsultant(consultantId, shopId, memberId).subscribeWith(new RxSubscriber<String>("multiState",mAbsViewModel) {
            @Override
            public void onSuccess(String bean) {
                liveData.setValue(true);
            }
        }));
        return liveData;
    }

    /**
     * 删除当前的旧顾问
     */
    public MutableLiveData<Boolean> deleteOldConsultant(int createType,long consultantId) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // createType is passed through unchanged. As with confirmNewConsultant, success posts
        // true, and only a fixed log message is written rather than the response.
        addDisposable(mRepository.deleteOldConsultant(createType,consultantId).subscribeWith(new RxSubscriber<String>("multiState",mAbsViewModel) {
            @Override
            public void onSuccess(String bean) {
                CLog.i("\u987e\u95ee\u5220\u9664\u6210\u529f");
                liveData.setValue(true);
            }
        }));
        return liveData;
    }


    /**
     * 根据门店搜索专属顾问
     *
     * @param storeId 品牌id
     * @param keyword 顾问关键词
     */
    public MutableLiveData<List<UserInfoConsultant>> getConsultantsAtStore(String storeId, String keyword) {
        // The store id is logged before the request is built, so it appears in the log even when
        // the call later fails.
        LogUtils.i("getConsultantsAtStore "+storeId);
        MutableLiveData<List<UserInfoConsultant>> liveData = new MutableLiveData<>();
        addDisposable(mRepository.getConsultantsAtStore(storeId, keyword).subscribeWith(new RxSubscriber<List<UserInfoConsultant>>("multiState",mAbsViewModel) {
            @Override
            public void onSuccess(List<UserInfoConsultant> bean) {
                liveData.setValue(bean);
            }
        }));
        return liveData;
    }

    /**
     * 获取我的新专属顾问信息
     *
     * @param memberId 会员ID
     */
    public MutableLiveData<UserInfoConsultant> getMyNewConsultant(long memberId) {
        MutableLiveData<UserInfoConsultant> liveData = new MutableLiveData<>();
        // memberId is passed through unchanged. On success the consultant's display name is logged
        // and the object is then posted as received.
        addDisposable(mRepository.getMyNewConsultant(memberId).subscribeWith(new RxSubscriber<UserInfoConsultant>("multiState",mAbsViewModel) {
            @Override
            public void onSuccess(UserInfoConsultant bean) {
                CLog.i("\u6211\u7684\u65b0\u987e\u95ee "+ bean.getDisplayName());
                liveData.setValue(bean);
            }
        }));
        return liveData;
    }

    public MutableLiveData<Integer> isMember(String shopId, boolean isShowProgressDialog) {
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        // isShowProgressDialog lets each caller decide on the progress dialog alongside the
        // "multiState" key. Each of the three overridden failure callbacks runs the base handling
        // first and then posts -1, so the observer still receives a value on those paths.
        addDisposable(mRepository.isMember(shopId).subscribeWith(new RxSubscriber<Integer>(isShowProgressDialog,"multiState",mAbsViewModel) {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                liveData.setValue(-1);
            }

            @Override
            public void onJsonException(ApiException exception) {
                super.onJsonException(exception);
                liveData.setValue(-1);
            }

            @Override
            public void onNetworkError(int errorCode, String msg) {
                super.onNetworkError(errorCode, msg);
                liveData.setValue(-1);
            }

            @Override
            public void onSuccess(Integer isMember) {
                // The server's integer is posted unchanged, so interpreting it is left to the
                // observer.
                liveData.setValue(isMember);
            }
        }));
        return liveData;
    }

    public MutableLiveData<CardDetailsBean> memberCardDetails(String consultantId) {
        MutableLiveData<CardDetailsBean> liveData = new MutableLiveData<>();
        // The argument named consultantId is the only input passed to the repository for the card
        // details.
        addDisposable(mRepository.memberCardDetails(consultantId).subscribeWith(new RxSubscriber<CardDetailsBean>("multiState",mAbsViewModel) {
            @Override
            public void onSuccess(CardDetailsBean bean) {
                liveData.setValue(bean);
            }
        }));
        return liveData;
    }

    /**
     * This overload selects cards by brandId; the next one selects by skuId and skuType. Both post
     * the list as received.
     */
    public MutableLiveData<List<CardListBean>> memberCardList(String consultantId, int brandId) {
        MutableLiveData<List<CardListBean>> liveData = new MutableLiveData<>();
        addDisposable(mRepository.memberCardList(consultantId, brandId).subscribeWith(new RxSubscriber<List<CardListBean>>("multiState",mAbsViewModel) {
            @Override
            public void onSuccess(List<CardListBean> bean) {
                liveData.setValue(bean);
            }
        }));
        return liveData;
    }

    public MutableLiveData<List<CardListBean>> memberCardList(String consultantId, String skuId, int skuType) {
        MutableLiveData<List<CardListBean>> liveData = new MutableLiveData<>();
        addDisposable(mRepository.memberCardList(consultantId, skuId, skuType).subscribeWith(new RxSubscriber<List<CardListBean>>("multiState",mAbsViewModel) {
            @Override
            public void onSuccess(List<CardListBean> bean) {
                liveData.setValue(bean);
            }
        }));
        return liveData;
    }

    public MutableLiveData<MemberNoticeBean> memberNoticeUrl(String noticeType) {
        MutableLiveData<MemberNoticeBean> liveData = new MutableLiveData<>();
        addDisposable(mRepository.memberNoticeUrl(noticeType).subscribeWith(new RxSubscriber<MemberNoticeBean>("multiState",mAbsViewModel) {
            // An empty response posts null, so observers must null-check the MemberNoticeBean
            // before using it.
            @Override
            protected void onEmpty() {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(MemberNoticeBean bean) {
                liveData.setValue(bean);
            }
        }));
        return liveData;
    }

    public void newConsultantInfoUpload(long consultantId, String displayName, String userProfileImageUrl, String nickName, String mobileNo) {
        // Fire-and-forget: with no LiveData returned, callers cannot observe the outcome. Success
        // only writes a log line.
        addDisposable(mRepository.newConsultantInfoUpload(consultantId, displayName, userProfileImageUrl, nickName, mobileNo).subscribeWith(new RxSubscriber<String>("multiState",mAbsViewModel) {
            @Override
            public void onSuccess(String bean) {
                CLog.i("\u65b0\u987e\u95ee\u4fe1\u606f\u4e0a\u4f20\u5b8c\u6210");
            }
        }));
    }


    /**
     * 新注册会员
     *
     * @return -1 失败 0 成功
     */
    public MutableLiveData<Integer> registerMember(RegiseterVipCardParam registerMember) {
        // Empty responses and JSON exceptions post -1 after the base handling runs, and every
        // success string posts 0. Other failure callbacks are not overridden here, so on those
        // paths this class leaves the LiveData unset.
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        addDisposable(mRepository.registerMember(registerMember).subscribeWith(new RxSubscriber<String>("single_progress",mAbsViewModel) {

            @Override
            protected void onEmpty() {
                super.onEmpty();
                liveData.setValue(-1);
            }

            @Override
            public void onJsonException(ApiException exception) {
                super.onJsonException(exception);
                liveData.setValue(-1);
            }

            @Override
            public void onSuccess(String bean) {
                if ("\u8bf7\u5148\u9009\u62e9\u60a8\u7684\u4e13\u5c5e\u987e\u95ee!".equals(bean)) {
                    liveData.setValue(0);
                } else {
                    liveData.setValue(0);
                }
            }

        }));
        return liveData;
    }
}
