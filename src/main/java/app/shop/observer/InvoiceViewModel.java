/*
 * Invoice view model with ShopRepository access and no state of its own; the invoice callbacks
 * take it as an argument.
 */
package app.shop.observer;

import android.app.Application;

import androidx.annotation.NonNull;

import app.base.BaseViewModel;
import app.shop.request.ShopRepository;

public class InvoiceViewModel extends BaseViewModel<ShopRepository> {
    public InvoiceViewModel(@NonNull Application application) {
        super(application);
    }
}
