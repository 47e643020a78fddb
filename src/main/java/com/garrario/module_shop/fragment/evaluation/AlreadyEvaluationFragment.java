/*
 * Shows the paged list of evaluations the user has already completed. The first lazy load,
 * pull-to-refresh and load-more all go through requestData, which observes the view model's result
 * for the current page and passes it to showCompletedRecords. That method puts a String spacer
 * before each record, so the two binders registered in addItemBinder draw a gap and then an
 * evaluation card. The base class receives the flattened list together with the has-more flag
 * through setData.
 */
package com.garrario.module_shop.fragment.evaluation;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.garrario.module_base.adapter.SpaceItemBinder;
import com.garrario.module_base.base.BaseListBinderFragment;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_shop.adapter.binder.evaluation.AlreadyEvaluationBinder;
import com.garrario.module_shop.entity.evaluation.EvaluationListBean;
import com.garrario.module_shop.vm.EvaluationViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 已评论
 */
public class AlreadyEvaluationFragment extends BaseListBinderFragment<EvaluationViewModel> {

    public static AlreadyEvaluationFragment getInstance(){
        return new AlreadyEvaluationFragment();
    }

    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        // Binders are chosen by item class, so every String in the list is drawn by
        // SpaceItemBinder whatever its text.
        adapter.addItemBinder(String.class,new SpaceItemBinder());
        adapter.addItemBinder(EvaluationListBean.class,new AlreadyEvaluationBinder());
    }

    @Override
    protected int bgColor() {
        return bgGrayColor();
    }

    @Override
    protected void loadMoreData(int page) {
        // The base implementation runs before requestData, which reads the page field.
        super.loadMoreData(page);
        requestData();
    }

    @Override
    protected void refreshData(int page) {
        super.refreshData(page);
        requestData();
    }

    @Override
    protected void lazyLoad() {
        requestData();
    }

    /**
     * 获取数据
     */
    private void requestData(){
        // Each call observes a new LiveData with this fragment as lifecycle owner, so results stop
        // arriving once the fragment's lifecycle ends.
        mViewModel.getMyCompletedEvaluation(page).observe(this, this::showCompletedRecords);
    }

    /***
     * 展示数据
     */
    private void showCompletedRecords(PageRecordList pageRecordList) {
        List<Object> list=new ArrayList<>();
        List<EvaluationListBean> recordList = pageRecordList.getRecordList();
        // A null record list yields an empty list, but setData is still called so the has-more
        // state is updated.
        if (recordList!=null){
            for (EvaluationListBean record :recordList){
                // Spacer first, then the record: two records become ["space", r1, "space", r2].
                list.add("space");
                list.add(record);
            }
        }
        setData(list,pageRecordList.getHasMore());
    }
}
