/*
 * List fragment that shows activities grouped by organization. Its arguments carry a value flag
 * and a JSON list of IpDomainBean, decoded in onCreate. lazyLoad sends one page request per
 * organization, and each response fills its own slot in mParts, headed by the organization bean.
 * Once the number of responses reaches the list size, the slots are joined in list order and
 * passed to setData. Header clicks open the single-organization screen, row clicks go to
 * ActivityClickUtil or the publish route, and delete results either reload the list or remove one
 * row.
 */
package com.garrario.module_me.fragment.act;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.google.gson.reflect.TypeToken;
import com.garrario.module_base.base.BaseListBinderFragment;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.main.IpDomainBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_me.R;
import com.garrario.module_me.adapter.binder.NoveltyHeadItemBinder;
import com.garrario.module_me.adapter.binder.act.ActivityClickUtil;
import com.garrario.module_me.adapter.binder.act.MeReviewItemBinder;
import com.garrario.module_me.adapter.binder.act.MyActivityItemBinder;
import com.garrario.module_me.vm.ActivityViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 我的活动
 */
public class MyActivityFragment extends BaseListBinderFragment<ActivityViewModel> implements ActivityClickUtil.DeleteListener {

    /**
     * Mode flag from the arguments; "0" selects MyActivityItemBinder and anything else
     * MeReviewItemBinder. It is also sent with every page request, and addItemBinder dereferences
     * it.
     */
    String value;
    /**
     * Organizations to load, decoded from the orgList argument; when null or empty, lazyLoad shows
     * dataList as it stands.
     */
    List<IpDomainBean> list;
    private ActivityClickUtil mActivityClickUtil;
    /**
     * Adapter position of the last row acted on; a finished review deletion removes this position.
     */
    private int clickPosition;
    /**
     * Flattened list handed to setData; refreshData clears it and the merge refills it from
     * mParts.
     */
    private List<Object> dataList = new ArrayList<>();
    /**
     * Number of organization requests sent in the current load.
     */
    private int mSize;
    /**
     * Responses received so far in the current load; the merge runs when this equals mSize.
     */
    private int mReceived;
    /**
     * One list per organization index, so rows appear in list order whatever order the responses
     * arrive in.
     */
    private List<List<Object>> mParts = new ArrayList<>();

    /**
     * The list is serialized with GsonUtils so it fits in the Bundle as a string; onCreate reads
     * it back with a TypeToken.
     */
    public static MyActivityFragment getInstance(String value, List<IpDomainBean> list) {
        MyActivityFragment instance = new MyActivityFragment();
        Bundle args = new Bundle();
        args.putString("value", value);
        args.putString("orgList", GsonUtils.toJson(list));
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int bgColor() {
        return super.bgGrayColor();
    }

    /**
     * The more button records the position and passes the row to ActivityClickUtil. Publish builds
     * an OrgParam from the row's organization, id and host and opens the review route. Delete
     * records the position and deletes by the row's host and id.
     */
    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_item_more) {
            clickPosition = position;
            mActivityClickUtil.clickEvent(view.getId(), (ActivityListBean) adapter.getItem(position));
        } else if (view.getId() == R.id.tv_publish) {
            if (adapter.getItem(position) instanceof ActivityListBean) {
                ActivityListBean activityListBean = (ActivityListBean) adapter.getItem(position);
                OrgParam orgParam = new OrgParam();
                orgParam.setOrgName(activityListBean.getOrgName());
                orgParam.setOrgId(activityListBean.getOrgId());
                orgParam.setId(activityListBean.getId());
                orgParam.setPrivateDomain(activityListBean.getHost());
                RouterUtil.navActivity("/publish/review", orgParam);
            }
        } else if (view.getId() == R.id.tv_act_delete) {
            clickPosition = position;
            if (adapter.getItem(position) instanceof ActivityListBean) {
                ActivityListBean activityListBean = (ActivityListBean) adapter.getItem(position);
                deleteActivity(activityListBean.getHost(), activityListBean.getId());
            }
        }

    }

    /**
     * Activity rows go to ActivityClickUtil with the clicked view id. Any other item is treated as
     * an organization header, tagged with value, and opened in the single-organization screen.
     */
    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.getItem(position) instanceof ActivityListBean) {
            clickPosition = position;
            mActivityClickUtil.clickEvent(view.getId(), (ActivityListBean) adapter.getItem(position));
        } else {
            IpDomainBean ipDomainBean = (IpDomainBean) adapter.getItem(position);
            ipDomainBean.setValue(value);
            RouterUtil.navActivity("/me/SingleOrgAct", ipDomainBean);
        }
    }


    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        // Built here with this fragment as its DeleteListener, so its delete actions come back to
        // deleteActivity and deleteReview.
        mActivityClickUtil = new ActivityClickUtil(mContext, value, this);
        adapter.addItemBinder(IpDomainBean.class, new NoveltyHeadItemBinder());
        QuickItemBinder quickItemBinder = value.equals("0") ? new MyActivityItemBinder() : new MeReviewItemBinder();
        adapter.addItemBinder(ActivityListBean.class, quickItemBinder);
        adapter.addChildClickViewIds(R.id.iv_right);
        adapter.addChildClickViewIds(R.id.iv_item_more, R.id.tv_publish, R.id.tv_act_delete);
        adapter.setOnItemClickListener((adapter1, view, position) -> handleItemClick(adapter1, view, position));
        adapter.setOnItemChildClickListener((adapter1, view, position) -> handleItemChildClick(adapter1, view, position));
    }


    /**
     * The position ties the response to its slot in mParts; the host comes from the organization's
     * private domain.
     */
    private void requestData(int position, IpDomainBean bean) {
        mViewModel.getMePublishActivity(bean.getPrivateDomain(), value, page).observe(this, pageRecordList -> appendPageRecords(bean, position, pageRecordList));
    }


    /**
     * After an activity is deleted, the whole list reloads from page 0.
     */
    private void onDeleteActivityDone(String s) {
        refreshData(0);
    }

    /**
     * After a review is deleted, only the clicked row is removed, using the position saved at
     * click time.
     */
    private void onDeleteReviewDone(String s) {
        removeItem(clickPosition);
    }

    /**
     * An organization with no records adds nothing, not even its header. Each record is stamped
     * with the organization's host, id and name, which the click handlers read later.
     */
    private void appendPageRecords(IpDomainBean bean, int position, PageRecordList pageRecordList) {
        List<Object> part = mParts.get(position);
        if (!pageRecordList.getRecordList().isEmpty()) {
            part.add(bean);
            for (ActivityListBean activityListBean : (List<ActivityListBean>) pageRecordList.getRecordList()) {
                activityListBean.setHost(bean.getPrivateDomain());
                activityListBean.setOrgId(bean.getOrgId());
                activityListBean.setOrgName(bean.getOrgName());
                part.add(activityListBean);
            }
        }
        // 所有组织的数据返回后再按组织顺序统一展示
        if (++mReceived == mSize) {
            for (List<Object> p : mParts) dataList.addAll(p);
            setData(dataList, 0);
        }
    }


    @Override
    protected void refreshData(int page) {
        // Clears dataList before reloading so the previous load's rows are not appended a second
        // time.
        super.refreshData(page);
        dataList.clear();
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // The counter and slots are reset before any request goes out, so this load's responses
        // are counted from zero.
        if (list != null && !list.isEmpty()) {
            mSize = list.size();
            mReceived = 0;
            mParts.clear();
            for (int i = 0; i < mSize; i++) mParts.add(new ArrayList<>());
            for (int i = 0; i < mSize; i++)
                requestData(i, list.get(i));
        } else setData(dataList, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // value and list are set only when arguments exist; without them, list stays null and
        // lazyLoad shows an empty list.
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            value = bundle.getString("value");
            Type type = new TypeToken<List<IpDomainBean>>() {
            }.getType();
            list = GsonUtils.fromJson(bundle.getString("orgList"), type);
        }
    }

    /**
     * The result is observed with this fragment as lifecycle owner, and its arrival triggers a
     * full reload.
     */
    @Override
    public void deleteActivity(String host, String id) {
        mViewModel.postDeleteAct(host, id).observe(this, this::onDeleteActivityDone);
    }

    @Override
    public void deleteReview(String host, String id) {
        mViewModel.postDeleteReview(host, id).observe(this, this::onDeleteReviewDone);
    }
}
