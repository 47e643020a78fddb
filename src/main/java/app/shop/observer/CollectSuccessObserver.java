/*
 * Reports a successful collect request to the given LiveData as a localized success message. flags
 * and baseViewModel go to BaseSubscriber, and nothing from the response body reaches result.
 */
package app.shop.observer;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.ui.widget.DisplayUtils;
import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import cn.rongcloud.im.R;

public class CollectSuccessObserver extends BaseSubscriber<String> {
    public final MutableLiveData result;

    public CollectSuccessObserver(SettlementViewModel settlementViewModel, int flags, BaseViewModel baseViewModel, MutableLiveData result) {
        super(flags, baseViewModel);
        this.result = result;
    }

    /**
     * result receives ResUtils.getString of R.string.text_collect_success instead of the response string, so
     * listeners get fixed text.
     */
    @Override
    public void onBeforeData() {
        Context context = DisplayUtils.appContext;
        result.setValue(com.xuexiang.xui.utils.ResUtils.getString(R.string.text_collect_success));
    }
}
