/*
 * Hosts a refreshable list whose one registered row type, ShopInfoBean, is drawn by
 * ShopEvaluationBinder. On initialization it subscribes to the "post_evaluation_action" event with
 * an observer whose onChanged body is empty. The reloadData and onLoadMoreData hooks also have
 * empty bodies, so the fragment starts no loading itself.
 */
package app.evaluation;

import app.base.BaseQuickRefreshAdapterFragment;
import app.shop.evaluation.binder.ShopEvaluationBinder;
import app.shop.observer.CollectViewModel;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.entity.evaluation.ShopInfoBean;

import com.chad.library.adapter.base.BaseBinderAdapter;

//关于商店，评论列表  头部
public class ShopInfoFragment extends BaseQuickRefreshAdapterFragment<CollectViewModel, Object> {

    @Override
    public void reloadData() {
    }

    @Override
    public void onLoadMoreData() {
    }

    @Override
    public void onInitialized() {
        observeEvent("post_evaluation_action", new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
            }
        });
    }

    @Override
    public void initAdapter(BaseBinderAdapter adapter) {
        //商店类型
        adapter.addItemBinder(ShopInfoBean.class,new ShopEvaluationBinder());
    }

}
