/*
 * A view model on OrgHomeRepository that exposes a public keyword LiveData field.
 */
package app.home.vm;

import app.base.BaseViewModel;
import app.home.repository.OrgHomeRepository;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

public class HomeKeywordViewModel extends BaseViewModel<OrgHomeRepository> {

    /**
     * Never assigned here, so it stays null until other code sets it.
     */
    public MutableLiveData<String> keywordLiveData;

    public HomeKeywordViewModel(Application application) {
        super(application);
    }

}
