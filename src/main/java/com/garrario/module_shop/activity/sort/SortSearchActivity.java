/*
 * Shows a store's products for one category in a two-column grid, with a category picker and an
 * order picker that open in a drop-down PopupWindow. initData takes the starting category and its
 * sibling categories from the injected parameter and requests page 1. Each response goes through
 * showSearchResult, which builds the adapter and a header copy of the filter bar on first use and
 * appends later pages. Paging is driven by the NestedScrollView reaching its bottom rather than by
 * the refresh layout. Pull-to-refresh and any picker selection restart from page 1 through
 * reloadData, and the fields page, haveMore, isLoadingMore, currentSort and orderBy decide what
 * the next request asks for.
 */
package com.garrario.module_shop.activity.sort;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.ShopParameterUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.binder.home.ShopFootBinder;
import com.garrario.module_shop.adapter.sort.SortSearchAdapter;
import com.garrario.module_shop.adapter.sort.SortSearchMultiEntity;
import com.garrario.module_shop.adapter.sort.SortsListAdapter;
import com.garrario.module_shop.entity.param.SortSearchParam;
import com.garrario.module_shop.entity.sort.FirstSortBean;
import com.garrario.module_shop.entity.sort.SearchByCategoryResultBean;
import com.garrario.module_shop.entity.sort.SortGoodBean;
import com.garrario.module_shop.entity.sort.SortGoodListBean;
import com.garrario.module_shop.vm.ShopMainViewModel;
import com.garrario.module_shop.vm.SortViewModel;
import com.xuexiang.xui.adapter.recyclerview.GridDividerItemDecoration;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Opened through the /shop/sort_search route. initData relies on parameter already holding a
 * SortSearchParam with a non-null sort bean, and on the views bound in initContentView.
 */
@Route(path = "/shop/sort_search")
public class SortSearchActivity extends AbsLifecycleActivity<SortViewModel> implements OnRefreshLoadMoreListener, View.OnClickListener {
    private AppBarLayout sort_app_bar;
    private SmartRefreshLayout smartRefreshLayout;
    private View viewLine;
    private NestedScrollView nestedScrollView;
    private TextView textViewSort;
    private TextView textViewOrder;
    /**
     * Filter bar pinned over the list. onScrollChanged shows or hides it, and a picker selection
     * hides it.
     */
    private LinearLayout relativeLayoutSorts;
    private LinearLayout linearLayoutSorts;
    private LinearLayout linearLayoutOrders;
    private LinearLayout linearLayoutOrdersHeader;
    private LinearLayout linearLayoutSortsHeader;
    /**
     * Created by the first showPop and reused for both pickers; only its adapter changes between
     * the category list and the order list.
     */
    private PopupWindow pop;
    private View contentView;
    private RecyclerView recyclerView;
    private RecyclerView recyclerViewSorts;
    private TextView textViewSortName;
    private TextView textViewSortDes;
    private ImageView imageViewSortPic;
    private ImageView imageViewSortArrow;
    private ImageView imageViewOrderArrow;

    private ImageView imageViewArrowOrdersHeader;
    private ImageView imageViewArrowSortsHeader;
    private TextView tvSalesHeader;
    private TextView tvSumUpHeader;

    /**
     * Request parameters shared across requests; requestData overwrites every key before each
     * call.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Passed as the type of every SortSearchMultiEntity built in showSearchResult and not changed
     * anywhere here.
     */
    private int mode = 1;

    private FirstSortBean currentSort;
    private int popType = 0; // 0 筛选分类  1 排序
    private List<FirstSortBean> popDataList1 = new ArrayList<>();//筛选分类
    private List<FirstSortBean> popDataList2 = new ArrayList<>();//排序
    /**
     * Id of the chosen order option, 0, 1 or 2 as set up in popDataList2, sent as orderBy in each
     * request.
     */
    private int orderBy = 0;

    @Autowired
    SortSearchParam parameter;

    /**
     * Cleared when a page returns fewer than 10 items, which stops scroll-triggered paging until
     * reloadData sets it again.
     */
    private boolean haveMore = true;
    /**
     * Set while a scroll-triggered page is pending, so further scroll callbacks do not request again.
     */
    private boolean isLoadingMore = false;
    /**
     * One-based page index sent as pageIndex; page 1 makes showSearchResult set the adapter and
     * show the loading footer again.
     */
    private int page = 1;
    private SortSearchAdapter mSearchAdapter;
    /**
     * The two footers alternate: the loading row shows while more pages may come, and footView
     * (the store footer) shows once the last page has arrived.
     */
    private LinearLayout loadMoreFooterLinearLayout;
    private View footView;

    @Override
    protected int titleBarLayoutId() {
        return R.layout.shop_title_2;
    }

    @Override
    protected void initStatusBar(View topView) {
        super.initStatusBar(topView);
        findViewById(R.id.iv_left_back).setOnClickListener(this::onBackClick);
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.base_empty_shop;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.shop_activity_sort_search_scroll;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        sort_app_bar = findViewById(R.id.sort_app_bar);
        imageViewSortArrow = findViewById(R.id.imageView_arrow_sorts);
        imageViewOrderArrow = findViewById(R.id.imageView_arrow_orders);
        textViewSortName = findViewById(R.id.textView_sort_name);
        textViewSortDes = findViewById(R.id.textView_sort_des);
        imageViewSortPic = findViewById(R.id.imageView_sort_pic);
        textViewSort = findViewById(R.id.tv_sum_up);
        textViewOrder = findViewById(R.id.tv_sales);
        relativeLayoutSorts = findViewById(R.id.relativeLayout_sorts);
        setContentTitle(parameter.getBrandName());
        // A nonzero stored isTitleLogo swaps in a title image loaded from the stored path.
        if(SPUtils.getInstance().getInt("isTitleLogo")!=0){
            loadContentTitleImg(SPUtils.getInstance().getString("isTitleLogoPath"));
        }
        linearLayoutSorts = findViewById(R.id.linearLayout_sorts);
        linearLayoutSorts.setOnClickListener(this);
        linearLayoutOrders = findViewById(R.id.linearLayout_orders);
        linearLayoutOrders.setOnClickListener(this);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        // The refresh layout's own load-more stays off and paging is triggered from
        // onScrollChanged instead, so this layout only handles pull-to-refresh.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(mContext, 2, 8));
        // Each adapter position gets its column span from setSpanSize.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return setSpanSize(position);
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        nestedScrollView.setOnScrollChangeListener((androidx.core.widget.NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The starting category and the sibling list offered by the category picker both come from
        // parameter.
        currentSort = parameter.getSortBean();
        popDataList1 = parameter.getSortsSameLevel();

        // Three fixed order options (newest, price high to low, price low to high) whose ids 0, 1
        // and 2 become orderBy when picked.
        FirstSortBean firstSortBean1 = new FirstSortBean();
        firstSortBean1.setCategoryName("最新商品");
        firstSortBean1.setId(0);
        popDataList2.add(firstSortBean1);
        FirstSortBean firstSortBean2 = new FirstSortBean();
        firstSortBean2.setCategoryName("价格从高到低");
        firstSortBean2.setId(1);
        popDataList2.add(firstSortBean2);
        FirstSortBean firstSortBean3 = new FirstSortBean();
        firstSortBean3.setCategoryName("价格从低到高");
        firstSortBean3.setId(2);
        popDataList2.add(firstSortBean3);

        setBanner(parameter.getSortBean().getBannerImg());

        textViewSortName.setText(currentSort.getCategoryName());
        textViewSortDes.setText(currentSort.getDescription());
        textViewSort.setText(currentSort.getCategoryName());
        // First request, made with page still at 1, so its result creates the adapter.
        requestData(currentSort.getId());
    }

    private static final int colSize = 2;

    /**
     * Every spanCount-th adapter position after position 0 takes a full row.
     */
    public static int spanCount = 7;

    /**
     * Returns colSize, the full width of the two-column grid, when position is a nonzero multiple
     * of spanCount, and 1 otherwise. With spanCount 7, positions 7, 14 and 21 fill a whole row,
     * while position 0 and all the others take half a row.
     */
    private int setSpanSize(int position) {
        if (position != 0 && position % spanCount == 0) {
            return colSize;
        } else {
            return 1;
        }
    }

    /**
     * Sets popType before setArrow so the right tab is highlighted, builds the window on first
     * use, then loads the list that matches type. If the window is already showing, only its
     * content changes, which is how tapping the other tab switches pickers in place. Taps from the
     * header copy of the bar anchor the window under the header's line; all other taps anchor it
     * under the activity's view_line.
     */
    private void showPop(int type, int id) {
        popType = type;

        setArrow(true);
        if (pop == null) {
            contentView = LayoutInflater.from(this).inflate(type == 0 ? R.layout.shop_pop_sorts : R.layout.shop_pop_sorts, null);
            // The dismiss listener resets every tab highlight through onPopDismiss. view_blank
            // inside the content reaches onClick, which dismisses the window.
            pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            pop.setOnDismissListener(() -> onPopDismiss());
            recyclerViewSorts = (RecyclerView) contentView.findViewById(R.id.recyclerView_sorts);
            View viewBlank = contentView.findViewById(R.id.view_blank);

            viewBlank.setOnClickListener(this);
        }
        // A new layout manager and adapter are set on every call, so the grid always shows the
        // list for the current popType.
        recyclerViewSorts.setLayoutManager(new GridLayoutManager(this, 2));
        setAdapter(type);
        if (!pop.isShowing()) {
            pop.showAsDropDown((id == R.id.linearLayout_orders_header || id == R.id.linearLayout_sorts_header) ? viewLine : findViewById(R.id.view_line));
        }
    }

    private void setAdapter(int type) {
        SortsListAdapter sortsListAdapter = new SortsListAdapter();
        sortsListAdapter.setList(type == 0 ? popDataList1 : popDataList2);
        sortsListAdapter.setOnItemClickListener((adapter, view, position) -> onPopItemSelected(adapter, view, position));
        recyclerViewSorts.setAdapter(sortsListAdapter);
    }

    /**
     * popType tells which list the item came from. A category pick replaces currentSort and
     * refreshes the banner and every category label. An order pick stores the option id in orderBy
     * and shows its text on both order labels. Either way, the list restarts from page 1, the
     * pinned bar is hidden and the window closes.
     */
    private void onPopItemSelected(BaseQuickAdapter adapter, View view, int pos) {
        FirstSortBean item = (FirstSortBean) adapter.getItem(pos);
        if (popType == 0) {
            currentSort = item;
            setBanner(item.getBannerImg());
            textViewSortName.setText(currentSort.getCategoryName());
            textViewSortDes.setText(currentSort.getDescription());
            textViewSort.setText(currentSort.getCategoryName());
            tvSumUpHeader.setText(currentSort.getCategoryName());
        } else {
            long id = item.getId();
            LogUtils.i("切换排序 " + id);
            // Ids here are only 0, 1 or 2 from popDataList2, so the cast to int keeps the value.
            orderBy = (int) id;
            if (orderBy == 0) {
                textViewOrder.setText("最新商品");
                tvSalesHeader.setText("最新商品");
            } else if (orderBy == 1) {
                textViewOrder.setText("价格从高到低");
                tvSalesHeader.setText("价格从高到低");
            } else if (orderBy == 2) {
                textViewOrder.setText("价格从低到高");
                tvSalesHeader.setText("价格从低到高");
            }
        }
        LogUtils.i("popType " + popType + " click pos " + pos + " categoryId " + currentSort.getId());
        // reloadData empties the adapter's list in place, and notifyDataSetChanged makes the grid
        // drop the old items before the new first page arrives.
        reloadData();
        mSearchAdapter.notifyDataSetChanged();

        relativeLayoutSorts.setVisibility(View.GONE);
        recyclerView.refreshDrawableState();
        pop.dismiss();
    }

    /**
     * Glide shows the default background while the image loads and also when the load fails.
     */
    private void setBanner(String imgUrl) {
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.bg_default_new_origin).error(R.mipmap.bg_default_new_origin);
        Glide.with(this)
                .load(imgUrl)
                .apply(requestOptions)
                .into(imageViewSortPic);
    }

    /**
     * Builds a second copy of the filter bar as the adapter header, with a search box that opens
     * store search for parameter's storeId. setArrow, resetArrow and onPopItemSelected use the
     * header views bound here, so this must run before any of them.
     */
    private void adapterHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.shop_sort_search_header, null);
        headerView.findViewById(R.id.textview_search).setOnClickListener(view -> {
            ShopParam shopParam = new ShopParam();
            shopParam.setStoreId(parameter.getStoreId());
            RouterUtil.navShopSearchActivity("/shop/search", null, shopParam);
        });
        tvSalesHeader = (TextView) headerView.findViewById(R.id.tv_sales);
        imageViewArrowOrdersHeader = (ImageView) headerView.findViewById(R.id.imageView_arrow_orders);
        imageViewArrowSortsHeader = (ImageView) headerView.findViewById(R.id.imageView_arrow_sorts);
        tvSumUpHeader = (TextView) headerView.findViewById(R.id.tv_sum_up);
        tvSumUpHeader.setText(currentSort.getCategoryName());
        viewLine = (View) headerView.findViewById(R.id.view_line);
        linearLayoutSortsHeader = (LinearLayout) headerView.findViewById(R.id.linearLayout_sorts_header);
        linearLayoutSortsHeader.setOnClickListener(this);
        linearLayoutOrdersHeader = (LinearLayout) headerView.findViewById(R.id.linearLayout_orders_header);
        linearLayoutOrdersHeader.setOnClickListener(this);
        mSearchAdapter.addHeaderView(headerView);
    }

    /**
     * Shows the store footer in place of the loading row. On the first call it fetches footer data
     * from ShopMainViewModel, and the inflated view is added only when the data arrives and is
     * non-null. Once footView exists, later calls only toggle visibility.
     */
    private void addFooter() {
        if (footView != null) {
            footView.setVisibility(View.VISIBLE);
            loadMoreFooterLinearLayout.setVisibility(View.GONE);
            return;
        }
        ViewModelProviders.of(this).get(ShopMainViewModel.class).indexHomeFooter(parameter.getStoreId()).observe(this, shopFootBean -> {
            if (shopFootBean != null) {
                footView = LayoutInflater.from(this).inflate(R.layout.shop_item_binder_foot, null);
                shopFootBean.setIndex(false);
                new ShopFootBinder().convert(new BaseViewHolder(footView), shopFootBean);
                mSearchAdapter.addFooterView(footView);
            }
        });
    }

    /**
     * Shows the loading row and hides the store footer. On the first call it builds a centered
     * text row 50dp high with a 10dp top margin and adds it to the adapter as a footer.
     */
    private void addLoadMoreFooter() {

        if (loadMoreFooterLinearLayout != null) {
            loadMoreFooterLinearLayout.setVisibility(View.VISIBLE);
            if (footView != null) {
                footView.setVisibility(View.GONE);
            }
            return;
        }
        loadMoreFooterLinearLayout = new LinearLayout(this);
        TextView headerTextView = new TextView(this);
        headerTextView.setText("正在加载...");
        headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int textViewHeight = DensityUtils.dp2px(50);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, textViewHeight);
        layoutParams.topMargin = DensityUtils.dp2px(10);
        loadMoreFooterLinearLayout.setGravity(Gravity.CENTER);
        loadMoreFooterLinearLayout.addView(headerTextView, layoutParams);

        mSearchAdapter.addFooterView(loadMoreFooterLinearLayout);
    }

    /**
     * Handles every page response. isLoadingMore is cleared first so that scrolling can request
     * again. Page 1 creates the adapter and header once, appends the items, sets the adapter and
     * shows the loading row; later pages only append. For a null response, mockData gives 4
     * placeholders, and since 4 is fewer than 10, haveMore is cleared and the store footer
     * replaces the loading row.
     */
    private void showSearchResult(SearchByCategoryResultBean result) {
        isLoadingMore = false;
        // 无结果时使用占位数据
        if (result == null || result.getPmsProductPageListProductInfoVos() == null) {
            result = mockData(result);
        }
        SortGoodListBean sortGoodListBean = result.getPmsProductPageListProductInfoVos();
        List<SortGoodBean> recordList = sortGoodListBean.getRecordList();
        List<SortSearchMultiEntity> sortSearchMultiEntities = new ArrayList<>();
        for (SortGoodBean sortGoodBean : recordList) {
            sortSearchMultiEntities.add(new SortSearchMultiEntity(mode, sortGoodBean));
        }
        if (page == 1) {
            if (mSearchAdapter == null) {
                mSearchAdapter = new SortSearchAdapter();
                adapterHeader();
            }
            mSearchAdapter.addData(sortSearchMultiEntities);
            recyclerView.setAdapter(mSearchAdapter);
            addLoadMoreFooter();
        } else {
            mSearchAdapter.addData(sortSearchMultiEntities);
        }
        // 没有更多了
        if (sortSearchMultiEntities.size() < 10) {
            // 10 is treated as a full page, so a page of exactly 10 items leaves haveMore true and
            // the next scroll to the bottom requests one more page.
            haveMore = false;
            loadMoreFooterLinearLayout.setVisibility(View.GONE);
            addFooter();
        }
        smartRefreshLayout.finishRefresh();
        // The listener is set again on every response; each tap opens product details for that
        // item's id.
        mSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            SortSearchMultiEntity sortSearchMultiEntity = (SortSearchMultiEntity) adapter.getItem(position);
            SortGoodBean sortGoodBean = (SortGoodBean) sortSearchMultiEntity.getContent();
            RouterUtil.navShopDetail("/shop/details", ShopParameterUtil.getShopParam(sortGoodBean.getId() + ""));
        });
    }

    /**
     * Shows the pinned bar while scrolling down past 200px and hides it while scrolling up below
     * 350px. Between 200 and 350 the direction decides: at scrollY 300, moving down shows the bar
     * and moving up hides it.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        if (scrollY < 350 && scrollY < oldScrollY) {
            relativeLayoutSorts.setVisibility(View.GONE);
            sort_app_bar.setElevation(0);
        } else if (scrollY > 200 && scrollY > oldScrollY) {
            relativeLayoutSorts.setVisibility(View.VISIBLE);
            sort_app_bar.setElevation(10);
        }
        //当滚动到底部加载更多
        if (!v.canScrollVertically(1) && haveMore && !isLoadingMore) {
            isLoadingMore = true;
            // page advances before loadData so the request carries the next index. The
            // isLoadingMore flag set just above blocks repeat requests until showSearchResult
            // clears it.
            page++;
            loadData();
        }

    }

    /**
     * Pull-to-refresh restarts from page 1 with the current category and order.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reloadData();
        if (mSearchAdapter != null) {
            mSearchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Resets the paging state and empties the adapter's list in place, so the next
     * showSearchResult takes the page-1 path but reuses the existing adapter and header.
     */
    private void reloadData() {
        page = 1;
        haveMore = true;
        if (mSearchAdapter != null) {
            mSearchAdapter.getData().clear();
        }
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    protected void retryData() {

    }
    /**
     * Requests the current page for currentSort; nothing is sent when currentSort is null.
     */
    private void loadData() {
        LogUtils.i("loadMoreData "+page);

        if (currentSort != null) {
            requestData(currentSort.getId());
        }
    }

    /**
     * Pauses any playing video, then writes the current page and orderBy into map and passes the
     * response to showSearchResult. A null storeId is sent as "-1", and keyword is always sent
     * empty.
     */
    private void requestData(long categoryId) {

        // 停止播放
        GSYVideoManager.onPause();

        map.put("keyword", "");
        map.put("storeId", parameter.getStoreId() == null ? "-1" : parameter.getStoreId());
        map.put("productCategoryId", categoryId);
        map.put("pageIndex", page);
        map.put("orderBy", orderBy);
        mViewModel.getSortSearch(map).observe(this, searchByCategoryResultBean -> showSearchResult(searchByCategoryResultBean));
    }

    /**
     * Ignores its argument and returns 4 placeholder products with id -1, price -1 and zero stock,
     * so the grid still has cells when a response carries no list.
     */
    private SearchByCategoryResultBean mockData(SearchByCategoryResultBean result) {
        result = new SearchByCategoryResultBean();

        SortGoodListBean sortGoodListBean = new SortGoodListBean();
        result.setPmsProductPageListProductInfoVos(sortGoodListBean);
        List<SortGoodBean> recordList = new ArrayList<>();
        sortGoodListBean.setRecordList(recordList);
        for (int i = 0; i < 4; i++) {
            SortGoodBean sortGoodBean = new SortGoodBean();
            sortGoodBean.setId(-1);
            sortGoodBean.setOriginalPrice(0);
            sortGoodBean.setPic(",");
            sortGoodBean.setPrice(-1);
            sortGoodBean.setProductName("商品名称");
            sortGoodBean.setStock(0);
            recordList.add(sortGoodBean);
        }
        return result;
    }

    /**
     * Each tab acts as a toggle. Tapping a tab while no window is showing opens that tab's picker.
     * Tapping the other tab while a window is showing swaps its content in place. Tapping the tab
     * whose picker is showing, or tapping view_blank, falls through to dismiss. Any other id
     * returns without doing anything.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.linearLayout_sorts || id == R.id.linearLayout_sorts_header) {
            if (pop != null) {
                LogUtils.i("isShow " + pop.isShowing() + " popType " + popType);
            }
            if (pop == null || (popType == 1 && !pop.isShowing()) || (popType == 0 && !pop.isShowing())) {
                showPop(0, id);
                return;
            } else if (popType != 0) {
                // 关闭弹窗
                if (popType == 1) {
                    showPop(0, id);
                    return;
                }
                popType = 0;
            }
        } else if (id == R.id.linearLayout_orders || id == R.id.linearLayout_orders_header) {
            if (pop != null) {
                LogUtils.i("isShow " + pop.isShowing() + " popType " + popType);
            }
            if (pop == null || (popType == 1 && !pop.isShowing()) || (popType == 0 && !pop.isShowing())) {
                showPop(1, id);
                return;
            } else if (popType != 1) {
                // 关闭弹窗
                if (popType == 0) {
                    showPop(1, id);
                    return;
                }
                popType = 1;
            }
        } else if (id != R.id.view_blank) {
            return;
        }
        pop.dismiss();
    }

    private void onPopDismiss() {
        resetArrow();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Marks the tab for popType in both the pinned bar and the header copy: an up arrow, a bold
     * black label and the rectangle background when isArrowUp is true. The other tab is put back
     * to its plain state.
     */
    private void setArrow(boolean isArrowUp) {
        if (popType == 0) {
            imageViewSortArrow.setImageResource(isArrowUp ? R.mipmap.ic_up_arrow_3 : R.mipmap.ic_down_arrow_3);
            imageViewOrderArrow.setImageResource(R.mipmap.ic_down_arrow_3);
            imageViewArrowSortsHeader.setImageResource(isArrowUp ? R.mipmap.ic_up_arrow_3 : R.mipmap.ic_down_arrow_3);
            imageViewArrowOrdersHeader.setImageResource(R.mipmap.ic_down_arrow_3);
            linearLayoutSortsHeader.setBackgroundResource(isArrowUp ? R.drawable.shop_rectangle_0 : R.color.page_color_FFF3F3F3);
            linearLayoutOrdersHeader.setBackgroundResource(R.color.page_color_FFF3F3F3);
            linearLayoutSorts.setBackgroundResource(isArrowUp ? R.drawable.shop_rectangle_0 : R.color.page_color_FFF3F3F3);
            linearLayoutOrders.setBackgroundResource(R.color.page_color_FFF3F3F3);

            textViewSort.setTextColor(isArrowUp ? getResources().getColor(R.color.black) : getResources().getColor(R.color.color_333333));
            tvSalesHeader.setTextColor(getResources().getColor(R.color.color_333333));
            tvSumUpHeader.setTextColor(isArrowUp ? getResources().getColor(R.color.black) : getResources().getColor(R.color.color_333333));
            textViewOrder.setTextColor(getResources().getColor(R.color.color_333333));
            tvSalesHeader.setTypeface(Typeface.DEFAULT);
            textViewSort.setTypeface(isArrowUp ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textViewOrder.setTypeface(Typeface.DEFAULT);
            tvSumUpHeader.setTypeface(isArrowUp ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        } else {
            imageViewOrderArrow.setImageResource(isArrowUp ? R.mipmap.ic_up_arrow_3 : R.mipmap.ic_down_arrow_3);
            imageViewSortArrow.setImageResource(R.mipmap.ic_down_arrow_3);
            imageViewArrowOrdersHeader.setImageResource(isArrowUp ? R.mipmap.ic_up_arrow_3 : R.mipmap.ic_down_arrow_3);
            imageViewArrowSortsHeader.setImageResource(R.mipmap.ic_down_arrow_3);
            linearLayoutSortsHeader.setBackgroundResource(R.color.page_color_FFF3F3F3);
            linearLayoutOrdersHeader.setBackgroundResource(isArrowUp ? R.drawable.shop_rectangle_0 : R.color.page_color_FFF3F3F3);
            linearLayoutSorts.setBackgroundResource(R.color.page_color_FFF3F3F3);
            linearLayoutOrders.setBackgroundResource(isArrowUp ? R.drawable.shop_rectangle_0 : R.color.page_color_FFF3F3F3);

            textViewSort.setTextColor(getResources().getColor(R.color.color_333333));
            tvSalesHeader.setTextColor(isArrowUp ? getResources().getColor(R.color.black) : getResources().getColor(R.color.color_333333));
            tvSumUpHeader.setTextColor(getResources().getColor(R.color.color_333333));
            textViewOrder.setTextColor(isArrowUp ? getResources().getColor(R.color.black) : getResources().getColor(R.color.color_333333));
            textViewSort.setTypeface(Typeface.DEFAULT);
            tvSalesHeader.setTypeface(isArrowUp ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tvSumUpHeader.setTypeface(Typeface.DEFAULT);
            textViewOrder.setTypeface(isArrowUp ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /**
     * Returns both tabs in both bars to the plain state; runs each time the window is dismissed.
     */
    private void resetArrow() {
        imageViewOrderArrow.setImageResource(R.mipmap.ic_down_arrow_3);
        imageViewSortArrow.setImageResource(R.mipmap.ic_down_arrow_3);
        imageViewArrowOrdersHeader.setImageResource(R.mipmap.ic_down_arrow_3);
        imageViewArrowSortsHeader.setImageResource(R.mipmap.ic_down_arrow_3);

        linearLayoutSortsHeader.setBackgroundResource(R.color.page_color_FFF3F3F3);
        linearLayoutOrdersHeader.setBackgroundResource(R.color.page_color_FFF3F3F3);
        linearLayoutSorts.setBackgroundResource(R.color.page_color_FFF3F3F3);
        linearLayoutOrders.setBackgroundResource(R.color.page_color_FFF3F3F3);

        textViewSort.setTextColor(getResources().getColor(R.color.color_333333));
        tvSalesHeader.setTextColor(getResources().getColor(R.color.color_333333));
        tvSumUpHeader.setTextColor(getResources().getColor(R.color.color_333333));
        textViewOrder.setTextColor(getResources().getColor(R.color.color_333333));
        textViewSort.setTypeface(Typeface.DEFAULT);
        tvSalesHeader.setTypeface(Typeface.DEFAULT);
        tvSumUpHeader.setTypeface(Typeface.DEFAULT);
        textViewOrder.setTypeface(Typeface.DEFAULT);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A window that is still showing is dismissed so it is not left attached to an activity
        // that is going away; all video players are then released.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
        GSYVideoManager.releaseAllVideos();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playing video whenever the activity leaves the foreground.
        GSYVideoManager.onPause();
    }
}
