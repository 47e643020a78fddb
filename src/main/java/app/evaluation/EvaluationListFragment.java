package app.evaluation;

import app.base.BaseQuickRefreshAdapterFragment;
import app.picker.ui.DividerAdapter;
import app.shop.evaluation.binder.EvaluationAdapter;
import app.shop.observer.CollectViewModel;

import com.garrario.module_shop.entity.evaluation.EvaluationListBean;

import a.a.a.a.a.c_2;

//关于商店，评论列表
public class EvaluationListFragment extends BaseQuickRefreshAdapterFragment<CollectViewModel, Object> {
    /**
     * Uses the page background so the window and the list share one color.
     */
    @Override
    public int getWindowBackgroundColor() {
        return getPageBackgroundColor();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void reloadData() {
    }
    @Override
    public void onLoadMoreData() {

    }

    /**
     * String items render as dividers and EvaluationListBean items go through EvaluationAdapter;
     * no other item class is registered here.
     */
    @Override
    public void initAdapter(c_2 adapter) {
        //分割线类型
        adapter.H(String.class, new DividerAdapter());
        adapter.H(EvaluationListBean.class,new EvaluationAdapter());
    }

}
