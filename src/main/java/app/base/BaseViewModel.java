/*
 * View model base that owns a repository created from its generic argument, a lazily built set of
 * RxJava disposables, and two lazily built LiveData streams for loading and page status that the
 * fragment base observes. onCleared disposes every added subscription and drops both streams.
 */
package app.base;

import app.attrs.AppUtils;
import app.config.AppConfig;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class BaseViewModel<T extends HttpRequestHelper> extends AndroidViewModel {

    public BaseViewModel self = this;
    public T repository;
    public io.reactivex.disposables.CompositeDisposable disposables;
    public String apiPath;
    public MutableLiveData<Boolean> loadingState;
    public MutableLiveData<Integer> statusState;


    public BaseViewModel(@NonNull Application application) {
        super(application);
        // AppUtils.newInstanceOfTypeArg is given this object and index 0, which is the
        // HttpRequestHelper type argument, and the result is cast to T.
        repository = (T) AppUtils.newInstanceOfTypeArg(this, 0);
    }

    public void addDisposable(io.reactivex.disposables.Disposable d) {
        if (this.disposables == null) {
            this.disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(d);
    }

    public void addSubscribe(io.reactivex.disposables.Disposable d) { addDisposable(d); }

    public String getApiPath() {
        return apiPath == null ? AppConfig.currentEnvName : apiPath;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        loadingState = loadingState == null ? new MutableLiveData<>() : loadingState;
        return loadingState;
    }

    public MutableLiveData<Integer> getStatusState() {
        statusState = statusState == null ? new MutableLiveData<>() : statusState;
        return statusState;
    }

    public boolean isCustomApiPath() {
        return !AppConfig.apiUrl.equals(getApiPath());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The fields are nulled, so a later getLoadingState or getStatusState call builds a fresh,
        // unobserved stream.
        loadingState = null;
        statusState = null;
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
