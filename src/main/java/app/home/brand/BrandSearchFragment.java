/*
 * Shows paged search results as a three-column grid of SearchItemBean rows and opens a shop when
 * an item's child view is clicked. A BrandFragmentPresenter, created in initViewsAfterCreate,
 * holds this fragment's adapter, the view model, the brand type and a PostParam starting at page 1
 * with 15 items. The presenter runs the first search and every later page load. searchMode 0 is
 * the default search; other values change the top padding, the pendingReset flag, the empty-state
 * text and whether loadPageData follows a load. The content, loading and empty-state hooks reach
 * the base class only when presenter4.checkEmpty() is true.
 */
package app.home.brand;

import app.attrs.AppUtils;
import app.base.BaseQuickRefreshStatusFragment;
import app.ui.widget.DisplayUtils;
import app.shop.web.ShopParamHelper;
import app.home.org.SearchOrgAdapter;
import app.enterprise.join.BooleanCallback;
import app.enterprise.join.BrandFragmentPresenter;
import app.enterprise.join.BrandSearchObserver;
import app.enterprise.join.LoadingDismissObserver;
import app.home.vm.enterprise.BrandEnterpriseViewModel;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.garrario.module_base.entity.SearchItemBean;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.view.widget.MultipleStatusView;
import com.garrario.module_home.entity.enterprise.PostParam;

import java.util.Objects;

public class BrandSearchFragment extends BaseQuickRefreshStatusFragment<BrandEnterpriseViewModel, SearchItemBean> {

    /**
     * Copied into the presenter and sent as postParam's brand type string during
     * initViewsAfterCreate; changes made afterwards do not reach the presenter.
     */
    public int brandType = 1;

    /**
     * 0 selects the default search; any other value is the non-default mode.
     */
    public int searchMode = 0;


    public BrandFragmentPresenter presenter4;

    public StaggeredGridLayoutManager layoutManager;

    public LinearLayout noMoreView;

    @Override
    public int getWindowBackgroundColor() {
        return getResources().getColor(R.color.windowBackground);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        (layoutManager = new StaggeredGridLayoutManager(
            3, 1)).setItemPrefetchEnabled(false);
        int left = DisplayUtils.dpToPx(10.0F);
        int right = DisplayUtils.dpToPx(10.0F);
        // Only the default search gets a 15 dp top inset; both sides get 10 dp and the bottom gets
        // none.
        int top = isDefaultSearch() ? DisplayUtils.dpToPx(15.0F) : 0;
        recyclerView.setPadding(left, top, right, 0);
        return layoutManager;
    }

    @Override
    public void onLoadMoreData() {
        BrandFragmentPresenter presenter = presenter4;
        // Advances the page before loading, for example from 1 to 2; the index lives in the
        // presenter's postParam, which reloadData sets back to 1.
        int nextPage = presenter.postParam.getPageIndex() + 1;
        presenter.postParam.setPageIndex(nextPage);
        presenter.loadRecords();
        if (isDefaultSearch()) {
            loadPageData();
        }
    }

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter<SearchItemBean,
        BaseViewHolder> createAdapter() {
        return new SearchOrgAdapter();
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter,
                                 View view,
                                 int position) {
        // Reads from presenter4.adapter, which initViewsAfterCreate sets to this fragment's own
        // adapter.
        SearchItemBean bean = presenter4.adapter.getData().get(position);
        // Null entries and entries whose id is -1 are ignored, so no shop opens for them.
        if (bean != null && -1L != bean.getId()) {
            ShopParam param = new ShopParam();
            param.setPrivateDomainJson(bean.getPrivateDomain());
            // The private domain JSON is applied before the brand fields are set, and
            // getShopPrivateDomain is read only after this call.
            ShopParamHelper.applyPrivateDomain(param);
            param.setBrandId(String.valueOf(bean.getId()));
            param.setBrandName(bean.getBrandName());
            param.setOrgId(bean.getOrgId());
            AppUtils.saveShopPrivateDomain(param.getShopPrivateDomain());
            AppUtils.openShop(param);
        }
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);

        // The presenter's fields are filled before loadPageData runs through created.view;
        // pendingReset is true only in the non-default mode.
        BrandFragmentPresenter created = new BrandFragmentPresenter(this);
        presenter4 = created;
        created.adapter = adapter;
        created.brandType = brandType;
        created.repository = viewModel;
        created.headerHolder = null;
        created.pendingReset = !isDefaultSearch();
        created.view.loadPageData();
        BrandFragmentPresenter presenter = presenter4;
        (presenter.postParam = new PostParam()).setBrandType(String.valueOf(presenter.brandType));
        presenter.postParam.setPageIndex(1);
        presenter.postParam.setPageSize(15);
        // A stored trade id replaces the presenter's bizType; an empty or missing one keeps the
        // current value, and updateBizType receives the result either way.
        String tradeId = com.blankj.utilcode.util.SPUtils.getInstance().getString("enterprise_search_trade_id", "");
        if (!TextUtils.isEmpty(tradeId)) {
            presenter.bizType = tradeId;
        }
        presenter.updateBizType(presenter.bizType);
        // Both the trade-refresh subscription and the loading-dialog subscription are handed the
        // same presenter.
        presenter.view.observeEvent("refresh_enterprise_by_trade", new BrandSearchObserver(presenter));
        presenter.view.observeEvent("close_loading_dialog", new LoadingDismissObserver(presenter));

        //搜索
        presenter.search("");

        // On every scroll, tells the presenter's headerHolder whether the list can still scroll up
        // (false at the top); headerHolder is null after initViewsAfterCreate, so nothing is
        // reported until it is assigned.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                BrandFragmentPresenter current = BrandSearchFragment.this.presenter4;
                if (current != null) {
                    boolean canScrollUp = recyclerView.canScrollVertically(-1);
                    BooleanCallback callback = current.headerHolder;
                    if (callback != null) {
                        callback.onResult(canScrollUp);
                    }
                }
            }
        });
        // A transparent footer, with the window background color passed through setPrimaryColors().
        ClassicsFooter footer = new ClassicsFooter(getContext());
        footer.setBackgroundColor(Color.TRANSPARENT);
        footer.setPrimaryColors(getResources().getColor(R.color.windowBackground));
        refreshLayout.setRefreshFooter(footer);
        loadPageData();
    }

    @Override
    public void reloadData() {
        BrandFragmentPresenter presenter = presenter4;
        // Restarts from page 1 before loading.
        presenter.postParam.setPageIndex(1);
        presenter.loadRecords();
        if (isDefaultSearch()) {
            loadPageData();
        }
    }

    public void loadPageData() {
    }

    @Override
    public void onContent() {
        // Base content, loading and empty-state handling run only when presenter4.checkEmpty()
        // returns true; otherwise the call is dropped.
        if (presenter4.checkEmpty()) {
            super.onContent();
        }
    }

    @Override
    public void showContent() {
        if (presenter4.checkEmpty()) {
            MultipleStatusView statusView = getStatusView();
            String msg;
            // The non-default mode says nothing was found; the default search shows the
            // load-failed text.
            if (!isDefaultSearch()) {
                msg = getString(R.string.content_not_find_exist);
            } else {
                msg = com.blankj.utilcode.util.StringUtils.getString(R.string.msg_load_failed, null);
            }
            // The empty view is shown first so that emptyView can be looked up; requireNonNull
            // throws NullPointerException with its message if that view or the hint TextView is
            // missing.
            statusView.showEmpty();
            View emptyView = statusView.emptyView;
            Objects.requireNonNull(emptyView, "Target view is null.");
            TextView hintView = (TextView) emptyView.findViewById(R.id.status_hint_content);
            Objects.requireNonNull(hintView, "Not find the view ID `status_hint_content`");
            hintView.setText(msg);
            super.showContent();
        }
    }


    @Override
    public void onLoading() {
        if (presenter4.checkEmpty()) {
            super.onLoading();
        }
    }

    @Override
    public void onError() {
        // Posts true to "NO_CONTENT" before the toast and the base error handling, so bus
        // listeners hear about every error.
        LiveEventBus.get("NO_CONTENT").post(Boolean.TRUE);
        ToastUtils.showShort(R.string.msg_net_err);
        super.onError();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final boolean isDefaultSearch() {
        return searchMode == 0;
    }
}
