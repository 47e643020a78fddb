/*
 * Publishes a head/foot bean into the caller's LiveData and turns off BaseSubscriber's error toast
 * for this request.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;
import com.garrario.module_base.entity.HeadFootBean;

public class HeadFootCallback extends BaseSubscriber<HeadFootBean> {

    private final MutableLiveData result;

    public HeadFootCallback(BadgeViewModel badgeViewModel, MutableLiveData result) {
        this.result=result;
    }

    @Override
    public void onData(HeadFootBean footBeans) {
        result.setValue(footBeans);
    }

    @Override
    public boolean shouldShowErrorToast(int code) {
        // Returning false regardless of code keeps every failure of this request out of the toast
        // path.
        return false;
    }
}
