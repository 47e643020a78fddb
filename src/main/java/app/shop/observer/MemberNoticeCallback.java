package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.card.MemberNoticeBean;

public class MemberNoticeCallback extends BaseSubscriber<MemberNoticeBean> {

    private final MutableLiveData result;

    /**
     * mode is passed through as BaseSubscriber's first argument; this class
     * only forwards the MemberNoticeBean to result.
     */
    public MemberNoticeCallback(AdviserViewModel adviserViewModel, int mode, BaseViewModel liveDataHolder, MutableLiveData result) {
        super(mode, liveDataHolder);
        this.result=result;
    }

    @Override
    public void onData(MemberNoticeBean noticeBean) {
        result.setValue(noticeBean);
    }
}
