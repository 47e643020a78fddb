package app.shop.observer;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import a.s0.a.a_2;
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
     * result receives a_2.q of R.string.text_collect_success instead of the response string, so
     * listeners get fixed text.
     */
    @Override
    public void onBeforeData() {
        Context context = DisplayUtils.context;
        result.setValue(a_2.q(R.string.text_collect_success));
    }
}
