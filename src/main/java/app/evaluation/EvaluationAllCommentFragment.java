/*
 * Shows a refreshable list of EvaluationAllComment rows, drawn by EvaluationCommentAdapter, inside
 * an EvaluationDetailsActivity host. The base fragment calls the load hooks. Each hook casts the
 * host activity, and loading more also sets the shared static EvaluationState.isRefresh flag to
 * false.
 */
package app.evaluation;

import app.base.BaseQuickRefreshStatusFragment;
import app.shop.evaluation.binder.EvaluationCommentAdapter;
import app.shop.observer.CollectViewModel;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.activity.evaluation.EvaluationDetailsActivity;
import com.garrario.module_shop.entity.evaluation.EvaluationAllComment;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 查看全部 评论
 */
public class EvaluationAllCommentFragment extends BaseQuickRefreshStatusFragment<CollectViewModel, EvaluationAllComment> {

    @Override
    public BaseQuickAdapter<EvaluationAllComment, BaseViewHolder> createAdapter() {
        return new EvaluationCommentAdapter();
    }


    @Override
    public void lazyLoad() {
        // The cast requires the host to be an EvaluationDetailsActivity; any other host throws
        // ClassCastException as soon as a load hook runs.
        EvaluationDetailsActivity mActivity = (EvaluationDetailsActivity) this.mActivity;
    }

    @Override
    public void reloadData() {
        EvaluationDetailsActivity mActivity = (EvaluationDetailsActivity) this.mActivity;
    }

    @Override
    public void onLoadMoreData() {
        EvaluationDetailsActivity mActivity = (EvaluationDetailsActivity) this.mActivity;
        EvaluationState.isRefresh = false;
    }


}
