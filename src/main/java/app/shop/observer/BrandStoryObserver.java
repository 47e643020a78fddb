/*
 * Forwards a BrandStoryBean response unchanged into the caller's LiveData. flags and baseViewModel
 * are passed to BaseSubscriber to set it up.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.BrandStoryBean;

public class BrandStoryObserver extends BaseSubscriber<BrandStoryBean> {
    public final MutableLiveData result;
    public BrandStoryObserver(HelpViewModel helpViewModel, int flags, BaseViewModel baseViewModel, MutableLiveData result) {
        super(flags, baseViewModel);
        this.result=result;
    }

    @Override
    public void onData(BrandStoryBean data) {
        // result is a raw MutableLiveData, so nothing at compile time ties its observers to
        // BrandStoryBean.
        result.setValue(data);
    }
}
