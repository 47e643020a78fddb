/*
 * Subscriber that publishes the string result to the given LiveData and treats HTTP codes 20023
 * and 20024 specially. For those two codes, shouldShowErrorToast returns false and handleError
 * posts "-1", so observers get a fixed marker instead of a toast. Other codes keep the base
 * handling and the toast.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;

public class ResultCodeRequest extends BaseSubscriber<String> {
    public final MutableLiveData liveData;

    public ResultCodeRequest(FeatureViewModel viewModel, int mode, BaseViewModel baseViewModel, MutableLiveData liveData) {
        super(mode, baseViewModel);
        this.liveData = liveData;
    }

    @Override
    public void handleError(HttpException exception) {
        super.handleError(exception);
        int status = exception.code;
        if (status == 20023 || status == 20024) {
            liveData.setValue("-1");
        }
    }

    @Override
    public boolean shouldShowErrorToast(int status) {
        return status != 20023 && status != 20024;
    }

    @Override
    public void onData(String s) {
        liveData.setValue(s);
    }
}
