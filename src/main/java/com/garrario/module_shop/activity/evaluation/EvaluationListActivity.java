/*
 * Lists the goods of one order, each row drawn by ShopEvaluationBinder. The order id arrives as
 * the parameter string, through injection or saved state. Both the first load in initData and
 * later reloads through onInitData fetch the goods again from EvaluationViewModel.
 */
package com.garrario.module_shop.activity.evaluation;

import app.base.BaseRecyclerAdapterFragment;
import app.shop.evaluation.binder.ShopEvaluationBinder;
import app.shop.observer.CollectViewModel;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.garrario.module_shop.entity.evaluation.ShopInfoBean;
import com.garrario.module_shop.vm.EvaluationViewModel;

import java.util.ArrayList;

@Route(path = "/shop/evaluation_list")
public class EvaluationListActivity extends BaseRecyclerAdapterFragment<CollectViewModel> {

    @Autowired public String parameter;


    @Override public void initAdapter(BaseBinderAdapter adapter) {
        adapter.addItemBinder(ShopInfoBean.class, new ShopEvaluationBinder());
    }

    @Override public void initData(Bundle aSavedInstanceState) {
        loadOrderGoods();
    }

    @Override public void onInitData() {
        loadOrderGoods();
    }

    /**
     * The goods of the order whose id is the parameter, each with its evaluate button.
     */
    public final void loadOrderGoods() {
        // Each call observes the LiveData returned by the view model, with this activity as
        // lifecycle owner. Every emission is copied into a new ArrayList and replaces the
        // adapter's data.
        new ViewModelProvider(this).get(EvaluationViewModel.class).getSingleOrderAllShop(parameter)
                .observe(this, goods -> setAdapterData(new ArrayList<>(goods)));
    }

    @Override public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.shop_text_evaluation);
    }

    @Override
    public void onSaveInstanceState(Bundle aOutState) {
        super.onSaveInstanceState(aOutState);
        aOutState.putString("parameter", parameter);
    }

    @Override public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        parameter = savedInstanceState.getString("parameter");
    }
}
