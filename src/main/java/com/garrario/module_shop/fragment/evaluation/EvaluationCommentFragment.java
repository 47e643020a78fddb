/*
 * Pages the comments shown inside EvaluationDetailsActivity, using CommentItemAdapter through
 * BaseListFragment. The first load, load-more, refresh and retry all call requestAllCommentData,
 * which observes the view model and passes each page to showComments. That method either shows the
 * empty state or sets the records, writes the comment count into the host activity's tv_number
 * view, and forwards the has-more flag. Refresh is switched off after the first request.
 */
package com.garrario.module_shop.fragment.evaluation;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.base.BaseListFragment;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_shop.activity.evaluation.EvaluationDetailsActivity;
import com.garrario.module_shop.adapter.binder.evaluation.CommentItemAdapter;
import com.garrario.module_shop.entity.evaluation.EvaluationAllComment;
import com.garrario.module_shop.vm.EvaluationViewModel;

import java.util.Collections;
import java.util.List;

/**
 * 评论
 */
public class EvaluationCommentFragment extends BaseListFragment<EvaluationViewModel, EvaluationAllComment> {


    public static EvaluationCommentFragment getInstance() {
        return new EvaluationCommentFragment();
    }

    @Override
    protected BaseQuickAdapter<EvaluationAllComment, BaseViewHolder> getAdapter() {
        return new CommentItemAdapter();
    }


    @Override
    protected void lazyLoad() {
        requestAllCommentData();
        // This runs after the first request is started, so refresh is turned off for the rest of
        // the fragment's life.
        setEnableRefresh(false);
    }

    @Override
    protected void loadMoreData(int page) {
        super.loadMoreData(page);
        requestAllCommentData();
    }

    @Override
    protected void refreshData(int page) {
        super.refreshData(page);
        requestAllCommentData();
    }

    @Override
    protected void retryData() {
        requestAllCommentData();
    }

    /***
     * 请求全部评论
     */
    public void requestAllCommentData() {
        // The cast throws a ClassCastException if the fragment is hosted by any other activity. It
        // is done once, and the lambda captures it.
        EvaluationDetailsActivity mActivity = (EvaluationDetailsActivity) this.mActivity;
        // The page field selects which page is requested, and the fragment is the lifecycle owner.
        mViewModel.getReplySonInfo("11",page).observe(this,
                data->showComments(mActivity,data));
    }

    private void showComments(EvaluationDetailsActivity mActivity, PageRecordList commentPageRecordList) {
        List<EvaluationAllComment> recordList =commentPageRecordList.getRecordList();
        // A page without a record list is treated as an empty page.
        if(recordList == null){
            recordList = Collections.emptyList();
        }
        // An empty page shows the empty view and does not call setData.
        if(recordList.isEmpty()){
            setRecyclerViewEmpty();
        }else {
            setData(recordList);
        }
        ((TextView) mActivity.findViewById(com.garrario.module_shop.R.id.tv_number)).setText("全部评论（"+recordList.size()+"）");
        // The has-more flag from the response is handed to setTotalPage, which controls further
        // load-more calls.
        setTotalPage(commentPageRecordList.getHasMore());
    }
}
