/*
 * View model for the login screens; it sends requests through SessionStore's LoginApi and delivers
 * results through LiveData. Each request follows one pattern: build the Flowable, apply
 * AppUtils.applyDefaultOption, subscribe a BaseSubscriber, and register it with addDisposable. The
 * jump-guide request also writes successes to the local cache and, on failure, replays the cached
 * copy before the error.
 */
package app.login.ui;

import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;
import app.offline.CacheRepository;
import app.org.UserSession;
import app.login.rx.CacheWriter;
import app.login.rx.ErrorMapper;
import app.login.rx.JumpGuideType;
import app.login.rx.SessionStore;
import app.util.AppUtils;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.sign.JumpGuideResponse;

import io.reactivex.Flowable;

import java.util.HashMap;

public class LoginViewModel extends BaseViewModel<SessionStore> {

    public MutableLiveData<String> resetResult;
    public MutableLiveData<JumpGuideResponse> jumpGuide = new MutableLiveData<>();
    public MutableLiveData<String> codeResult;

    public LoginViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
    }

    /**
     * Created on first access, so callers should use the getters; the raw fields stay null until a
     * getter runs.
     */
    public MutableLiveData<String> getResetResult() {
        if (resetResult == null) {
            resetResult = new MutableLiveData<>();
        }
        return resetResult;
    }

    public MutableLiveData<String> getCodeResult() {
        if (codeResult == null) {
            codeResult = new MutableLiveData<>();
        }
        return codeResult;
    }

    public void requestTelephoneCode(String tel) {
        Flowable observable = repository.api.fetchTelephoneCode(tel);
        observable = AppUtils.applyDefaultOption(observable);
        BaseSubscriber subscriber = new BaseSubscriber(1, self) {
            @Override
            public void onBeforeData() {
                // Clears any previous code result before the new response is handled.
                getCodeResult().setValue(null);
            }
        };
        observable.subscribe(subscriber);
        addDisposable(subscriber);
    }

    public void loadJumpGuide() {
        Flowable<BaseResponse<JumpGuideResponse>> remote = repository.api.fetchJumpGuide(UserSession.Holder.INSTANCE.userId);
        // The key is the path followed by the raw user id, with no separator; for example, user
        // "42" gives "/pd/api/v2/org/index/getIndexForwardInfo42". CacheWriter writes under this
        // same string, which is also the one the cache lookup reads.
        final String cacheKey = "/pd/api/v2/org/index/getIndexForwardInfo" + UserSession.Holder.INSTANCE.userId;
        Flowable<BaseResponse<JumpGuideResponse>> locale = CacheRepository.loadFromCache(cacheKey, new JumpGuideType(repository).getType());
        Flowable observable = remote;
        observable = AppUtils.applyDefaultOption(observable);
        // Successes pass through CacheWriter. On any error the stream switches to the cached
        // source and then re-emits the original error, so the subscriber may get cached data
        // followed by the failure.
        observable = observable.map(new CacheWriter(cacheKey)).onErrorResumeNext(new ErrorMapper(locale));

        BaseSubscriber<JumpGuideResponse> subscriber = new BaseSubscriber<JumpGuideResponse>(1, self, true, false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // postValue lets these updates come from any thread. Both error paths publish
                // null.
                jumpGuide.postValue(null);
            }

            @Override
            public void handleError(HttpException error) {
                super.handleError(error);
                jumpGuide.postValue(null);
            }

            @Override
            public void onData(JumpGuideResponse data) {
                jumpGuide.postValue(data);
            }
        };
        observable.subscribe(subscriber);
        addDisposable(subscriber);
    }

    public void resetPassword(String telephone, String newPwd, String code, boolean aesFlag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("telephone", telephone);
        map.put("newPwd", newPwd);
        map.put("code", code);
        // The "encrypt" entry is added only when aesFlag is true; otherwise the key is absent from
        // the body.
        if (aesFlag) {
            map.put("encrypt", "1");
        }
        Flowable<BaseResponse<String>> observable = repository.api.retrievePassword(map);
        observable = AppUtils.applyDefaultOption(observable);
        BaseSubscriber<String> subscriber = new BaseSubscriber<String>(1, self) {
            @Override
            public void onData(String data) {
                // This subscriber overrides only onData, so the reset result is set only when data
                // arrives.
                getResetResult().setValue(data);
            }
        };
        observable.subscribe(subscriber);
        addDisposable(subscriber);
    }

}
