/*
 * Subscriber for String responses that drives a loading flag: it sets the flag to true just before
 * data is handled and to false on either error path.
 */
package app.login.ui;

import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;

import androidx.lifecycle.MutableLiveData;

public class LoadingCallback extends BaseSubscriber<String> {

    public final MutableLiveData loading;

    public LoadingCallback(LoginViewModel viewModel, MutableLiveData loading) {
        super();
        this.loading = loading;
    }

    /**
     * Both error overrides run the base handler first and then set the flag to false.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        loading.setValue(false);
    }

    @Override
    public void handleError(HttpException error) {
        super.handleError(error);
        loading.setValue(false);
    }

    @Override
    public void onBeforeData() {
        loading.setValue(true);
    }
}
