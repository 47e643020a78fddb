/*
 * Publishes a list the caller already holds into FootprintViewModel.footprintList once the request
 * reaches onBeforeData. The list comes from the constructor, not from the String response.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.footprint.FootprintCollectListBean;

import java.util.List;

public class FootprintTitleObserver extends BaseSubscriber<String> {
    public final FootprintViewModel footprintModel;
    public final List<FootprintCollectListBean> items;

    /**
     * items is a raw List, so nothing at compile time checks that it holds
     * FootprintCollectListBean.
     */
    public FootprintTitleObserver(FootprintViewModel footprintViewModel, int flags, BaseViewModel baseViewModel, List items) {
        super(flags, baseViewModel);
        this.footprintModel = footprintViewModel;
        this.items = items;
    }

    @Override
    public void onBeforeData() {

        // footprintList is created on first use if it is still null, then reused on later calls.
        if (footprintModel.footprintList == null){
            footprintModel.footprintList = new MutableLiveData<>();
        }
        footprintModel.footprintList.setValue(items);
    }
}
