/*
 * Shows one tab of a product's evaluations, chosen by a tab index and a good id that are passed in
 * the fragment arguments. onCreate reads both values into fields. Every load path then calls
 * requestData, which asks the view model for the current page. showEvaluationPage posts the count
 * for this tab on "label_evaluation_action" and builds a list with a spacer after each evaluation
 * for the two registered binders.
 */
package com.garrario.module_shop.fragment.evaluation;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.garrario.module_base.adapter.SpaceItemBinder;
import com.garrario.module_base.base.BaseListBinderFragment;
import com.garrario.module_shop.adapter.binder.evaluation.ShopEvaluationBinder;
import com.garrario.module_shop.entity.evaluation.EvaluationListBean;
import com.garrario.module_shop.entity.evaluation.ShopEvaluatonBean;
import com.garrario.module_shop.vm.EvaluationViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价列表
 */
public class EvaluationListFragment extends BaseListBinderFragment<EvaluationViewModel> {

    /**
     * The tab index, from 1 to 4, chooses both the filter sent with the request and which count is
     * posted.
     */
    private int mIndex;
    private String mGoodId;

    /**
     * The values go in the arguments Bundle so the framework restores them when it recreates the
     * fragment. Fields set directly would be lost at that point.
     */
    public static EvaluationListFragment getInstance(int index,String goodId){
        EvaluationListFragment fragment=new EvaluationListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("index",index);
        bundle.putString("goodId",goodId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when the fragment was created through getInstance.
        // Otherwise this line throws a NullPointerException.
        mIndex=getArguments().getInt("index");
        mGoodId=getArguments().getString("goodId");
    }

    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        adapter.addItemBinder(String.class,new SpaceItemBinder());
        adapter.addItemBinder(EvaluationListBean.class,new ShopEvaluationBinder());
    }

    @Override
    protected int bgColor() {
        return bgGrayColor();
    }

    @Override
    protected void lazyLoad() {
        requestData();
    }

    @Override
    protected void loadMoreData(int page) {
        super.loadMoreData(page);
        requestData();

    }

    @Override
    protected void refreshData(int page) {
        super.refreshData(page);
        requestData();
    }

    /***
     * 请求数据
     */
    private void requestData() {
        // mIndex and mGoodId must already be set by onCreate, and the page field picks the page.
        mViewModel.singleShopEvaluationList(mIndex,mGoodId,page).observe(this,this::showEvaluationPage);
    }

    private void showEvaluationPage(ShopEvaluatonBean shopEvaluatonBean) {
        int number=0;
        // Index 1 posts getFigure, 2 posts getGoods, 3 posts getGeneral and 4 posts getBad. For
        // example, mIndex 3 with a general count of 7 posts 7. Any other index posts nothing.
        switch (mIndex){
            case 1:
                number=shopEvaluatonBean.getFigure();
                postEventMsg("label_evaluation_action",number);
                break;
            case 2:
                number=shopEvaluatonBean.getGoods();
                postEventMsg("label_evaluation_action",number);
                break;
            case 3:
                number=shopEvaluatonBean.getGeneral();
                postEventMsg("label_evaluation_action",number);
                break;
            case 4:
                number=shopEvaluatonBean.getBad();
                postEventMsg("label_evaluation_action",number);
                break;
        }
        List<Object> list=new ArrayList<>();
       List<EvaluationListBean> productConsultList=shopEvaluatonBean.getProductConsults();
        // setData is called for every page; a null or empty first page clears the list and shows
        // the empty state, and any page updates the has-more state.
        if (productConsultList!=null && !productConsultList.isEmpty()){
            for (EvaluationListBean bean :productConsultList){
                // Each evaluation comes before its spacer: two items become [b1, "space", b2,
                // "space"].
                list.add(bean);
                list.add("space");
            }
        }
        setData(list,shopEvaluatonBean.getHasMore());
    }
}
