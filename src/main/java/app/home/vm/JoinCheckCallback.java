package app.home.vm;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

import com.garrario.module_base.base.BaseResponse;

/**
 * Publishes the result code of the join pre-check. The code itself is the answer (200 may join,
 * 101 already in, 102/106 in review, 103 rejected, 105 only one org), so every reply's code is
 * published and none is shown as an error.
 */
public class JoinCheckCallback extends BaseSubscriber<String> {

    public final MutableLiveData joinCodeLiveData;

    public JoinCheckCallback(HomeDataViewModel vm, boolean showToast, MutableLiveData joinCodeLiveData) {
        super(showToast);
        this.joinCodeLiveData = joinCodeLiveData;
    }

    @Override
    public void onNext(Object t) {
        joinCodeLiveData.setValue(((BaseResponse) t).getCode());
    }
}
