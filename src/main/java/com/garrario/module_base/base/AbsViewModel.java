/*
 * Base ViewModel that pairs each screen with a repository of type T. It collects RxJava
 * subscriptions so they end with the ViewModel, and hands out lazily created LiveData for progress
 * and refresh state. Two getters share mRefreshStatefulLiveData and return the same object. A host
 * string chooses between the default private server and the public one. onCleared drops both
 * LiveData fields and clears the subscriptions.
 */
package com.garrario.module_base.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.config.URL;
import com.garrario.module_base.util.TUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AbsViewModel<T extends AbsRepository> extends AndroidViewModel {

    private CompositeDisposable mCompositeDisposable;

    private MutableLiveData<Boolean> mProgressLiveData;
    public MutableLiveData<String> mRefreshStatefulLiveData;
    protected AbsViewModel mAbsViewModel = this;
    /**
     * Created once per ViewModel during field initialization, before the constructor body runs.
     */
    public T mRepository = (T) TUtil.getNewInstance(this, 0);
    public MutableLiveData<String> loadState = new MutableLiveData<>();

    public AbsViewModel(@NonNull Application application) {
        super(application);
    }

    private void unDisposable() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            // clear() disposes the held subscriptions but keeps the container able to take new
            // ones.
            mCompositeDisposable.clear();
        }
    }

    protected void addDisposable(Disposable disposable) {
        // Created on first use, so a ViewModel with no subscriptions never allocates one.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);

    }

    public String getHost() {
        // Falls back to the private default when no host has been set.
        return host == null ? URL.URL_PRIVATE_DEFAULT : host;
    }


    public MutableLiveData<String> getRefreshStatefulLiveData() {
        // Creates the LiveData on first call and caches it in the field. After onCleared nulls the
        // field, the next call builds a new object that earlier observers do not see.
        MutableLiveData<String> mRefreshStatefulLiveData = this.mRefreshStatefulLiveData;
        if (mRefreshStatefulLiveData == null) {
            mRefreshStatefulLiveData = new MutableLiveData<>();
        }
        this.mRefreshStatefulLiveData = mRefreshStatefulLiveData;
        return mRefreshStatefulLiveData;
    }

    public MutableLiveData<Boolean> getSingleProgressLiveData() {
        MutableLiveData<Boolean> mProgressLiveData = this.mProgressLiveData;
        if (mProgressLiveData == null) {
            mProgressLiveData = new MutableLiveData<>();
        }
        this.mProgressLiveData = mProgressLiveData;
        return mProgressLiveData;
    }

    public MutableLiveData<String> getreMergeProgressLiveData() {
        // Returns the same field as getRefreshStatefulLiveData, so a value posted through either
        // getter reaches observers of both.
        MutableLiveData<String> mRefreshStatefulLiveData = this.mRefreshStatefulLiveData;
        if (mRefreshStatefulLiveData == null) {
            mRefreshStatefulLiveData = new MutableLiveData<>();
        }
        this.mRefreshStatefulLiveData = mRefreshStatefulLiveData;
        return mRefreshStatefulLiveData;
    }

    private String host;

    public boolean isPrivate() {
        // True for every host except the public global URL, including when no host is set and the
        // private default is compared.
        return !getHost().equals(URL.URL_PUBLIC_GLOBAL);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Nulling these fields means a later getter call builds new LiveData instead of reusing
        // the old ones.
        mProgressLiveData = null;
        mRefreshStatefulLiveData = null;
        unDisposable();
    }

    public void setHost(String host) {
        this.host = host;
    }
}
