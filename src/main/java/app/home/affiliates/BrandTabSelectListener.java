/*
 * Handles tab clicks on the brand screen. A click on a different tab swaps the visible fragment
 * through the trade selector. A repeat click on the first tab opens the trade popup, which is
 * built once and cached on the activity. BrandPopupHideClick, BrandPopupDismissListener and
 * BrandTradeItemClick later close that popup and apply a picked trade. The search holder image
 * follows the selected tab.
 */
package app.home.affiliates;

import app.base.AppActivity;
import app.base.BaseSupportFragment;
import app.enterprise.join.TradeSelector;
import app.home.list.CategoryAdapter;
import app.ui.widget.DisplayUtils;
import app.ui.widget.ViewBackgroundHelper;
import app.attrs.AppUtils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_home.activity.enterprise.BrandActivity;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;

public final class BrandTabSelectListener implements TabSegment.OnTabClickListener {
    public final BrandActivity activity;

    public BrandTabSelectListener(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabClick(int index) {
        TradeSelector selector = activity.tradeSelector;
        int currentIndex = selector.currentIndex;
        // currentIndex is read before the swap and written after showHideFragment, so it names the
        // fragment that is now shown.
        if (index != currentIndex) {
            AppActivity selectorActivity = selector.activity;
            BaseSupportFragment[] fragments = selector.fragments;
            selectorActivity.showHideFragment(fragments[index], fragments[currentIndex]);
            selector.currentIndex = index;
        } else if (currentIndex == 0) {
            // Re-selecting the first tab toggles the trade popup
            BrandActivity brandActivity = selector.activity;
            // The popup is built on first use. Later clicks reuse the same window, adapter and
            // click listeners.
            if (brandActivity.popupWindow == null) {
                View view = LayoutInflater.from(brandActivity).inflate(R.layout.home_brand_type_popwindow, null);
                view.findViewById(R.id.view_blank).setOnClickListener(new BrandPopupHideClick(brandActivity));
                RecyclerView tradeRecyclerView = (RecyclerView) view.findViewById(R.id.rv_brand_type);
                // true makes the popup focusable.
                brandActivity.popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // With clipping off, the window may extend past the screen bounds when it is
                // positioned.
                brandActivity.popupWindow.setClippingEnabled(false);
                brandActivity.popupWindow.setOnDismissListener(new BrandPopupDismissListener(brandActivity));
                // Trade categories are laid out in a two-column grid.
                tradeRecyclerView.setLayoutManager(new GridLayoutManager(brandActivity, 2));
                CategoryAdapter adapter = new CategoryAdapter();
                adapter.setList(brandActivity.tradeSelector.trades);
                // Marks the previously chosen trade when the popup is first built.
                adapter.setSelectedPosition(brandActivity.tradeSelector.selectedTradeIndex);
                adapter.setOnItemClickListener(new BrandTradeItemClick(brandActivity, adapter));
                tradeRecyclerView.setAdapter(adapter);
            }
            // A click while the popup is already showing leaves it as it is.
            if (!brandActivity.popupWindow.isShowing()) {
                // The up arrow shows while the popup is open; BrandPopupDismissListener switches
                // it back to the down arrow.
                brandActivity.downArrowImage.setImageResource(cn.rongcloud.im.R.mipmap.ic_up_arrow_3);
                PopupWindow popupWindow = brandActivity.popupWindow;
                View parentView = brandActivity.contentRoot;
                int tabHeight = DisplayUtils.dpToPx(50.0F);
                // The y offset lifts the popup above the navigation bar plus a 50dp tab strip; for
                // example, a 48px bar at 3x density gives 48 + 150 = 198px.
                popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, AppUtils.getNavigationBarHeight(brandActivity) + tabHeight);
                // When a keyword is set, it is passed to setBackgroundImageExcept for the popup's
                // list_layout with the v_divider id excluded. This happens on every opening, not
                // only when the popup is built.
                if (!TextUtils.isEmpty(brandActivity.keyword)) {
                    ArrayList<Integer> excludeIds = new ArrayList<>();
                    excludeIds.add(Integer.valueOf(io.rong.sight.R.id.v_divider));
                    ViewBackgroundHelper.setBackgroundImageExcept(brandActivity.popupWindow.getContentView().findViewById(R.id.list_layout), brandActivity.keyword, excludeIds);
                }
            }
        }
        // The filter appears only on the first tab.
        if (index == 0) {
            activity.searchHolderImage.setVisibility(View.VISIBLE);
        } else {
            activity.searchHolderImage.setVisibility(View.GONE);
        }
    }
}
