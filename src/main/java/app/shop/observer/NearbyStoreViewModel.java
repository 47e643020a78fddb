/*
 * Nearby-store view model giving ShopRepository access and holding no state; NearbyStoreCallback
 * and StoreTopCallback accept it.
 */
package app.shop.observer;

import android.app.Application;

import androidx.annotation.NonNull;

import app.base.BaseViewModel;
import app.shop.request.ShopRepository;

public class NearbyStoreViewModel extends BaseViewModel<ShopRepository> {
    public NearbyStoreViewModel(@NonNull Application application) {
        super(application);
    }

}
