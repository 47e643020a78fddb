/*
 * Holds the state of the hot video list screen: the current page, tags and title as LiveData, plus
 * the organisation and host id it lists for. HotVideoListCallback fills hotVideoPage; callers set
 * and read the other fields.
 */
package app.live.room;

import app.base.BaseViewModel;
import app.live.repository.LiveRepository;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.main.LivePageList;
import com.garrario.module_live.entity.HotVideoBean;

import java.util.ArrayList;
import java.util.List;

public class HotVideoListViewModel extends BaseViewModel<LiveRepository> {
    /**
     * Null until the first page arrives; HotVideoListCallback creates it then and sets each page
     * into it.
     */
    public MutableLiveData<LivePageList<HotVideoBean>> hotVideoPage;
    public final MutableLiveData<List<String>> tagsLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    public List<String> tags = new ArrayList<>();
    public OrgParam org;
    public String hostId;

    public HotVideoListViewModel(Application application) {
        super(application);
    }

}
