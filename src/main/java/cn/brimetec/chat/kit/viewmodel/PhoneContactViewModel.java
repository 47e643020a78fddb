/*
 * Exposes repository requests as LiveData for a screen that shares a phone link and lists phone
 * contacts. Each request method subscribes to an Rx call, registers it through addDisposable, and
 * sets a LiveData value only in onSuccess. generateSharePage chains two requests: it fetches
 * landing info, then passes its share URL into the phone-link request, which writes into the
 * LiveData already returned. Contacts are read synchronously into one lazily created LiveData.
 */
package cn.brimetec.chat.kit.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.brimetec.chat.kit.friend.ContactUtils;
import cn.brimetec.chat.kit.moment.source.MomentRepository;
import cn.wildfirechat.model.UserInfo;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.SharePageBean;
import com.garrario.module_base.http.rx.RxSubscriber;

import java.util.List;

public class PhoneContactViewModel extends AbsViewModel<MomentRepository> {

    private MutableLiveData<List<UserInfo>> mPhoneContactLiveData;

    public PhoneContactViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call returns a new LiveData. Only the success callback writes to it, so it stays empty
     * if that callback never runs.
     */
    public MutableLiveData<String> generatePhoneLinkUrl(String data) {
        MutableLiveData<String> result = new MutableLiveData<>();
        addDisposable(mRepository.generatePhoneLinkPage(data)
                .subscribeWith(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String url) {
                        result.setValue(url);
                    }
                }));
        return result;

    }

    /**
     * Writes into the caller's LiveData rather than a new one. This lets generateSharePage publish
     * the second request's URL through the object it already handed out.
     */
    public void generatePhoneLinkUrl(String data,MutableLiveData<String> result) {
        addDisposable(mRepository.generatePhoneLinkPage(data)
                .subscribeWith(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String url) {
                        result.setValue(url);
                    }
                }));
    }

    public MutableLiveData<String> generateSharePage(String id) {
        MutableLiveData<String> result = new MutableLiveData<>();
        // A null id becomes 0. A non-numeric id makes Long.parseLong throw before any request is
        // sent.
        if (id == null) {
            id = "0";
        }
        addDisposable(mRepository.getLandingClientInfo(22, Long.parseLong(id),0)
                .subscribeWith(new RxSubscriber<SharePageBean>() {
                    @Override
                    public void onSuccess(SharePageBean bean) {
                        // With a null bean, the link request is skipped and result is never set.
                        if (bean != null) {
                            generatePhoneLinkUrl(bean.getShareUrl(),result);
                        }
                    }
                }));
        return result;
    }

    public MutableLiveData<SharePageBean> getLandingClientInfo(int type, long id,int updateShareLink) {
        MutableLiveData<SharePageBean> hostResult = new MutableLiveData<>();
        addDisposable(mRepository.getLandingClientInfo(type, id,updateShareLink)
                .subscribeWith(new RxSubscriber<SharePageBean>() {
                    @Override
                    public void onSuccess(SharePageBean bean) {
                        hostResult.setValue(bean);
                    }
                }));
        return hostResult;
    }

    public void getPhoneContactData(Context context) {
        // Contacts are read on the calling thread. LiveData.setValue must run on the main thread,
        // so callers must call this from there.
        getPhoneContactLiveData().setValue(ContactUtils.getAllContacts(context));
    }

    public MutableLiveData<List<UserInfo>> getPhoneContactLiveData() {
        // Creates the LiveData on first use and caches it, so later calls return the same
        // instance.
        MutableLiveData<List<UserInfo>> mPhoneContactLiveData = this.mPhoneContactLiveData;
        if (mPhoneContactLiveData == null) {
            mPhoneContactLiveData = new MutableLiveData<>();
        }
        this.mPhoneContactLiveData = mPhoneContactLiveData;
        return mPhoneContactLiveData;
    }

}
