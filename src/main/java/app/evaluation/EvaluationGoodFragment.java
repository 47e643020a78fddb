/*
 * Lists one label's evaluations of a single goods item, page by page, with a divider row after
 * each evaluation. onCreate reads the label index and goods id from the arguments. lazyLoad,
 * reloadData and onLoadMoreData all call loadEvaluations, which asks EvaluationViewModel for the
 * page at pageIndex and hands the result to showEvaluationPage. That method posts the label's
 * count as an event and passes the flattened rows and the hasMore flag to setListDataWithState.
 */
package app.evaluation;

import app.base.BaseQuickRefreshAdapterFragment;
import app.picker.ui.DividerAdapter;
import app.shop.evaluation.binder.AppraisedGoodsBinder;
import app.shop.observer.CollectViewModel;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.garrario.module_shop.entity.evaluation.EvaluationListBean;
import com.garrario.module_shop.entity.evaluation.ShopEvaluatonBean;
import com.garrario.module_shop.vm.EvaluationViewModel;

import com.chad.library.adapter.base.BaseBinderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表 （在商店中）
 */
public class EvaluationGoodFragment extends BaseQuickRefreshAdapterFragment<CollectViewModel, Object> {
    /**
     * The label's index (0 all, 1 with pictures, 2 good, 3 middling, 4 bad) and the goods item.
     */
    public int index;
    public String goodId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here. A missing "index" reads as 0, which is the all
        // label.
        index = getArguments().getInt("index");
        goodId =  getArguments().getString("goodId");
    }



    @Override
    public int getWindowBackgroundColor() {
        return getPageBackgroundColor();
    }

    @Override
    public void lazyLoad() {
        loadEvaluations();
    }

    @Override
    public void reloadData() {
        loadEvaluations();
    }

    @Override
    public void onLoadMoreData() {
        loadEvaluations();
    }

    /**
     * One page (pageIndex) of the goods item's evaluations of this label's kind.
     */
    public final void loadEvaluations() {
        // ViewModelProvider(this) returns the same view model each time, but every call adds a new
        // observer, bound to this fragment's lifecycle.
        new ViewModelProvider(this).get(EvaluationViewModel.class).singleShopEvaluationList(index, goodId, pageIndex)
                .observe(this, this::showEvaluationPage);
    }

    /**
     * Labels 1 to 4 get their count ("label_evaluation_action"); each evaluation is followed by a
     * divider row.
     */
    public final void showEvaluationPage(ShopEvaluatonBean page) {
        // Index 0 (all) and any value outside 1 to 4 post no count event.
        switch (index) {
            case 1:
                postEvent("label_evaluation_action", page.getFigure());
                break;
            case 2:
                postEvent("label_evaluation_action", page.getGoods());
                break;
            case 3:
                postEvent("label_evaluation_action", page.getGeneral());
                break;
            case 4:
                postEvent("label_evaluation_action", page.getBad());
                break;
        }
        // Rows alternate bean and "space": two evaluations give [bean, "space", bean, "space"].
        // The String rows are drawn by the DividerAdapter registered in initAdapter. A null
        // consult list gives an empty page.
        List<Object> list = new ArrayList<>();
        if (page.getProductConsults() != null) {
            for (EvaluationListBean bean : page.getProductConsults()) {
                list.add(bean);
                list.add("space");
            }
        }
        setListDataWithState(list, page.getHasMore());
    }

    @Override
    public void initAdapter(BaseBinderAdapter adapter) {
        //分割线类型

        adapter.addItemBinder(String.class, new DividerAdapter());
        adapter.addItemBinder(EvaluationListBean.class,new AppraisedGoodsBinder());
    }

}
