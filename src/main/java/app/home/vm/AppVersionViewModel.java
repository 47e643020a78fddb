/*
 * A view model bound to OrgHomeRepository, with no members beyond a constructor that takes an
 * Application.
 */
package app.home.vm;

import app.base.BaseViewModel;
import app.home.repository.OrgHomeRepository;

import android.app.Application;

public class AppVersionViewModel extends BaseViewModel<OrgHomeRepository> {

    public AppVersionViewModel(Application application) {
        super(application);
    }
}
