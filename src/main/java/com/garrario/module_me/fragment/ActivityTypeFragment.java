/*
 * Shows a paged, searchable list of the user's activities in one of two modes chosen at creation.
 * Type 0 lists released activities filtered by the value string; type 1 lists activities taken
 * part in, with value sent as a condition. First load, refresh and load-more all go through
 * requestData, whose results arrive through view-model live data and fill the list. A row's more
 * button builds a bottom menu from mode, value and item state, and a confirmed delete calls the
 * view model, whose delete live data then removes the row.
 */
package com.garrario.module_me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.adapter.activity.OrgActivityAdapter;
import com.garrario.module_base.base.BaseListFragment;
import com.garrario.module_base.dialog.DialogUtils;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_me.R;
import com.garrario.module_me.impl.Searchable;
import com.garrario.module_me.vm.NoveltyViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityTypeFragment extends BaseListFragment<NoveltyViewModel, ActivityListBean> implements Searchable {

    /**
     * Sent as "type" in mode 0 and as "condition" in mode 1; "0" and "1" also pick the detail and
     * delete routes.
     */
    private String value;
    private int type;
    /**
     * The item last acted on; the dialog callbacks read it when tapped, which is later than the
     * click.
     */
    private ActivityListBean mActivityBean;
    /**
     * Menu labels, cleared and rebuilt on every more-button tap.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Search keyword sent with every request; empty until searchByTitle sets it.
     */
    private String title = "";
    private static final String POST_GREAT_REVIEW = "发布精彩内容";
    private static final String DELETE = "删除";

    public static ActivityTypeFragment getInstance(String value, int type) {
        ActivityTypeFragment fragment = new ActivityTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return (ActivityTypeFragment) fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        value = getArguments().getString("value");
        type = getArguments().getInt("type");
        log("onCreate-->type:" + type + "||value:" + value);
    }

    @Override
    protected int bgColor() {
        return bgGrayColor();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Both list feeds go to the same handler, since only one of them is requested for a given
        // type.
        mViewModel.getReleaseOrgActivityLiveData().observe(this, list -> {
            setDataList(list.getRecordList(), list.getHasMore());
        });
        mViewModel.getParticipateLiveDatLiveData().observe(this, list -> {
            setDataList(list.getRecordList(), list.getHasMore());
        });
        // The delete result triggers removeItem in the base class.
        mViewModel.getDeleteLiveDat().observe(this, s -> {
            removeItem();
        });
    }

    @Override
    public void searchByTitle(String s) {
        // Stores the keyword and then refreshes, so requestData picks it up; cancelSearch clears
        // it the same way.
        title = s;
        onRefresh(mSmartRefreshLayout);
    }

    @Override
    public void cancelSearch() {
        title = "";
        onRefresh(mSmartRefreshLayout);
    }

    @Override
    protected BaseQuickAdapter<ActivityListBean, BaseViewHolder> getAdapter() {
        log("getAdapter-->type:" + type + "||value:" + value);
        return new OrgActivityAdapter(mContext, type, value);
    }

    @Override
    protected void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.itemChildClick(adapter, view, position);
        mActivityBean = (ActivityListBean) adapter.getItem(position);
        int state = mActivityBean.getState();
        if (view.getId() == R.id.iv_item_more) {
            // Example: type 0, value "0", state 2 gives [view, post review]; state 3 gives [view,
            // delete]; type 0, value "1", state 2 gives [view, delete]; type 1 only ever gets the
            // view entry.
            list.clear();
            list.add("查看内容");
            if (type == 0) {
                if (value.equals("0")) {
                    if (state == 3) {
                        list.add(DELETE);
                    } else if (state == 2) {
                        list.add(POST_GREAT_REVIEW);
                    }
                }
                if (value.equals("1") && state == 2) {
                    list.add(DELETE);
                }
            }
            // The release dialog matches choices by label, so entries act correctly whatever their
            // position; the participation dialog only acts on position 0, the view entry.
            if (type == 0) {
                showReleaseDialog();
            } else {
                showParticipateDialog();
            }
        } else if (view.getId() == R.id.act_layout) {
            toDetail();
        }
    }

    private void showParticipateDialog() {
        DialogUtils.showCancelBottomDialog(mContext, list, (position, str) -> {
            if (position == 0) {
                toDetail();
            }
        });
    }

    private void showReleaseDialog() {
        DialogUtils.showCancelBottomDialog(mContext, list, (position, str) -> {
            if (str.equals(DELETE)) {
                showConfirmDialog();
            } else if (str.equals(POST_GREAT_REVIEW)) {
                RouterUtil.navStrActivity("/publish/review", mActivityBean.getId());
            } else if (str.equals("查看内容")) {
                String path;
                OrgParam param=new OrgParam(mActivityBean.getCommunityId(),mActivityBean.getOrgId());
                HashMap<String,Object> hashMap=new HashMap<>();
                hashMap.put("actId",mActivityBean.getId());
                param.setMapParam(hashMap);
                // Value "0" opens the activity detail and "1" the review detail; any other value
                // returns without navigating.
                if (value.equals("0")) {
                    path="/publish/ACT_DETAIL";
                } else if (value.equals("1")) {
                    path="/publish/wonderful_review_detail";
                }else{
                    return;
                }
                RouterUtil.navActivity(path,param);
            }
        });
    }

    private void toDetail() {
        String id = mActivityBean.getId();
        OrgParam param=new OrgParam(mActivityBean.getCommunityId(),mActivityBean.getOrgId());
        String path;
        // Only released lists with value "1" open the review detail; participation rows and value
        // "0" use the activity detail route.
        if (type == 0 && value.equals("1")) {
            path="/publish/wonderful_review_detail";
        } else {
            path="/publish/ACT_DETAIL";
        }
        RouterUtil.navActOrWonderful(path,param,id);
    }

    private void showConfirmDialog() {
        // Reviews are deleted without a type field; other activities go through getDeleteActivity
        // with type 1.
        if (type==0&&value.equals("1")) {
            DialogUtils.contentDialog(mContext, "是否删除", () -> {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", mActivityBean.getId());
                map.put("userId", getUserId());
                mViewModel.getDeleteReviewActivity(map);
            });
        } else {
            DialogUtils.contentDialog(mContext, "是否删除", () -> {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", mActivityBean.getId());
                map.put("userId", getUserId());
                map.put("type", 1);
                mViewModel.getDeleteActivity(map);
            });
        }
    }
    @Override
    protected void loadMoreData(int page) {
        // Each load path calls super first and then requestData, which reads the inherited page
        // field.
        super.loadMoreData(page);
        requestData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        requestData();
    }

    @Override
    protected void refreshData(int page) {
        super.refreshData(page);
        requestData();
    }

    private void requestData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", getUserId());
        map.put("title", title);
        map.put("pageNum", page);
        // Fixed page size of 20; a type other than 0 or 1 builds the map but sends nothing.
        map.put("pageSize", 20);
        switch (type) {
            case 0:
                map.put("type", value);
                mViewModel.getReleaseOrgActivity(map);
                break;
            case 1:
                map.put("condition", value);
                mViewModel.getParticipateOrgActivity(map);
        }
    }

    private void setDataList(List<ActivityListBean> list, int hasMore) {
        setData(list);
        // The hasMore value from the response is passed straight to setTotalPage.
        setTotalPage(hasMore);
    }
}
