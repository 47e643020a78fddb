/*
 * Shows an organization's activity reviews as a paged list. onCreate reads value, title and an
 * OrgParam JSON from the fragment arguments. Lazy loading, reloads, load-more and a matching
 * "refresh_activity_list" event all call loadReviewList, which requests the page named by
 * pageIndex. The result reaches the view model's reviewList LiveData, where a ReviewResultObserver
 * puts it into the adapter. Tapping a row's act_layout opens the detail screen.
 */
package app.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.GsonUtils;

import app.base.BaseQuickRefreshStatusFragment;
import app.news.viewmodel2.ActivityViewModel;
import app.news.viewmodel2.ReviewListCallback;
import app.news.viewmodel2.ReviewListFilter;
import app.offline.CacheRepository;
import app.org.UserSession;
import app.publish.adapter.ActivityListAdapter;
import app.publish.remote.FileUploadRepository;
import app.publish.remote.ReviewListType;
import app.attrs.AppUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.ReviewListBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public class ReviewListFragment extends BaseQuickRefreshStatusFragment<ActivityViewModel, ReviewListBean> {

    /**
     * Kept as a field so the click handler reads rows from the same adapter instance the base
     * class displays.
     */
    public ActivityListAdapter adapter5;
    public String value;
    public String orgId;
    public OrgParam orgParam;
    public String title;


    @Override
    public int getWindowBackgroundColor() {
        return getPageBackgroundColor();
    }

    @Override
    public void lazyLoad() {
        loadReviewList();
    }

    @Override
    public BaseQuickAdapter<ReviewListBean, BaseViewHolder> createAdapter() {
        this.adapter5 = new ActivityListAdapter();
        return adapter5;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //活动
        if (R.id.act_layout == view.getId()) {
            // Overwrites the shared orgParam's id and title on every click before opening the
            // detail screen with value.
            ReviewListBean bean = (ReviewListBean) adapter5.getData().get(position);
            String id = bean.getId();
            orgParam.setId(id);
            orgParam.setTitle(title);
            AppUtils.openActDetail(orgParam, value);
        }
    }

    public final void loadReviewList() {
        // Needs orgParam, which onCreate sets only when the orgParam argument is non-empty. The
        // review-list URL serves both as the request target and, joined with the query map, as the
        // first argument to CacheRepository.load.
        String privateDomain = orgParam.getPrivateDomain();
        HashMap map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        // Ten rows per request; pageIndex at call time picks the page.
        map.put("pageSize", 10);
        map.put("type", viewModel.repository.getNetworkType());
        map.put("orgId", orgId);
        FileUploadRepository repository = viewModel.repository;
        map.put("userId", UserSession.Holder.INSTANCE.userId);
        // Results pass through ReviewListFilter before ReviewListCallback receives them, and the
        // callback is registered with the view model through addDisposable.
        Flowable observable = CacheRepository.load(app.util.AppUtils.appendMapElements(map,
                new StringBuilder().append(privateDomain).append("/yzn/api/v2/cms/ActivityApiClient/activityReviewList")),
                repository.api.getReviewPage(privateDomain + "/yzn/api/v2/cms/ActivityApiClient/activityReviewList", map),
                new ReviewListType(repository).getType()).map(new ReviewListFilter(viewModel));
        ReviewListCallback callback = new ReviewListCallback(viewModel, 0, viewModel.self);
        observable.subscribe(callback);
        viewModel.addDisposable(callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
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
        loadReviewList();
    }


    @Override
    public void onLoadMoreData() {
        loadReviewList();
    }

    @Override
    public void onInitialized() {
        // Reuses the view model's reviewList or creates one, then stores it back so the view model
        // and this fragment's observer share one instance.
        MutableLiveData reviewResult = viewModel.reviewList;
        if (reviewResult == null) {
            reviewResult = new MutableLiveData<>();
        }
        viewModel.reviewList = reviewResult;
        reviewResult.observe(this, new ReviewResultObserver(this));
        // Shares this event key with ActivityListFragment; only the fragment whose value equals
        // the payload reloads.
        observeEvent("refresh_activity_list", new ReviewRefreshObserver(this));
    }
}
