/*
 * Forwards a CardDetailsBean response unchanged into the caller's LiveData, with flags and
 * baseViewModel passed to BaseSubscriber.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.card.CardDetailsBean;

public class CardDetailsObserver extends BaseSubscriber<CardDetailsBean> {
    public final MutableLiveData result;

    public CardDetailsObserver(AdviserViewModel adviserViewModel, int flags, BaseViewModel baseViewModel, MutableLiveData result) {
        super(flags, baseViewModel);
        this.result=result;
    }

    @Override
    public void onData(CardDetailsBean data) {
        // Because result is a raw type, observers must cast the value to CardDetailsBean
        // themselves.
        result.setValue(data);
    }
}
