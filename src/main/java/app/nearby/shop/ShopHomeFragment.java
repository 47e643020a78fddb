package app.nearby.shop;

import app.base.BaseQuickRefreshAdapterFragment;
import app.common.JsonUtils;
import app.location.ItemHolder;
import app.shop.cart.HomePresenterRef;
import app.shop.cart.ItemClickListener;
import app.shop.cart.ShopHomePresenter;
import app.shop.home.binder.HomeBannerBinder;
import app.shop.home.binder.HomeCategoryBinder;
import app.shop.home.binder.HomeGlsProductBinder;
import app.shop.home.binder.HomeTopicBinder;
import app.shop.home.binder.HomeVipBinder;
import app.shop.observer.HelpViewModel;
import shop.ui.binder.HomeBannerTopicItem;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.home.BinderCategoryBean;
import com.garrario.module_shop.entity.home.HomeGlsProductBean;
import com.garrario.module_shop.entity.home.HomeTopicBean;
import com.garrario.module_shop.entity.home.HomeVipMemberBean;

import java.util.List;

/**
 * Tab 0 of the home screen: the shop home. A header with the mall title and the shop's own title
 * (brand text or logo, store name) above a list of banner, member, category, product-area and topic
 * rows. ShopHomePresenter loads the page and fills the views; this fragment only holds them.
 * The shop arrives as JSON in the arguments under "KEY_SHOP_PARAM".
 */
public class ShopHomeFragment extends BaseQuickRefreshAdapterFragment<HelpViewModel, Object> {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Built in onInitialized, before the list adapter exists, so initAdapter can hand the binders to
     * it.
     */
    public ShopHomePresenter contentLoader;
    public ShopParam shopParam;
    /**
     * 0 for a first load, 1 for a reload; setListData2 passes it on as the list's load status.
     */
    public int refreshFlag;

    public AppBarLayout appBarLayout;
    /**
     * The shop title: brand text or logo, and the store name.
     */
    public ItemHolder headerHolder;
    /**
     * The mall title: text, or the image in its place.
     */
    public TextView tvTitle;
    public ImageView titleImgView;

    @Override
    public int getLayoutResId() {
        return R.layout.shop_fragment_shop_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        this.shopParam = JsonUtils.fromJson(arguments.getString("KEY_SHOP_PARAM"), ShopParam.class);
    }

    /**
     * Runs from initEvents once the view model exists, before initViewsAfterCreate builds the list.
     */
    @Override
    public void onInitialized() {
        ShopHomePresenter presenter = new ShopHomePresenter(this);
        this.contentLoader = presenter;
        presenter.homeViewModel = viewModel;
        presenter.shopParam = shopParam;
        presenter.initData();
        // Any change of the user's info is synced to the chat service.
        observeEvent("user_info", UserInfoRefreshObserver.INSTANCE);
    }

    @Override
    public void setupTitleBar() {
        ImmersionBar.setTitleBar(this, findViewCompat(R.id.appbar));
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);
        // The rows are one fixed page, so only pull-to-refresh is used.
        refreshLayout.setEnableLoadMore(false);
        appBarLayout = (AppBarLayout) findViewCompat(R.id.appbar);
        tvTitle = (TextView) findViewCompat(R.id.tv_main_title);
        titleImgView = (ImageView) findViewCompat(R.id.main_title_img);
        headerHolder = new ItemHolder(findViewCompat(R.id.home_layout));
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Two columns; every home row spans both (the binders set full span).
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    /**
     * Registers one binder per row type and keeps them on the presenter, which styles them when the
     * home response arrives.
     */
    @Override
    public void initAdapter(BaseBinderAdapter adapter) {
        ShopHomePresenter presenter = contentLoader;
        presenter.adapter = adapter;
        presenter.bannerHolder = new HomeBannerBinder();
        presenter.memberHolder = new HomeVipBinder();
        presenter.memberHolder.listener = presenter;
        presenter.categoryHolder = new HomeCategoryBinder();
        presenter.headerHolder = new HomeGlsProductBinder();
        presenter.themeHolder = new HomeTopicBinder();
        presenter.themeHolder.listener = new HomePresenterRef(presenter);
        adapter.addItemBinder(HomeBannerTopicItem.class, presenter.bannerHolder);
        adapter.addItemBinder(HomeVipMemberBean.class, presenter.memberHolder);
        adapter.addItemBinder(BinderCategoryBean.class, presenter.categoryHolder);
        adapter.addItemBinder(HomeGlsProductBean.class, presenter.headerHolder);
        adapter.addItemBinder(HomeTopicBean.class, presenter.themeHolder);
        adapter.setOnItemClickListener(presenter);
        adapter.setOnItemChildClickListener(new ItemClickListener(presenter));
    }

    @Override
    public void lazyLoad() {
        contentLoader.loadData(false);
    }

    /**
     * Pull-to-refresh and retry reload the page with refreshFlag 1.
     */
    @Override
    public void reloadData() {
        contentLoader.loadData(true);
    }

    public void setListData2(List data) {
        statusController.setData(data, refreshFlag);
    }

    /**
     * Space below the last row, in pixels.
     */
    public void setBottomPadding(int bottom) {
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                recyclerView.getPaddingRight(), bottom);
    }

    /**
     * The store name.
     */
    public void showTitle(String title) {
        headerHolder.shopNameView.setText(title);
    }

    /**
     * The brand text, shown in place of the brand logo.
     */
    public void showSubtitle(String subtitle) {
        headerHolder.titleView.setText(subtitle);
        headerHolder.titleView.setVisibility(View.VISIBLE);
        headerHolder.iconView.setVisibility(View.GONE);
    }

    /**
     * true shows the mall title image, false its text.
     */
    public void setImageTitleVisible(boolean visible) {
        titleImgView.setVisibility(visible ? View.VISIBLE : View.GONE);
        tvTitle.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(cn.rongcloud.im.R.color.windowBackground).init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Banner videos stop when another tab is shown.
        if (hidden) {
            com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
        }
    }
}
