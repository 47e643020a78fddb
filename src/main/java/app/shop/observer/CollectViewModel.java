/*
 * A ShopRepository-backed view model with no members beyond its Application constructor.
 */
package app.shop.observer;

import android.app.Application;

import app.base.BaseViewModel;
import app.shop.request.ShopRepository;

public class CollectViewModel extends BaseViewModel<ShopRepository> {

    public CollectViewModel(Application application) {
        super(application);
    }


}
