/*
 * Shows a single-column category list beside a three-column brand grid, both driven by one
 * TradeListPresenter. initViewsAfterCreate gives the presenter the view model, a brand type and a
 * page size of 15, observes getTrades("1") with an OrgListObserver, and hands it both adapters
 * with their click listeners. Later refreshes come from reloadData and from "REFRESH_BRAND" bus
 * events, which KeywordObserver turns into a new bizType followed by loadTrades.
 */
package app.home.brand;

import app.attrs.AppUtils;
import app.base.BaseStatusFragment;
import app.ui.widget.DisplayUtils;
import app.home.org.BrandCategoryAdapter;
import app.home.org.SearchOrgGridAdapter;
import app.enterprise.join.BrandItemClickListener;
import app.enterprise.join.OrgListObserver;
import app.enterprise.join.TradeItemClickListener2;
import app.enterprise.join.TradeListPresenter;
import app.home.vm.enterprise.BrandEnterpriseViewModel;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_home.entity.enterprise.PostParam;

public class BrandFragment extends BaseStatusFragment<BrandEnterpriseViewModel> {

    public int pageIndex = 1;

    public RecyclerView categoryList, brandList;

    public TradeListPresenter presenter5;

    @Override
    public int getStatusLayoutResId() {
        return com.pribevel.yunzhiniao.R.layout.activity_brand_frg_2;
    }

    @Override
    public void showContent() {
        super.showContent();
    }

    public void showEmpty() {
        getStatusView().showEmpty();
    }

    @Override
    public void onLoading() {
        super.onLoading();
    }

    @Override
    public void onContent() {
        super.onContent();
    }

    @Override
    public void onError() {
        // A network-error toast is shown every time the error state is entered.
        ToastUtils.showShort(R.string.msg_net_err);
        super.onError();
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);

        categoryList = (RecyclerView) findViewCompat(com.pribevel.yunzhiniao.R.id.rv_category);
        brandList = (RecyclerView) findViewCompat(com.pribevel.yunzhiniao.R.id.rv_brand);
        RecyclerView.LayoutManager layoutManager =
            new StaggeredGridLayoutManager(1, 1);
        layoutManager.setItemPrefetchEnabled(false);
        categoryList.setLayoutManager(layoutManager);
        RecyclerView.LayoutManager layoutManager2 =
            new StaggeredGridLayoutManager(3, 1);
        layoutManager2.setItemPrefetchEnabled(false);
        brandList.setLayoutManager(layoutManager2);
        // The cast requires the brand list's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams =
            (LinearLayout.LayoutParams) brandList.getLayoutParams();


        // Four rows of itemHeight plus 80 dp; with sCounter 1080 and 420 px for 140 dp, each row
        // is (1080 - 420) / 3 = 220 px and the height is 880 px plus dpToPx(80).
        int itemHeight = (AppUtils.sCounter - DisplayUtils.dpToPx(140)) / 3;
        layoutParams.height = itemHeight * 4 + DisplayUtils.dpToPx(80);
        brandList.setLayoutParams(layoutParams);
        presenter5 = new TradeListPresenter(this);
        TradeListPresenter presenter = presenter5;
        // brandType copies pageIndex, which is 1 unless it is changed before the view is created.
        presenter.brandType = pageIndex;
        presenter.repository = viewModel;
        (presenter.postParam = new PostParam()).setPageSize(15);
        presenter.repository.getTrades("1").observe(presenter.view, new OrgListObserver(presenter));
        BrandCategoryAdapter categoryAdapter = presenter.tradeAdapter = new BrandCategoryAdapter();
        presenter.view.categoryList.setAdapter(categoryAdapter);
        com.chad.library.adapter.base.BaseQuickAdapter itemAdapter = presenter.tradeAdapter;
        itemAdapter.setOnItemClickListener(new TradeItemClickListener2(presenter));
        // itemAdapter is categoryAdapter itself, cast to BaseQuickAdapter so the click listener
        // can be attached.
        presenter.view.categoryList.setAdapter(itemAdapter);
        SearchOrgGridAdapter brandAdapter = new SearchOrgGridAdapter();
        // The brand grid adapter is kept on the presenter as recordAdapter, next to the category
        // adapter kept as tradeAdapter.
        presenter.recordAdapter = brandAdapter;
        brandAdapter.setOnItemClickListener(new BrandItemClickListener(presenter));
        presenter.view.brandList.setAdapter(brandAdapter);
        // The observer is bound to this fragment's lifecycle and reacts only to non-empty String
        // payloads.
        LiveEventBus.get("REFRESH_BRAND").observe(this, new KeywordObserver(this));
    }

    @Override
    public void reloadData() {
        // Needs presenter5 from initViewsAfterCreate; reloads with whatever bizType and postParam
        // the presenter currently holds.
        presenter5.loadTrades();
    }
}
