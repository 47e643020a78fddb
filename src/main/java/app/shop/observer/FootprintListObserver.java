/*
 * Stores each page of FootprintCollectListBean records in FootprintViewModel.footprintPages, so
 * screens observing that view model get the newest page. flags and baseViewModel go to
 * BaseSubscriber.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_shop.entity.footprint.FootprintCollectListBean;

public class FootprintListObserver extends BaseSubscriber<PageRecordList<FootprintCollectListBean>> {
    public final FootprintViewModel footprintModel;

    public FootprintListObserver(FootprintViewModel footprintViewModel, int flags, BaseViewModel baseViewModel) {
        super(flags, baseViewModel);
        this.footprintModel = footprintViewModel;
    }





    @Override
    public void onData(PageRecordList<FootprintCollectListBean> data) {
        // footprintPages may still be null, so it is created on the first response and reused
        // afterwards, keeping attached observers.
        if (footprintModel.footprintPages == null){
            footprintModel.footprintPages = new MutableLiveData<>();
        }
        footprintModel.footprintPages.setValue(data);

    }
}
