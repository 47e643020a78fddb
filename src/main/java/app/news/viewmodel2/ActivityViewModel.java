/*
 * View model for the activity screens: it holds LiveData fields that callbacks in this package
 * fill, and it loads activity background images. loadBackgroundImages builds the url from
 * AppConfig.currentEnvName, wraps the call with AppUtils.applyDefaultOption and subscribes a
 * BaseSubscriber whose onData puts the list into activityBackgrounds.
 */
package app.news.viewmodel2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.config.AppConfig;
import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import app.publish.remote.FileUploadRepository;
import app.util.AppUtils;

import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.ReviewListBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_publish.entity.ActivityBgBean;

import io.reactivex.Flowable;

import java.util.List;

public class ActivityViewModel extends BaseViewModel<FileUploadRepository> {
    public MutableLiveData<String> titleText;
    /**
     * Created by ActivityListCallback only when its first page arrives, so it stays null until
     * then.
     */
    public MutableLiveData<PageRecordList<ActivityListBean>> activityList;
    public MutableLiveData<PageRecordList<ReviewListBean>> reviewList;
    public MutableLiveData<List<ActivityBgBean>> activityBackgrounds;
    public ActivityViewModel(Application application) {
        super(application);
        // self is passed to each BaseSubscriber built here as its owning view model.
        self=this;
    }



    public void loadBackgroundImages(String type) {
        // The repository built from the type argument, a FileUploadRepository.
        FileUploadRepository repository = this.repository;
        Flowable r =AppUtils.applyDefaultOption( repository.api.getActivityBackgrounds(AppConfig.currentEnvName + "/yzn/api/v3/cms/activity/activityBackgroundImage", type));
        BaseSubscriber<List<ActivityBgBean>> bs = new BaseSubscriber<List<ActivityBgBean>>(0, self) {
            @Override
            public void onData(List<ActivityBgBean> t) {
                if (activityBackgrounds == null) {
                    activityBackgrounds = new MutableLiveData<>();
                }
                activityBackgrounds.setValue(t);
            }
        };
        r.subscribe(bs);
        // The subscriber is handed to addDisposable as well as subscribed, so the base view model
        // holds it with its other requests.
        addDisposable(bs);
    }
}
