/*
 * A view model on OrgHomeRepository whose only member forwards the Application to BaseViewModel.
 */
package app.home.vm.enterprise;

import app.base.BaseViewModel;
import app.home.repository.OrgHomeRepository;

import android.app.Application;

public class OrgQueryViewModel extends BaseViewModel<OrgHomeRepository> {

    public OrgQueryViewModel(Application application) {
        super(application);
    }

}
