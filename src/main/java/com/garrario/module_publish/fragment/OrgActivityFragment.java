/*
 * Lists an organization's activities, or activities under review, one page at a time. getInstance
 * packs status, value and an OrgParam (as JSON) into the arguments, and onCreate unpacks them.
 * value then selects the adapter mode and which view model request runs. lazyLoad, refreshData and
 * loadMoreData all call requestData; the results observed on getActivityListLiveData go to setData
 * and setTotalPage.
 */
package com.garrario.module_publish.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.adapter.activity.OrgActivityAdapter;
import com.garrario.module_base.base.BaseListFragment;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_publish.R;
import com.garrario.module_publish.vm.ActViewModel;

import java.util.HashMap;
import java.util.List;

public class OrgActivityFragment extends BaseListFragment<ActViewModel, ActivityListBean> {

    /**
     * Mode string; requestData acts only on "0" and "1".
     */
    private String value;
    private int mStatus;
    /**
     * Parsed once in onCreate and then shared. Its private domain picks the request host, and each
     * item click overwrites its id.
     */
    private OrgParam mOrgParam;

    private String orgId;

    /**
     * Example: page 3 gives pageIndex 3, pageSize 10 as an int, type from getType() and orgId.
     * orgId is null when no orgParam argument was given.
     */
    private HashMap<String, Object> getActivityMap() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", page);
        map.put("pageSize", 10);
        map.put("type", getType());
        map.put("orgId", orgId);
        return map;
    }

    /**
     * OrgParam is stored as a Gson JSON string and parsed back in onCreate.
     */
    public static OrgActivityFragment getInstance(int status, String title, String value, OrgParam orgParam) {
        OrgActivityFragment fragment = new OrgActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("value", value);
        bundle.putInt("status", status);
        bundle.putString("orgParam", GsonUtils.toJson(orgParam));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int bgColor() {
        return bgGrayColor();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        ((ActViewModel) mViewModel).getActivityListLiveData().observe(this,
                this::showActivityPage
        );
    }

    /**
     * Passes the record list and hasMore flag straight to the base class, with no dislike
     * filtering.
     */
    private void showActivityPage(PageRecordList<ActivityListBean> listBean) {
        List<ActivityListBean> data = listBean.getRecordList();
        setData(data);
        setTotalPage(listBean.getHasMore());
    }

    @Override
    protected BaseQuickAdapter<ActivityListBean, BaseViewHolder> getAdapter() {
        // Uses the mStatus and value read from the arguments in onCreate; 2 is passed as it is.
        return new OrgActivityAdapter(mStatus, 2, value);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        value = bundle.getString("value");
        mStatus = bundle.getInt("status");
        // Without an orgParam argument, parsing is skipped and mOrgParam and orgId stay null.
        // value and mStatus are already set by then.
        if (bundle.getString("orgParam") == null) {
            return;
        }
        mOrgParam = GsonUtils.fromJson(bundle.getString("orgParam"), OrgParam.class);
        orgId = mOrgParam.getOrgId();
    }

    @Override
    protected void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.itemChildClick(adapter, view, position);
        int viewId = view.getId();
        // Only the act_layout child reacts. The clicked activity's id is written into the shared
        // mOrgParam before navigating, so the last click's id stays in it.
        if (R.id.act_layout == viewId) {
            String actId = getItemData().getId();
            mOrgParam.setId(actId);
            RouterUtil.navActOrWonderful(mOrgParam, value);
        }
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Calls the base lazyLoad first, then sends the first request.
        requestData();
    }

    @Override
    protected void refreshData(int refresh) {
        super.refreshData(refresh);
        requestData();
    }

    @Override
    protected void loadMoreData(int page) {
        super.loadMoreData(page);
        // The page argument is not forwarded; getActivityMap reads the base page field.
        requestData();
    }

    // "0": activity list, "1": activity review list
    private void requestData() {
        // Any value other than "0" or "1" sends no request.
        switch (value) {
            case "0": {
                mViewModel.requestActList(mOrgParam.getPrivateDomain(), getActivityMap());
            }
            break;
            case "1": {
                mViewModel.requestActivityReviewList(mOrgParam.getPrivateDomain(), getActivityMap());
            }
            break;
        }
    }
}
