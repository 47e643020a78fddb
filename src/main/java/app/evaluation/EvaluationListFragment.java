/*
 * Sets up a refreshable list of EvaluationListBean rows, drawn by EvaluationAdapter, and String
 * rows drawn as dividers, on the page background colour. The lazyLoad, reloadData and
 * onLoadMoreData hooks have empty bodies, so this fragment fetches no data when it loads, reloads
 * or pages.
 */
package app.evaluation;

import app.base.BaseQuickRefreshAdapterFragment;
import app.picker.ui.DividerAdapter;
import app.shop.evaluation.binder.EvaluationAdapter;
import app.shop.observer.CollectViewModel;

import com.garrario.module_shop.entity.evaluation.EvaluationListBean;

import com.chad.library.adapter.base.BaseBinderAdapter;

//关于商店，评论列表
public class EvaluationListFragment extends BaseQuickRefreshAdapterFragment<CollectViewModel, Object> {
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

    @Override
    public void initAdapter(BaseBinderAdapter adapter) {
        //分割线类型
        adapter.addItemBinder(String.class, new DividerAdapter());
        adapter.addItemBinder(EvaluationListBean.class,new EvaluationAdapter());
    }

}
