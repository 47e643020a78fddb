/*
 * Keeps the hot video page LiveData and the organisation for the hot video screen;
 * HotVideoPageCallback creates hotVideoPage on the first response and sets each page into it.
 */
package app.live.room;

import app.base.BaseViewModel;
import app.live.repository.LiveRepository;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.main.LivePageList;
import com.garrario.module_live.entity.HotVideoBean;

public class HotVideoViewModel extends BaseViewModel<LiveRepository> {
    public MutableLiveData<LivePageList<HotVideoBean>> hotVideoPage;
    public OrgParam org;

    public HotVideoViewModel(Application application) {
        super(application);
    }

}
