/*
 * Fetches home banner adverts through MainPagerApi and applies the shared io_main transformer
 * before returning the Flowable.
 */
package com.garrario.module_home.data.source;

import com.garrario.module_base.base.AbsRepository;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.advert.AdvertBean;
import com.garrario.module_base.http.rx.RxSchedulers;
import com.garrario.module_home.data.net.MainPagerApi;

import io.reactivex.Flowable;

import java.util.List;

public class MainRepository extends AbsRepository {
    protected MainPagerApi userApi = createApiNet(MainPagerApi.class);

    public Flowable<BaseResponse<List<AdvertBean>>> getAdvertising() {
        // The advert type is fixed at 1, so callers cannot ask for other banner types.
        return userApi.getAdvertising(1).compose(RxSchedulers.io_main());
    }
}
