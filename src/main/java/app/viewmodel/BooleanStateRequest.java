/*
 * Turns the outcome of a String request into a Boolean flag on the given LiveData. onBeforeData
 * posts true. A thrown error, an HTTP error or empty data posts false. This class does not publish
 * the string payload.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;

public class BooleanStateRequest extends BaseSubscriber<String> {
    public final MutableLiveData liveData;

    public BooleanStateRequest(UserViewModel viewModel, MutableLiveData liveData) {
        super();
        this.liveData = liveData;
    }

    @Override
    public void onError(Throwable th) {
        // super runs first, so the base error handling completes before the flag drops to false.
        super.onError(th);
        liveData.setValue(false);
    }

    @Override
    public void handleError(HttpException exception) {
        super.handleError(exception);
        liveData.setValue(false);
    }

    @Override
    public void onBeforeData() {
        liveData.setValue(true);
    }

    @Override
    public void onEmptyData() {
        liveData.setValue(false);
    }
}
