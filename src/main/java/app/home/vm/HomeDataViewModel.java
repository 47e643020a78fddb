/*
 * A view model on OrgHomeRepository whose only member passes the Application to its base class.
 */
package app.home.vm;

import app.base.BaseViewModel;
import app.home.repository.OrgHomeRepository;

import android.app.Application;

public class HomeDataViewModel extends BaseViewModel<OrgHomeRepository> {

    public HomeDataViewModel(Application application) {
        super(application);
    }
}
