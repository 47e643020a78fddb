package app.review.list;

import a.a.a.a.a.c_2;
import a.a.a.a.a.b.b_2;
import a.h.a.a.g_2;
import a.r.e.g0.a_2;

import android.os.Bundle;

import app.base.BaseQuickRefreshAdapterFragment;
import app.module.base.util.ListUtils;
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

/**
 * Shows activities (type "0") or reviews, merged from one request per org domain.
 */
public class ReviewListFragment extends BaseQuickRefreshAdapterFragment<ActivityViewModel, Object> implements ReviewActionHandler.ReviewActionCallback {
    public List<IpDomainBean> domainList;
    public int clickedPosition;
    public final List<Object> items = new ArrayList<>();
    public int domainCount;
    public String type;
    public ReviewActionHandler reviewHelper;

    /**
     * A null org list is stored as an empty string rather than left out of the arguments.
     */
    public static ReviewListFragment newInstance(String type, List<UserFootPrintInfo.DivideBean> orgs) {
        ReviewListFragment fragment = new ReviewListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("value", type);
        if(orgs == null)
            bundle.putString("orgList", "");
        else
            bundle.putString("orgList", g_2.d(orgs));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getWindowBackgroundColor() {
        return getPageBackgroundColor();
    }

    @Override
    public void initAdapter(c_2 adapter) {
        // The action handler needs type, so this must run after onCreate has read it.
        reviewHelper = new ReviewActionHandler(mContext, type, this);

        adapter.H(UserFootPrintInfo.DivideBean.class, new NoveltyHeadSimpleAdapter());

        b_2 binder;
        // Row layout depends on type: "0" binds activities, any other value binds reviews.
        if ("0".equals(type)) {
            binder = new ActivityItemBinder();
        } else {
            binder = new ReviewItemBinder();
        }
        adapter.H(MyActivityReviewListBean.class, binder);
        adapter.d(R.id.iv_right);
        // These child ids are what ReviewChildClickListener receives; a new id here needs a branch
        // there.
        adapter.d(R.id.iv_item_more, com.pribevel.yunzhiniao.R.id.tv_publish, com.pribevel.yunzhiniao.R.id.tv_act_delete);
        adapter.h_4 = new ReviewItemClickListener(this);
        adapter.i = new ReviewChildClickListener(this);
    }

    public final void loadDomainRecords() {
        // domainCount is set before any request, so each observer can tell whether it holds the
        // last index.
        this.domainCount = this.domainList == null ? 0 : this.domainList.size();
        // One request per domain, all with the same pageIndex; results append to items in the
        // order they arrive.
        for (int i = 0; i < this.domainCount; i++) {
            IpDomainBean bean = this.domainList.get(i);
            ((ActivityViewModel) this.viewModel).fetchMyActivities(bean.getPrivateDomain(), this.type, this.pageIndex).observe(this, new DomainRecordObserver(this, bean, i));
        }
    }

    @Override
    public void deleteReview(String domain, String id) {
        ((ActivityViewModel) this.viewModel).removeActivityReview(domain, id).observe(this, new DeleteResultObserver(this));
    }

    @Override
    public void deleteActivity(String domain, String id) {
        ((ActivityViewModel) this.viewModel).removeActivity(domain, id).observe(this, new ReloadObserver(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            this.type = bundle.getString("value");
            {
                // Each parsed domain later becomes one request in loadDomainRecords.
                this.domainList = (List) g_2.b(bundle.getString("orgList"), new a_2<List<IpDomainBean>>(){}.getType());
            }
        }
    }

    @Override
    public void reloadData() {
        // Cleared first, because every domain observer appends to this list.
        this.items.clear();
        loadDomainRecords();
    }

    @Override
    public void lazyLoad() {
        // With no domains no observer would ever publish, so the empty list is shown directly.
        if (ListUtils.isEmpty(this.domainList)) {
            setListDataWithState(this.items, 0);
        } else {
            loadDomainRecords();
        }
    }
}
