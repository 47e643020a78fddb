/*
 * A view model over BannerRepository that only passes the Application up.
 */
package app.home.vm;

import app.base.BaseViewModel;
import app.home.repository.BannerRepository;

import android.app.Application;

public class ConsultViewModel extends BaseViewModel<BannerRepository> {

    public ConsultViewModel(Application application) {
        super(application);
    }
}
