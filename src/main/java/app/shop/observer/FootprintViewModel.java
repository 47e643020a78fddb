/*
 * Exposes two LiveData slots for footprint records: one for a paged result and one for a plain
 * list.
 */
package app.shop.observer;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.shop.request.ShopRepository;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_shop.entity.footprint.FootprintCollectListBean;

import java.util.List;

public class FootprintViewModel extends BaseViewModel<ShopRepository> {

    public FootprintViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Neither field is initialised here, so both stay null until assigned; callers must set them
     * before observing, or a NullPointerException follows.
     */
    public MutableLiveData<PageRecordList<FootprintCollectListBean>> footprintPages;
    public MutableLiveData<List<FootprintCollectListBean>> footprintList;
}
