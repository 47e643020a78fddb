/*
 * Shows the paged list of shops still waiting for an evaluation. Data is requested only from
 * lazyLoad, after the base lazyLoad has run, and showUndoneRecords copies the returned records
 * into the adapter list unchanged. Each element is drawn by the binder that matches its class, and
 * ShopInfoBean is the only class registered here.
 */
package com.garrario.module_shop.fragment.evaluation;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.garrario.module_base.base.BaseListBinderFragment;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_shop.adapter.binder.evaluation.AwaitEvaluationBinder;
import com.garrario.module_shop.entity.evaluation.ShopInfoBean;
import com.garrario.module_shop.vm.EvaluationViewModel;

import java.util.ArrayList;
import java.util.List;

/***
 * 待评论
 */
public class AwaitEvaluationFragment extends BaseListBinderFragment<EvaluationViewModel> {

    public static AwaitEvaluationFragment getInstance(){
        return new AwaitEvaluationFragment();
    }

    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        adapter.addItemBinder(ShopInfoBean.class,new AwaitEvaluationBinder());
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
      getEventMsg("post_evaluation_action", (Observer<Object>) o -> {

      });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The page field at the time of the call selects the page, and the fragment is the
        // lifecycle owner of the observation.
        mViewModel.getUndoneEvaluation(page).observe(this,this::showUndoneRecords);
    }

    private void showUndoneRecords(PageRecordList pageRecordList) {
        List<Object> list=new ArrayList<>();
        // The raw List is copied as it is, so each element must be a ShopInfoBean to have a
        // matching binder.
        List recordList = pageRecordList.getRecordList();
        if (recordList!=null){
            list.addAll(recordList);
        }
        // A null record list still calls setData, with an empty list and the has-more flag.
        setData(list,pageRecordList.getHasMore());
    }
}
