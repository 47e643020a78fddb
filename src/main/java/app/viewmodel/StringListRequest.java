/*
 * Success and failure reach the caller by different channels. A string list goes to callback. A
 * failure posts text to liveData: a thrown error's message or the HTTP exception's message.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.api.ResultCallback;
import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;

import java.util.List;

public class StringListRequest extends BaseSubscriber<List<String>> {
    public final MutableLiveData liveData;
    public final ResultCallback<List<String>> callback;

    public StringListRequest(UserViewModel viewModel, MutableLiveData liveData, ResultCallback<List<String>> callback) {
        super();
        this.liveData = liveData;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        // getMessage can return null, so observers may receive null here.
        liveData.setValue(th.getMessage());
    }

    @Override
    public void handleError(HttpException exception) {
        super.handleError(exception);
        liveData.setValue(exception.message);
    }

    @Override
    public void onData(List<String> s) {
        callback.onResult(s);
    }
}
