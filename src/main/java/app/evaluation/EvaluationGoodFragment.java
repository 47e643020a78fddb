package app.evaluation;

import app.base.BaseQuickRefreshAdapterFragment;
import app.picker.ui.DividerAdapter;
import app.shop.evaluation.binder.AppraisedGoodsBinder;
import app.shop.observer.CollectViewModel;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garrario.module_shop.entity.evaluation.EvaluationListBean;

import com.chad.library.adapter.base.BaseBinderAdapter;

/**
 * 商品列表 （在商店中）
 */
public class EvaluationGoodFragment extends BaseQuickRefreshAdapterFragment<CollectViewModel, Object> {
    /**
     * This fragment needs arguments, since getArguments() returning null throws here. A missing
     * "index" reads as 0 and a missing "goodId" as null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int shopId = getArguments().getInt("index");
        String token =  getArguments().getString("goodId");
    }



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
     * Same row types as the evaluation list, but EvaluationListBean items are bound by
     * AppraisedGoodsBinder.
     */
    @Override
    public void initAdapter(BaseBinderAdapter adapter) {
        //分割线类型

        adapter.addItemBinder(String.class, new DividerAdapter());
        adapter.addItemBinder(EvaluationListBean.class,new AppraisedGoodsBinder());
    }

}
