/*
 * Holds one long-lived unread count for badge screens; UnreadCountCallback writes it, so observers
 * see the latest count as it arrives.
 */
package app.shop.observer;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.shop.request.ShopRepository;

public class BadgeViewModel extends BaseViewModel<ShopRepository> {

    public final MutableLiveData<Integer> unreadCount = new MutableLiveData<>();

    public BadgeViewModel(@NonNull Application application) {
        super(application);
    }
}
