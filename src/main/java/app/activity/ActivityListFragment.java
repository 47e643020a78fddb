/*
 * Shows an organization's activities as a paged list. onCreate reads status, value, title and an
 * OrgParam JSON from the fragment arguments. Lazy loading, reloads, load-more and a matching
 * "refresh_activity_list" event all call loadActivityList, which requests the page named by
 * pageIndex. The result reaches the view model's activityList LiveData, where a PageResultObserver
 * puts it into the adapter. Tapping a row's act_layout opens that activity's detail screen.
 */
package app.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.GsonUtils;

import app.base.BaseQuickRefreshStatusFragment;
import app.news.viewmodel2.ActivityListCallback;
import app.news.viewmodel2.ActivityListFilter;
import app.news.viewmodel2.ActivityViewModel;
import app.offline.CacheRepository;
import app.org.UserSession;
import app.publish.adapter.OrgActivityAdapter;
import app.publish.remote.ActivityListType;
import app.publish.remote.FileUploadRepository;
import app.attrs.AppUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.OrgParam;

import io.reactivex.Flowable;

import java.util.HashMap;

public class ActivityListFragment extends BaseQuickRefreshStatusFragment<ActivityViewModel, ActivityListBean> {

    /**
     * Kept as a field so the click handler reads rows from the same adapter instance the base
     * class displays.
     */
    public OrgActivityAdapter adapter4;
    public String value;
    public String orgId;
    public OrgParam orgParam;
    public int status;
    public String title;


    @Override
    public int getWindowBackgroundColor() {
        return getPageBackgroundColor();
    }

    @Override
    public void lazyLoad() {
        loadActivityList();
    }

    @Override
    public BaseQuickAdapter<ActivityListBean, BaseViewHolder> createAdapter() {
        this.adapter4 = new OrgActivityAdapter(status, 2, value);
        return adapter4;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //活动
        if (R.id.act_layout == view.getId()) {
            // Writes this row's id and the fragment title into the single shared orgParam object,
            // so each click overwrites the previous id before the detail screen opens.
            ActivityListBean bean = (ActivityListBean) adapter4.getData().get(position);
            String id = bean.getId();
            orgParam.setId(id);
            orgParam.setTitle(title);
            AppUtils.openActDetail(orgParam, value);
        }
    }

    public final void loadActivityList() {
        // Needs orgParam, which onCreate sets only when the orgParam argument is non-empty. The
        // same endpoint URL is used for the network request and, joined with the query map, as the
        // first argument to CacheRepository.load.
        String privateDomain = orgParam.getPrivateDomain();
        HashMap map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        // Ten rows per request; the page fetched depends only on pageIndex when the call is made.
        map.put("pageSize", 10);
        map.put("type", viewModel.repository.getNetworkType());
        map.put("orgId", orgId);
        FileUploadRepository repository = viewModel.repository;
        map.put("userId", UserSession.Holder.INSTANCE.userId);
        // Results pass through ActivityListFilter before ActivityListCallback receives them.
        Flowable observable = CacheRepository.load(app.util.AppUtils.appendMapElements(map,
                new StringBuilder().append(privateDomain).append("/yzn/api/v2/cms/ActivityApiClient/activityList")),
                repository.api.getActivityPage(privateDomain + "/yzn/api/v2/cms/ActivityApiClient/activityList", map),
                new ActivityListType(repository).getType()).map(new ActivityListFilter(viewModel));
        ActivityListCallback callback = new ActivityListCallback(viewModel, 0, viewModel.self);
        observable.subscribe(callback);
        // The callback is also handed to the view model through addDisposable, so the view model
        // holds this subscription.
        viewModel.addDisposable(callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        status = arguments.getInt("status");
        value = arguments.getString("value");
        title = arguments.getString("title");
        String paramJson = arguments.getString("orgParam");
        // If the orgParam argument is missing or empty, orgParam and orgId stay null.
        if (!TextUtils.isEmpty(paramJson)) {
            orgParam = GsonUtils.fromJson(paramJson, OrgParam.class);
            orgId = orgParam.getOrgId();
        }
    }

    @Override
    public void reloadData() {
        loadActivityList();
    }


    @Override
    public void onLoadMoreData() {
        loadActivityList();
    }

    @Override
    public void onInitialized() {
        // Reuses the view model's LiveData or creates one, then stores it back so the view model
        // and the observer below share one instance. Observing with this fragment ties delivery to
        // its lifecycle.
        MutableLiveData activityResult = viewModel.activityList;
        if (activityResult == null) {
            activityResult = new MutableLiveData<>();
        }
        viewModel.activityList = activityResult;
        activityResult.observe(this, new PageResultObserver(this));
        // Both list fragments listen on this key; the observer reloads only when the payload
        // equals value.
        observeEvent("refresh_activity_list", new ActivityRefreshObserver(this));
    }
}
