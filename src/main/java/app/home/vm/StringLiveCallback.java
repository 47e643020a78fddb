/*
 * Reports request progress as codes in a LiveData. 200 is posted before data is handled, and the
 * HttpException code is set on failure.
 */
package app.home.vm;

import androidx.lifecycle.MutableLiveData;

import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;

public class StringLiveCallback extends BaseSubscriber<String> {

    public final MutableLiveData stringLiveData;

    public StringLiveCallback(HomeDataViewModel vm, boolean b, MutableLiveData stringLiveData) {
        super(b);
        this.stringLiveData = stringLiveData;
    }

    @Override
    public boolean shouldShowErrorToast(int code) {
        // Returns false for codes 101, 102, 103, 105 and 106, so those show no error toast. Every
        // other code returns true.
        return code != 103 && code != 101 && code != 102 && code != 105 && code != 106;
    }

    @Override
    public void handleError(HttpException ex) {
        super.handleError(ex);
        // This runs after the base error handling, so the code lands even when the toast is
        // suppressed.
        stringLiveData.setValue(ex.code);
    }

    @Override
    public void onBeforeData() {
        stringLiveData.postValue(200);
    }
}
