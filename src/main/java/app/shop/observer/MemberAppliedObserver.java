/*
 * Sends a member-apply response string to the caller's LiveData on success. On either error path
 * it instead posts 0 on the LiveEventBus channel APPLIED_MEMBER and leaves result unchanged.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class MemberAppliedObserver extends BaseSubscriber<String> {
    public final MutableLiveData result;
    public MemberAppliedObserver(AdviserViewModel adviserViewModel, int flags, BaseViewModel baseViewModel, MutableLiveData result) {
        super(flags, baseViewModel);
        this.result=result;
    }

    @Override
    public void onError(Throwable e) {
        // The event is posted before super.onError, so bus subscribers hear of the failure even if
        // the base handling throws.
        LiveEventBus.get("APPLIED_MEMBER").post(0);
        super.onError(e);
    }

    @Override
    public void handleError(HttpException e) {
        LiveEventBus.get("APPLIED_MEMBER").post(0);
        super.handleError(e);
    }

    @Override
    public void onData(String data) {
        result.setValue(data);
    }

}
