/*
 * Feeds an app version lookup into a LiveData. The bean is set on success. Null is set on empty
 * data, on a Throwable and on an HttpException, so observers get an explicit null instead of no
 * update.
 */
package app.home.vm;

import androidx.lifecycle.MutableLiveData;

import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;

import com.garrario.module_base.entity.AppVersionInfoBean;

public class AppVersionCallback extends BaseSubscriber<AppVersionInfoBean> {

    public final MutableLiveData appVersionLiveData;

    /**
     * The flag b goes straight to the BaseSubscriber constructor, and vm is not kept.
     */
    public AppVersionCallback(AppVersionViewModel vm, boolean b, MutableLiveData appVersionLiveData) {
        super(b);
        this.appVersionLiveData = appVersionLiveData;
    }

    @Override
    public void onData(AppVersionInfoBean data) {
        appVersionLiveData.setValue(data);
    }

    @Override
    public void onEmptyData() {
        appVersionLiveData.setValue(null);
    }

    @Override
    public void onError(Throwable ex) {
        // The base handling runs first. Null is published only after it returns.
        super.onError(ex);
        appVersionLiveData.setValue(null);
    }

    @Override
    public void handleError(HttpException ex) {
        // As in onError, the base handling runs before null is set.
        super.handleError(ex);
        appVersionLiveData.setValue(null);
    }
}
