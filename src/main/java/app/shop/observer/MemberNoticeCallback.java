package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.card.MemberNoticeBean;

public class MemberNoticeCallback extends BaseSubscriber<MemberNoticeBean> {

    private final MutableLiveData result;

    /**
     * noErrorToastWhenConflict is passed through as BaseSubscriber's first argument; this class
     * only forwards the MemberNoticeBean to result.
     */
    public MemberNoticeCallback(AdviserViewModel adviserViewModel, int noErrorToastWhenConflict, BaseViewModel adviserViewModel1, MutableLiveData result) {
        super(noErrorToastWhenConflict, adviserViewModel1);
        this.result=result;
    }

    @Override
    public void onData(MemberNoticeBean noticeBean) {
        result.setValue(noticeBean);
    }
}
