/*
 * View model tied through BaseViewModel's type argument to the UserViewModel request helper.
 */
package app.viewmodel.main;

import android.app.Application;

import app.base.BaseViewModel;

public class UserBaseViewModel extends BaseViewModel<UserViewModel> {

    public UserBaseViewModel(Application application) {
        super(application);
    }

}
