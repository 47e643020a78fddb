/*
 * Shows a header image above a three-column trade category grid, loaded through a JoinOrgState
 * holder. initViewsAfterCreate finds both views, loads the image and sizes the grid. It then gives
 * the holder this fragment's view model and observes getTrades("1") with a TradeListObserver.
 * Last, it installs a BrandCategoryGridAdapter whose clicks go to a TradeItemClickListener.
 * reloadData repeats only the observe step, so it depends on the holder built in
 * initViewsAfterCreate.
 */
package app.home.brand;

import app.attrs.AppUtils;
import app.image.ImageLoader;
import app.base.BaseStatusFragment;
import app.ui.widget.DisplayUtils;
import app.home.org.BrandCategoryGridAdapter;
import app.enterprise.join.JoinOrgState;
import app.enterprise.join.TradeItemClickListener;
import app.enterprise.join.TradeListObserver;
import app.home.vm.enterprise.BrandEnterpriseViewModel;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_home.entity.enterprise.PostParam;

public class BrandCategoryFragment extends BaseStatusFragment<BrandEnterpriseViewModel> {

    public String imageUrl;

    public int pageIndex = 1;

    public RecyclerView categoryList;

    public ImageView categoryImage;

    public JoinOrgState presenter3;

    @Override
    public int getStatusLayoutResId() {
        return com.pribevel.yunzhiniao.R.layout.activity_brand_category;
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

        categoryList = (RecyclerView) findViewCompat(com.pribevel.yunzhiniao.R.id.rv_brand);
        categoryImage = (ImageView) findViewCompat(com.pribevel.yunzhiniao.R.id.brand_category_img);
        // A null or empty imageUrl skips loading and leaves the image view as laid out; imageUrl
        // has to be set before the view is created to have any effect.
        if (!TextUtils.isEmpty(imageUrl)) {
            // Any URL containing ".gif" anywhere, even inside a query string, goes to loadImage;
            // every other URL uses loadImageSimple.
            if (imageUrl.contains(".gif")) {
                ImageLoader.getInstance().loadImage(getContext(), imageUrl,
                    categoryImage);
            } else {
                ImageLoader.getInstance().loadImageSimple(getContext(), imageUrl,
                    categoryImage);
            }
        }
        RecyclerView.LayoutManager layoutManager =
            new StaggeredGridLayoutManager(3, 1);
        layoutManager.setItemPrefetchEnabled(false);
        categoryList.setLayoutManager(layoutManager);
        // The cast requires the list's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams =
            (LinearLayout.LayoutParams) categoryList.getLayoutParams();

        // Integer division truncates: with sCounter 1080 and dpToPx(140) returning 420, itemHeight
        // is (1080 - 420) / 3 = 220, and the height below becomes 220 * 4 + dpToPx(80) = 880 + 240
        // = 1120 px at that density.
        int itemHeight = (AppUtils.sCounter - DisplayUtils.dpToPx(140)) / 3;
        layoutParams.height = itemHeight * 4 + DisplayUtils.dpToPx(80);
        categoryList.setLayoutParams(layoutParams);
        presenter3 = new JoinOrgState(this);
        JoinOrgState presenter = presenter3;
        // The holder reads trades through listAdapter, which is this fragment's view model, so it
        // must be assigned before getTrades is called below.
        presenter.listAdapter = viewModel;
        (presenter.postParam = new PostParam()).setPageSize(15);
        presenter.listAdapter.getTrades("1").observe(presenter.host, new TradeListObserver(presenter));
        BrandCategoryGridAdapter gridAdapter = presenter.tradeAdapter = new BrandCategoryGridAdapter();
        presenter.host.categoryList.setAdapter(gridAdapter);
        // itemAdapter is the same object as gridAdapter, typed as BaseQuickAdapter so the click
        // listener can be attached.
        com.chad.library.adapter.base.BaseQuickAdapter itemAdapter = presenter.tradeAdapter;
        itemAdapter.setOnItemClickListener(new TradeItemClickListener(presenter));
        presenter.host.categoryList.setAdapter(itemAdapter);
    }

    @Override
    public void reloadData() {
        // Adds another TradeListObserver on each reload; presenter3 is only set in
        // initViewsAfterCreate, so calling this earlier throws NullPointerException.
        JoinOrgState presenter = presenter3;
        presenter.listAdapter.getTrades("1").observe(presenter.host, new TradeListObserver(presenter));
    }
}
