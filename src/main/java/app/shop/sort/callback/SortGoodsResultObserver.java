package app.shop.sort.callback;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;
import app.ui.widget.BackgroundHelper;
import app.view.footer.FooterViewBuilder;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_base.entity.Footer;
import com.garrario.module_shop.activity.sort.ShopSortGoodsActivity;
import com.garrario.module_shop.entity.sort.SearchByCategoryResultBean;
import com.garrario.module_shop.entity.sort.SortGoodBean;
import com.garrario.module_shop.entity.sort.SortGoodListBean;

import common.res.ResourceHelper;
import common.util.JsonHelper;
import common.util.SpHelper;

import java.util.ArrayList;

/**
 * Applies one page of category results to the goods list, the footer and the background.
 */
public final class SortGoodsResultObserver implements Observer {

    public final ShopSortGoodsActivity activity;

    public SortGoodsResultObserver(ShopSortGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        SearchByCategoryResultBean bean = (SearchByCategoryResultBean) o;
        ArrayList list = new ArrayList<>();
        // Missing data on a later page stops here. The list stays unchanged.
        if (bean == null || bean.getPmsProductPageListProductInfoVos() == null) {
            if (!activity.isFirstPage()) {
                activity.refreshLayout.h();
                return;
            }
            // placeholder goods shown when the first page has no data
            bean = new SearchByCategoryResultBean();
            SortGoodListBean goodList = new SortGoodListBean();
            bean.setPmsProductPageListProductInfoVos(goodList);
            ArrayList<SortGoodBean> records = new ArrayList<>();
            goodList.setRecordList(records);
            // Four entries, each with id -1, price -1.0 and stock 0.
            for (int i = 0; i < 4; i++) {
                SortGoodBean good = new SortGoodBean();
                good.setId(-1L);
                good.setOriginalPrice(0.0);
                good.setPic(",");
                good.setPrice(-1.0);
                good.setProductName(ResourceHelper.getString(R.string.shop_text_goods_name));
                good.setStock(0L);
                records.add(good);
            }
        }
        if (bean.getPmsProductPageListProductInfoVos() != null) {
            list.addAll(bean.getPmsProductPageListProductInfoVos().getRecordList());
        }
        // First page: show content, set the data, and scroll to the top in a posted task so it
        // runs after layout.
        if (activity.isFirstPage()) {
            activity.showContent();
            activity.goodsAdapter.f(list);
            activity.filterBar.post(new SortGoodsScrollTopTask(activity));
            activity.refreshLayout.k();
        } else {
            activity.goodsAdapter.f(list);
            activity.refreshLayout.h();
        }
        // Fewer than 10 items counts as the last page. For example, 7 results show the footer and
        // 10 hide it.
        if (list.size() < 10) {
            activity.refreshLayout.t(false);
            View footerView = activity.footerView;
            if (footerView != null) {
                footerView.setVisibility(0);
            } else {
                // The footer is built once from the "shop_foot" preference and kept in
                // activity.footerView. Later pages only toggle it (0 VISIBLE, 8 GONE).
                Footer footer = JsonHelper.fromJson(SpHelper.getInstance().prefs.getString("shop_foot", ""), Footer.class);
                FooterViewBuilder builder = new FooterViewBuilder();
                builder.setMode(0);
                builder.setFooter(footer);
                builder.showDivider = false;
                builder.build();
                View view = activity.footerView = builder.rootView;
                activity.goodsAdapter.addFooterView(view);
            }
        } else {
            activity.refreshLayout.t(true);
            View footerView = activity.footerView;
            if (footerView != null) {
                footerView.setVisibility(8);
            }
        }
        // The configured page background is reapplied on every result, but only when the base
        // style enables it.
        BaseStyleBean style = AppUtils.sBaseStyle;
        if (style != null && style.isBackground()) {
            String background = style.getBackground();
            ViewGroup group = (ViewGroup) activity.findViewById(android.R.id.content);
            BackgroundHelper.resetBackground(group);
            BackgroundHelper.applyBackground(group, background);
        }
    }
}
