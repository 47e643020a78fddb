/*
 * Lists the user's activities or reviews gathered from several private domains, which arrive as a
 * JSON list in the arguments. Type "0" selects activity rows, and any other type selects review
 * rows. On lazy load or refresh, loadDomainRecords sends one request per domain. Each
 * DomainRecordObserver appends its records to items, and the last one to answer shows the list.
 * The tap listener classes share clickedPosition and reviewHelper with this fragment.
 */
package app.review.list;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import android.os.Bundle;

import app.base.BaseQuickRefreshAdapterFragment;
import com.blankj.utilcode.util.CollectionUtils;
import app.me.novelty.NoveltyHeadSimpleAdapter;
import activity.review.binder.ActivityItemBinder;
import activity.review.binder.ReviewActionHandler;
import activity.review.binder.ReviewItemBinder;
import app.viewmodel.ActivityViewModel;

import cn.rongcloud.im.R;

import com.garrario.module_base.entity.MyActivityReviewListBean;
import com.garrario.module_base.entity.UserFootPrintInfo;
import com.garrario.module_base.entity.main.IpDomainBean;

import java.util.ArrayList;
import java.util.List;

public class ReviewListFragment extends BaseQuickRefreshAdapterFragment<ActivityViewModel, Object> implements ReviewActionHandler.ReviewActionCallback {
    /**
     * Read from the "orgList" argument in onCreate. It may be null, and both load paths check for
     * that with CollectionUtils.isEmpty.
     */
    public List<IpDomainBean> domainList;
    /**
     * The row last tapped or marked for deletion, which DeleteResultObserver removes.
     */
    public int clickedPosition;
    /**
     * Shared by all the DomainRecordObservers of one load, and cleared first by reloadData.
     */
    public final List<Object> items = new ArrayList<>();
    /**
     * The number of requests sent by the current load, compared against answeredCount.
     */
    public int domainCount;
    // how many domains have answered the current load
    public int answeredCount;
    public String type;
    public ReviewActionHandler reviewHelper;

    /**
     * The arguments are stored in a Bundle and read back in onCreate, and a null org list is
     * stored as an empty string.
     */
    public static ReviewListFragment newInstance(String type, List<UserFootPrintInfo.DivideBean> orgs) {
        ReviewListFragment fragment = new ReviewListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("value", type);
        if(orgs == null)
            bundle.putString("orgList", "");
        else
            bundle.putString("orgList", GsonUtils.toJson(orgs));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getWindowBackgroundColor() {
        return getPageBackgroundColor();
    }

    @Override
    public void initAdapter(BaseBinderAdapter adapter) {
        // This depends on type already being read in onCreate, since both the handler and the
        // binder choice below use it.
        reviewHelper = new ReviewActionHandler(mContext, type, this);

        adapter.addItemBinder(UserFootPrintInfo.DivideBean.class, new NoveltyHeadSimpleAdapter());

        QuickItemBinder binder;
        if ("0".equals(type)) {
            binder = new ActivityItemBinder();
        } else {
            binder = new ReviewItemBinder();
        }
        adapter.addItemBinder(MyActivityReviewListBean.class, binder);
        adapter.addChildClickViewIds(R.id.iv_right);
        // These ids must match the ones ReviewChildClickListener checks, because taps on
        // unregistered child views never reach that listener.
        adapter.addChildClickViewIds(R.id.iv_item_more, com.pribevel.yunzhiniao.R.id.tv_publish, com.pribevel.yunzhiniao.R.id.tv_act_delete);
        adapter.setOnItemClickListener(new ReviewItemClickListener(this));
        adapter.setOnItemChildClickListener(new ReviewChildClickListener(this));
    }

    public final void loadDomainRecords() {
        // domainCount is set before any request, so each observer can tell whether it is the last
        // to answer.
        this.domainCount = this.domainList == null ? 0 : this.domainList.size();
        // For example, three domains give domainCount 3, and the third observer to answer raises
        // answeredCount to 3 and shows items.
        this.answeredCount = 0;
        for (int i = 0; i < this.domainCount; i++) {
            IpDomainBean bean = this.domainList.get(i);
            this.viewModel.fetchMyActivities(bean.getPrivateDomain(), this.type, this.pageIndex).observe(this, new DomainRecordObserver(this, bean, i));
        }
    }

    /**
     * Removes only the row at clickedPosition once the request answers, while deleteActivity
     * reloads all domains.
     */
    @Override
    public void deleteReview(String domain, String id) {
        this.viewModel.removeActivityReview(domain, id).observe(this, new DeleteResultObserver(this));
    }

    @Override
    public void deleteActivity(String domain, String id) {
        this.viewModel.removeActivity(domain, id).observe(this, new ReloadObserver(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            this.type = bundle.getString("value");
            {
                this.domainList = (List) GsonUtils.fromJson(bundle.getString("orgList"), new TypeToken<List<IpDomainBean>>(){}.getType());
            }
        }
    }

    @Override
    public void reloadData() {
        // Cleared before reloading so records from the previous load are not repeated. With no
        // domains, the empty list is shown directly.
        this.items.clear();
        if (CollectionUtils.isEmpty(this.domainList)) {
            setListDataWithState(this.items, 0);
        } else {
            loadDomainRecords();
        }
    }

    @Override
    public void lazyLoad() {
        // Branches the same way as reloadData but does not clear items first.
        if (CollectionUtils.isEmpty(this.domainList)) {
            setListDataWithState(this.items, 0);
        } else {
            loadDomainRecords();
        }
    }
}
