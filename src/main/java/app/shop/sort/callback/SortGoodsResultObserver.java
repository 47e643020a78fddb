/*
 * Applies one page of category search results to the goods list. The first page replaces the list
 * and scrolls to the top; later pages append to it. A page with fewer than 10 goods turns
 * load-more off and shows a footer that is built once from the stored shop_foot style, while a
 * fuller page turns load-more back on and hides that footer. Afterwards the global background
 * style is applied to the content view if it is enabled.
 */
package app.shop.sort.callback;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;
import app.ui.widget.ViewBackgroundHelper;
import app.ui.widget2.FooterView;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_base.entity.Footer;
import com.garrario.module_shop.activity.sort.ShopSortGoodsActivity;
import com.garrario.module_shop.entity.sort.SearchByCategoryResultBean;
import com.garrario.module_shop.entity.sort.SortGoodBean;
import com.garrario.module_shop.entity.sort.SortGoodListBean;

import app.resource.util.ResourceUtils;
import common.util.JsonHelper;
import app.base.util.AppContextHolder;

import java.util.ArrayList;

public final class SortGoodsResultObserver implements Observer {

    public final ShopSortGoodsActivity activity;

    public SortGoodsResultObserver(ShopSortGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        SearchByCategoryResultBean bean = (SearchByCategoryResultBean) o;
        ArrayList list = new ArrayList<>();
        if (bean == null || bean.getPmsProductPageListProductInfoVos() == null) {
            // Missing data on a later page only ends the load-more state; the list is left
            // unchanged.
            if (!activity.isDefaultState()) {
                activity.refreshLayout.finishLoadMore();
                return;
            }
            // placeholder goods shown when the first page has no data
            bean = new SearchByCategoryResultBean();
            SortGoodListBean goodList = new SortGoodListBean();
            bean.setPmsProductPageListProductInfoVos(goodList);
            ArrayList<SortGoodBean> records = new ArrayList<>();
            goodList.setRecordList(records);
            // Four rows are added so that an empty first page still shows items; having fewer than
            // 10, they also turn load-more off below.
            for (int i = 0; i < 4; i++) {
                SortGoodBean good = new SortGoodBean();
                good.setId(-1L);
                good.setOriginalPrice(0.0);
                good.setPic(",");
                good.setPrice(-1.0);
                good.setProductName(ResourceUtils.getString(R.string.shop_text_goods_name));
                good.setStock(0L);
                records.add(good);
            }
        }
        if (bean.getPmsProductPageListProductInfoVos() != null) {
            list.addAll(bean.getPmsProductPageListProductInfoVos().getRecordList());
        }
        // First page: show content, replace the data, and scroll to the top in a posted task so it
        // runs after layout.
        if (activity.isDefaultState()) {
            activity.showContent();
            activity.goodsAdapter.setList(list);
            activity.sortsContainerLayout.post(new SortGoodsScrollTopTask(activity));
            activity.refreshLayout.finishRefresh();
        } else {
            activity.goodsAdapter.addData(list);
            activity.refreshLayout.finishLoadMore();
        }
        // e.g. a page of 7 goods disables load-more and shows the footer, while a page of exactly
        // 10 leaves load-more on, since only fewer than 10 marks the last page.
        if (list.size() < 10) {
            activity.refreshLayout.setEnableLoadMore(false);
            View footerView = activity.footerView;
            // The footer is created and added to the adapter only once; later short pages just
            // make it visible again.
            if (footerView != null) {
                footerView.setVisibility(View.VISIBLE);
            } else {
                // The footer style is parsed from the JSON stored under shop_foot in app
                // preferences.
                Footer footer = JsonHelper.fromJson(AppContextHolder.getInstance().prefs.getString("shop_foot", ""), Footer.class);
                FooterView builder = new FooterView();
                builder.useGlobalStyle = false;
                builder.bind(footer);
                builder.applyBackground();
                View view = activity.footerView = builder.rootView;
                activity.goodsAdapter.addFooterView(view);
            }
        } else {
            activity.refreshLayout.setEnableLoadMore(true);
            View footerView = activity.footerView;
            if (footerView != null) {
                footerView.setVisibility(View.GONE);
            }
        }
        BaseStyleBean style = AppUtils.sBaseStyle;
        // This runs on every result: the transparent-background helper is applied to the content
        // view, then the style's background image is loaded into it.
        if (style != null && style.isBackground()) {
            String background = style.getBackground();
            ViewGroup group = (ViewGroup) activity.findViewById(android.R.id.content);
            ViewBackgroundHelper.applyTransparentBackground(group);
            ViewBackgroundHelper.loadBackgroundImage(group, background);
        }
    }
}
