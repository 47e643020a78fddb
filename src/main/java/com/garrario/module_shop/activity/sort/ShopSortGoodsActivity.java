/*
 * Product list page routed at /shop/sort_search that shows one category's goods in a two-column
 * grid with pull-to-refresh and load-more. It starts from the injected category: its children, or
 * a single "全部" entry when it has none, fill the category popup, and three fixed ordering entries
 * fill the order popup; both popups share one PopupWindow and one adapter, switched by
 * selectedSortTab. Every load goes through loadGoods, which writes store, category, page and order
 * into the shared queryParams map, emits cached results before network ones and delivers them
 * through a new LiveData to SortGoodsResultObserver. Shop and category are saved to and restored
 * from the bundle as JSON.
 */
package com.garrario.module_shop.activity.sort;

import app.common.JsonUtils;
import com.garrario.module_publish.widget.dragtoplayout.Logger;
import app.offline.CacheRepository;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.ui.widget.DisplayUtils;
import app.ui.widget.ViewBackgroundHelper;
import app.shop.web.ShopParamHelper;
import app.shop.sort.callback.SortGoodsBackClickListener;
import app.shop.sort.callback.SortSearchClickListener;
import app.shop.sort.callback.SortGoodsItemClickListener;
import app.shop.sort.callback.SortGoodsResultObserver;
import app.shop.sort.callback.SortPopupDismissListener;
import app.shop.sort.callback.SortPopupItemClickListener;
import shop.sort.tree.SortCategoryAdapter;
import shop.sort.tree.SortGoodsAdapter;
import app.shop.request.CacheSaverSix;
import app.shop.request.SearchByCategoryType;
import app.shop.request.ShopRepository;
import app.shop.observer.CategorySearchObserver;
import app.shop.observer.CategoryViewModel;
import player.core.BackPressHandler;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.resource.util.ResourceUtils;
import app.util.CommonHelper;
import io.reactivex.Flowable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.sort.TypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分类搜索
 */
@Route(path = "/shop/sort_search")
public class ShopSortGoodsActivity extends BaseMvpFragment<CategoryViewModel> implements View.OnClickListener, OnRefreshLoadMoreListener {

    /**
     * One map is reused for every request, so keys written by an earlier load stay in it until
     * they are overwritten.
     */
    public final HashMap<String, Object> queryParams = new HashMap<>();//获取商品列表的请求参数
    /**
     * initData dereferences this without a check, so it must be set by injection or restore before
     * initData runs.
     */
    @Autowired(name = "mSortBean")
    public TypeBean mIncomeLv2TypeBean;

    public SmartRefreshLayout refreshLayout;
    public GridLayoutManager gridLayoutManager;

    public SortGoodsAdapter goodsAdapter;
    public SortCategoryAdapter sortsAdapter;
    public RecyclerView goodsRecyclerView;
    public RecyclerView sortsRecyclerView;

    public TextView orderTextView;
    public TextView sumUpTextView;
    public LinearLayout sortsHeaderLayout;
    public LinearLayout sortsContainerLayout;
    public LinearLayout ordersHeaderLayout;
    public ImageView sortsArrowImage;
    public ImageView ordersArrowImage;

    /**
     * Final and filled by addAll in initData, so calling initData a second time would append the
     * three entries again.
     */
    public final List<TypeBean> sortTypes = new ArrayList<>();
    public TypeBean currentCategory;
    /**
     * Holds either the parent's own child list (the same object) or a new one-entry list that
     * initData also sets back on the parent.
     */
    public List<TypeBean> sortList = new ArrayList<>();
    public TypeBean parentCategory;

    /**
     * Sent as "orderBy" on every request; 0 is also the id of the first entry getSortTypeList
     * returns.
     */
    public int orderBy = 0;
    /**
     * The store a brand page sends with the route; when none is sent, the current shop's.
     */
    @Autowired(name = "mShopParam")
    public ShopParam shopParam;
    public View blankView;
    public PopupWindow sortPopupWindow;
    public View footerView;

    @Override
    public int getTitleBarLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.shop_title_2;
    }

    @Override
    public void initStatusBar(View titleBarView) {
        super.initStatusBar(titleBarView);
        // The back arrow sits in the title bar chosen by getTitleBarLayoutId, so it is looked up
        // after the superclass has set that bar up.
        findViewById(cn.rongcloud.im.R.id.iv_left_back).setOnClickListener(new SortGoodsBackClickListener(this));
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.shop_activity_sort_search_scroll;
    }


    @Override
    public void initContentView(Bundle savedInstanceState) {
        /*
         *重新加载
         */
        if (mStatusView != null) {
            // The retry listener is built with this page, and onInitData reloads page one.
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }

        // A value sent with the route or restored from saved state wins; otherwise it is read from ShopParamHelper.
        if (shopParam == null) {
            shopParam = ShopParamHelper.loadShopParam();
        }
        // Runs after the fallback above, so shopParam has had its chance to be filled by then.
        setupShopTitleFromLocal();
        findViewById(com.pribevel.yunzhiniao.R.id.textview_search).setOnClickListener(new SortSearchClickListener(this));

        sortsArrowImage = findViewById(com.pribevel.yunzhiniao.R.id.imageView_arrow_sorts);
        ordersArrowImage = findViewById(com.pribevel.yunzhiniao.R.id.imageView_arrow_orders);

        sumUpTextView = findViewById(com.pribevel.yunzhiniao.R.id.tv_sum_up);
        orderTextView = findViewById(com.pribevel.yunzhiniao.R.id.tv_order);
        sortsContainerLayout = findViewById(com.pribevel.yunzhiniao.R.id.relativeLayout_sorts);

        sortsHeaderLayout = findViewById(com.pribevel.yunzhiniao.R.id.linearLayout_sorts_header);
        // Both headers send their clicks to onClick, which tells them apart by view id.
        sortsHeaderLayout.setOnClickListener(this);

        ordersHeaderLayout = findViewById(com.pribevel.yunzhiniao.R.id.linearLayout_orders_header);
        ordersHeaderLayout.setOnClickListener(this);

        refreshLayout = findViewById(com.pribevel.yunzhiniao.R.id.smartRefreshLayout);
        refreshLayout.setEnableLoadMore(true);

        // 刷新与加载更多都交给当前页面处理
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // Creates goodsAdapter, which onLoadMore checks before asking for another page.
        initGoodsList();


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The same object as the injected bean, not a copy, so setList below also changes the
        // injected bean.
        parentCategory = mIncomeLv2TypeBean;
        //解析子类
        List<TypeBean> sons = parentCategory.getList();
        // When the category has no children (as ViewBackgroundHelper.isEmpty judges it), a single
        // entry stands in for the whole category.
        if (!ViewBackgroundHelper.isEmpty(sons)) {
            sortList = sons;
        } else {
            //添加"全部" 返回全部类型
            TypeBean type = new TypeBean();
            // For example, a parent named "Phones" with id 12 gives one entry "全部Phones" with id
            // 12, so choosing it queries the parent's own id.
            type.setCategoryName("全部" + parentCategory.getCategoryName());
            type.setId(parentCategory.getId());
            //返回的实体就是全部
            sortList = new ArrayList<>();
            sortList.add(type);
            //刷新状态
            parentCategory.setList(sortList);
        }

        //解析排序
        sortTypes.addAll(getSortTypeList());
        // get(0) depends on getSortTypeList always returning its three entries; the first one is
        // the ordering shown at start.
        orderTextView.setText(truncateTitle(sortTypes.get(0).getCategoryName()));
        sumUpTextView.setText(truncateTitle(parentCategory.getCategoryName()));

        // The first load therefore queries the parent category's id rather than one of its
        // children.
        currentCategory = parentCategory;

        resetPageAndLoad();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshEvent) {
        // Requests use pageSize 10, so fewer than 10 items means the first page was not full; for
        // example, 7 items ends load-more at once. Otherwise loadState rises by one, so from 1 the
        // next request asks for page 2.
        if (goodsAdapter == null || goodsAdapter.getData().size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        initialPage = 2;
        loadState = ++loadState;
        Logger.e("loadMoreData " + loadState);
        loadGoods();
    }

    @Override
    public void onRefresh(RefreshLayout refreshEvent) {
        // Refresh sets initialPage back to 1, and resetPageAndLoad asks for page 1 again.
        initialPage = 1;
        resetPageAndLoad();
    }

    /**
     * 重新加载
     */
    @Override
    public void onInitData() {
        resetPageAndLoad();
    }

    /**
     * 显示分类对应的商品
     * 切换分类时重新加载数据
     */
    public final void resetPageAndLoad() {
        // Page 1 makes isLoadMore false in loadGoods, so CategorySearchObserver receives true for
        // its flag.
        loadState = 1;
        Logger.e("loadMoreData " + loadState);
        loadGoods();
    }

    /**
     * 加载商品
     */
    public final void loadGoods() {
        // Nothing is requested until initData has set currentCategory.
        if (currentCategory == null)
            return;
        BackPressHandler.cancel();
        queryParams.put("keyword", "");
        // A store without an id is sent as "-1"; a null shopParam would throw here.
        queryParams.put("storeId", shopParam.getStoreId() == null ? "-1" : shopParam.getStoreId());
        queryParams.put("productCategoryId", currentCategory.getId());
        queryParams.put("pageIndex", loadState);
        queryParams.put("orderBy", orderBy);
        HashMap<String, Object> params = queryParams;
        boolean isLoadMore = loadState != 1;
        MutableLiveData data = new MutableLiveData<>();
        ShopRepository repository = viewModel.repository;
        // Must match the threshold of 10 in onLoadMore; change the two together.
        params.put("pageSize", 10);
        // 缓存键由接口路径和请求参数组成，先读缓存再请求网络
        String cacheKey = CommonHelper.appendParams(params, new StringBuilder().append("/yzn/mallplus/app/v2/product/pageList"));
        // Because the cache key includes the request parameters, each page, category and ordering
        // has its own cache entry. CacheSaverSix saves the network result under that key, and
        // distinct on toString drops a network result identical to the cached one.
        Flowable stream = Flowable.concat(CacheRepository.readCache(cacheKey, new SearchByCategoryType(repository).getType()),
                CommonHelper.applySchedulers(repository.shopApi.searchProductsByCategory(params)).map(new CacheSaverSix(cacheKey)))
                .distinct(Object::toString);
        // The flag passed is true only for page 1.
        CategorySearchObserver observer = new CategorySearchObserver(viewModel, 0, viewModel.self, !isLoadMore, data);
        stream.subscribe(observer);
        viewModel.addDisposable(observer);
        // A new LiveData and observer pair per load, observed for this page's lifecycle, so each
        // load's results arrive only through its own data.
        data.observe(this, new SortGoodsResultObserver(this));
    }

    /**
     * 初始化商品列表
     */
    public final void initGoodsList() {
        //商品
        goodsRecyclerView = (RecyclerView) findViewById(io.rong.recognizer.R.id.recyclerView);
        // Two columns, so products sit in pairs on each row.
        gridLayoutManager = new GridLayoutManager(this, 2);
        goodsRecyclerView.setLayoutManager(gridLayoutManager);
        goodsAdapter = new SortGoodsAdapter();
        goodsAdapter.setOnItemClickListener(new SortGoodsItemClickListener(this));
        goodsRecyclerView.setAdapter(goodsAdapter);
    }

    /**
     * 0 最新商品
     * 1 价格降序
     * 2 价格升序
     */
    private List<TypeBean> getSortTypeList() {
        // Ids 0, 1 and 2 follow list order, and the names come from string resources.
        List<TypeBean> toBeen = new ArrayList<>();
        TypeBean bean2 = new TypeBean();
        Context context = DisplayUtils.appContext;
        bean2.setCategoryName(ResourceUtils.getString(com.pribevel.yunzhiniao.R.string.shop_newest_goods));
        bean2.setId(0);
        toBeen.add(bean2);

        TypeBean bean1 = new TypeBean();
        bean1.setCategoryName(ResourceUtils.getString(com.pribevel.yunzhiniao.R.string.shop_price_desc));
        bean1.setId(1);
        toBeen.add(bean1);

        TypeBean bean = new TypeBean();
        bean.setCategoryName(ResourceUtils.getString(com.pribevel.yunzhiniao.R.string.shop_price_asc));
        bean.setId(2);
        toBeen.add(bean);

        return toBeen;
    }

    /**
     * 显示分类
     */
    public final void showSortPopup(int type) {
        // Records which list the popup shows: 0 for categories, any other value for orderings; the
        // matching header arrow and text are highlighted.
        selectedSortTab = type;
        if (type == 0) {
            sortsArrowImage.setImageResource(cn.rongcloud.im.R.mipmap.ic_up_arrow_3);
            sortsHeaderLayout.setBackgroundResource(cn.rongcloud.im.R.drawable.shop_rectangle_0);
            sumUpTextView.setTextColor(DisplayUtils.getColorCompat(cn.rongcloud.im.R.color.black));
            sumUpTextView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            ordersArrowImage.setImageResource(cn.rongcloud.im.R.mipmap.ic_up_arrow_3);
            orderTextView.setTextColor(DisplayUtils.getColorCompat(cn.rongcloud.im.R.color.black));
            orderTextView.setTypeface(Typeface.DEFAULT_BOLD);
        }

        // The popup is built on the first show and reused afterwards; the true argument makes it
        // focusable.
        if (sortPopupWindow == null) {
            View layout = LayoutInflater.from(this).inflate(com.pribevel.yunzhiniao.R.layout.shop_pop_sorts, null);
            sortPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            sortPopupWindow.setOnDismissListener(new SortPopupDismissListener(this));
            sortsRecyclerView = (RecyclerView) layout.findViewById(com.pribevel.yunzhiniao.R.id.recyclerView_sorts);
            // The blank area of the popup sends its click to onClick, which dismisses the popup.
            layout.findViewById(com.pribevel.yunzhiniao.R.id.view_blank).setOnClickListener(this);
            sortsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        }

        // sortsRecyclerView exists by now because the popup block above always runs first on the
        // first call.
        if (sortsAdapter == null) {
            sortsAdapter = new SortCategoryAdapter();
            sortsAdapter.setOnItemClickListener(new SortPopupItemClickListener(this));
            sortsRecyclerView.setAdapter(sortsAdapter);
        }

        // One adapter serves both tabs; setNewData swaps in the list for the chosen tab.
        List<TypeBean> datas = (type == 0) ? sortList : sortTypes;
        sortsAdapter.setNewData(datas);

        // Showing is skipped when the popup is already open, so switching tabs only swaps the
        // data.
        if (!sortPopupWindow.isShowing()) {
            sortPopupWindow.showAsDropDown(sortsContainerLayout);
        }
    }

    public int selectedSortTab = 0;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.pribevel.yunzhiniao.R.id.linearLayout_sorts_header) {
            // The category popup is not opened while there are no categories; the order header has
            // no such check.
            if (sortList == null || sortList.size() == 0) {
                return;
            }
            // Because both headers share one popup, a click on either header while it is open only
            // dismisses it, whichever tab it shows.
            if (sortPopupWindow != null && sortPopupWindow.isShowing()) {
                sortPopupWindow.dismiss();
            } else {
                showSortPopup(0);
            }
        } else if (id == com.pribevel.yunzhiniao.R.id.linearLayout_orders_header) {
            if (sortPopupWindow != null && sortPopupWindow.isShowing()) {
                sortPopupWindow.dismiss();
            } else {
                showSortPopup(1);
            }
        } else if (id == com.pribevel.yunzhiniao.R.id.view_blank) {
            // view_blank exists only inside the popup layout, so sortPopupWindow has already been
            // created when this is clicked.
            sortPopupWindow.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // The popup is dismissed before the page is torn down, while its anchor view still exists.
        if (sortPopupWindow != null && sortPopupWindow.isShowing()) {
            sortPopupWindow.dismiss();
        }

        BackPressHandler.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        BackPressHandler.cancel();
    }

    /**
     * The superclass method is not called, so the bundle holds only the keys written here.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {

        //在页面跳转时进行数据恢复
        outState.putString("mShopParam", JsonUtils.toJson(shopParam));
        // The keys must match those read in restoreSavedData. The shop param saved here is the
        // field's, the store the list shows.
        if (mIncomeLv2TypeBean != null) {
            // restoreSavedData reads this same key, "mIncomeLv2TypeBean", rather than the route
            // key "mSortBean".
            outState.putString("mIncomeLv2TypeBean", JsonUtils.toJson(mIncomeLv2TypeBean));
        }

    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // Restored values replace whatever the injector set, for both the shop and the category.
        shopParam = JsonUtils.fromJson(savedInstanceState.getString("mShopParam"), ShopParam.class);
        mIncomeLv2TypeBean = JsonUtils.fromJson(savedInstanceState.getString("mIncomeLv2TypeBean"), TypeBean.class);

    }

    /**
     * Cuts titles longer than 6 characters to their first 6 plus "...", for example "ABCDEFGHIJ"
     * to "ABCDEF..."; titles of 6 or fewer characters are returned unchanged, and null or empty
     * titles become "".
     */
    public final String truncateTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        return title.length() > 6 ? (title.substring(0, 6) + "...") : title;
    }


}
