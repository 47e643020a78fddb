/*
 * A view model on OrgHomeRepository that only forwards the Application to its base class.
 */
package app.home.vm.enterprise;

import app.base.BaseViewModel;
import app.home.repository.OrgHomeRepository;

import android.app.Application;

public class EnterpriseViewModel extends BaseViewModel<OrgHomeRepository> {

    public EnterpriseViewModel(Application application) {
        super(application);
    }

}
