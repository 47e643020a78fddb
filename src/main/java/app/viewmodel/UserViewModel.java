/*
 * User view model backed by a NoveltyApiHolder repository. changePassword sends the session user
 * id with the old and new passwords. It returns a new LiveData that receives either the response
 * string or the HTTP error code as text. CachedStringRequest creates profileResult lazily.
 * sessionHelper is a FileUploadApi built with each view model.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;
import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;
import app.org.UserSession;
import app.viewmodel.main.FileUploadApi;
import app.network.request.NoveltyApiHolder;

import java.util.HashMap;
import java.util.Objects;

import com.garrario.module_base.base.BaseResponse;

import io.reactivex.Flowable;

/**
 * 用户的视图模型
 * 通过网络请求获取并暴露LiveData以供订阅
 */
public class UserViewModel extends BaseViewModel<NoveltyApiHolder> {

    public UserViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<String> profileResult;
    public MutableLiveData<String> passwordResult;

    public final FileUploadApi sessionHelper = new FileUploadApi();

    public MutableLiveData<String> changePassword(String oldPassword, String newPassword, boolean isSecure) {
        MutableLiveData<String> result = new MutableLiveData<>();
        NoveltyApiHolder holder = this.repository;
        // A null repository fails here with NullPointerException before the request map is built.
        Objects.requireNonNull(holder);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        map.put("oldPwd", oldPassword);
        map.put("newPwd", newPassword);
        // When isSecure is false, the encrypt key is left out entirely rather than sent with
        // another value.
        if (isSecure) {
            map.put("encrypt", "1");
        }
        Flowable<BaseResponse<String>> observable = AppUtils.applyDefaultOption(holder.api.modifyPassword(map));
        BaseSubscriber<String> subscriber = new BaseSubscriber<String>(1, self) {

            @Override
            public void handleError(HttpException exception) {
                super.handleError(exception);
                // Errors and data share one LiveData: error code 20023 arrives as the string
                // "20023". Observers must tell codes apart from response strings.
                result.setValue(String.valueOf((exception.code)));
            }

            @Override
            public void onData(String data) {
                result.setValue(data);
            }
        };
        observable.subscribe(subscriber);
        addSubscribe(subscriber);
        return result;
    }
}
