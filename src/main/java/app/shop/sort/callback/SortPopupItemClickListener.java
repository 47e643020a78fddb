/*
 * Applies a choice from the sort popup: on the category tab it stores the chosen category and
 * shows its shortened name, and on the other tab it sets the order and its label. In both cases
 * the goods are reloaded and the popup is closed.
 */
package app.shop.sort.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garrario.module_shop.activity.sort.ShopSortGoodsActivity;
import com.garrario.module_shop.entity.sort.TypeBean;

import app.log.Logger2;

public final class SortPopupItemClickListener implements OnItemClickListener {

    public final ShopSortGoodsActivity activity;

    public SortPopupItemClickListener(ShopSortGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // type 0 picks a category, otherwise a sort order
        if (activity.selectedSortTab == 0) {
            TypeBean bean = activity.currentCategory = (TypeBean) adapter.getData().get(position);
            activity.sumUpTextView.setText(activity.truncateTitle(bean.getCategoryName()));
        } else {
            TypeBean bean = (TypeBean) adapter.getData().get(position);
            Logger2.e(new StringBuilder("\u5207\u6362\u6392\u5e8f ").append(bean.getId()).toString());
            // The bean's id is narrowed to int to become orderBy.
            activity.orderBy = (int) bean.getId();
            activity.orderTextView.setText(bean.getCategoryName());
        }
        // loadState is set to 1 before loadGoods, so the reload runs in that state.
        activity.loadState = 1;
        activity.loadGoods();
        activity.sortsContainerLayout.refreshDrawableState();
        activity.sortPopupWindow.dismiss();
    }
}
