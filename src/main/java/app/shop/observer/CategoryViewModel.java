/*
 * A ShopRepository-backed view model with no members beyond its Application constructor.
 */
package app.shop.observer;

import android.app.Application;

import app.base.BaseViewModel;
import app.shop.request.ShopRepository;

public class CategoryViewModel extends BaseViewModel<ShopRepository> {
    public CategoryViewModel(Application application) {
        super(application);
    }
}
