/*
 * Category page routed at /shop/sort that shows a store's category tree in three lists, the first
 * scrolling sideways, under a title taken from the store's brand name. Both the first load and a
 * retry go through loadCategories, which requests the categories for the page's store id, emits
 * any cached answer before the network one and saves the network answer back under the same key.
 * Results arrive through a fresh LiveData that a SortListObserver watches for this page. The store
 * parameter must be present before the title or any load is needed, whether it came from router
 * injection or from saved state.
 */
package com.garrario.module_shop.activity.sort;

import app.common.JsonUtils;
import app.attrs.AppUtils;
import app.offline.CacheRepository;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.ui.widget.ViewBackgroundHelper;
import app.shop.sort.callback.SortListObserver;
import shop.sort.tree.SortTreeAdapter;
import app.shop.request.ShopRepository;
import app.shop.request.CacheSaverFive;
import app.shop.request.SortListType;
import app.shop.observer.CategoryViewModel;
import app.router.ARouterHelper;
import app.util.CommonHelper;
import io.reactivex.Flowable;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.sort.SortBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分类_类别列表
 */
@Route(path = "/shop/sort")
public class ShopSortActivity extends BaseMvpFragment<CategoryViewModel> {

    /**
     * Filled by the router injector from the "parameter" extra or by restoreSavedData;
     * getCenterTitleText and loadCategories use it without a null check.
     */
    @Autowired
    public ShopParam parameter;
    public SortTreeAdapter sortAdapterFirst;
    public SortTreeAdapter sortAdapterSecond;
    public SortTreeAdapter shopSortLevelOneList;
    public RecyclerView firstSortRecyclerView;
    public RecyclerView secondSortRecyclerView;
    public RecyclerView thirdSortRecyclerView;
    public int firstSortIndex;
    public int secondSortIndex;
    /**
     * Final, so this list instance lives as long as the page; openSortSearch indexes into it by
     * position.
     */
    public final List<SortBean> mSortBeanList = new ArrayList<>();


    /**
     * 重新加载
     */
    @Override
    public void onInitData() {
        // The retry listener set up in initContentView is built with this page, and this reload
        // takes the same cache-then-network path as the first load.
        loadCategories();
    }

    /**
     * 打开分类搜索
     */
    public final void openSortSearch(int position, int secondSortIndex) {

        // position picks the top-level category and the parameter secondSortIndex (which hides the
        // field of the same name) picks a child within it. For example, 1 and 0 send the first
        // child of the second category; an index out of range throws IndexOutOfBoundsException.
        SortBean sortBean = mSortBeanList.get(position).getList().get(secondSortIndex);
        // "mSortBean" is the key ShopSortGoodsActivity's injector reads, and there the object is
        // parsed back as a TypeBean; "mShopParam" hands it this page's store.
        ARouterHelper.getInstance().build("/shop/sort_search").withObject("mSortBean", sortBean)
                .withObject("mShopParam", parameter).navigation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // When parameter is null no key is written; restoreSavedData reads the same "parameter"
        // key, so the two must change together.
        if (parameter != null) {
            outState.putString("parameter", JsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // A restored value replaces whatever the injector put in the field.
        parameter = JsonUtils.fromJson(savedInstanceState.getString("parameter"), ShopParam.class);
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.shop_activity_sort;
    }

    /**
     * 标题栏显示商店名称
     */
    @Override
    public String getCenterTitleText() {
        // Throws NullPointerException if parameter has not been set by injection or restore.
        return parameter.getBrandName();
    }

    /**
     * 给子控件设置点击事件等初始化
     */
    @Override
    public void initContentView(Bundle savedInstanceState) {
        /*
         *重新加载
         */
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }

        firstSortRecyclerView = (RecyclerView) findViewById(com.pribevel.yunzhiniao.R.id.recyclerView_first_sort);
        secondSortRecyclerView = (RecyclerView) findViewById(com.pribevel.yunzhiniao.R.id.recyclerView_second_sort);
        thirdSortRecyclerView = (RecyclerView) findViewById(com.pribevel.yunzhiniao.R.id.recyclerView_third_sort);


        LinearLayoutManager firstLayoutManager = new LinearLayoutManager(mContext);
        // Only the first list is horizontal; the second and third use the default vertical
        // orientation.
        firstLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        firstSortRecyclerView.setLayoutManager(firstLayoutManager);
        secondSortRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        thirdSortRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        /*
         * 设置背景
         */
        if (AppUtils.sBaseStyle != null) {
            boolean isBackground = AppUtils.sBaseStyle.isBackground();
            if (isBackground) {
                String logoUrl = AppUtils.sBaseStyle.getBackground();
                Drawable placeholder = ViewBackgroundHelper.TRANSPARENT_DRAWABLE;
                ViewGroup container = findViewById(android.R.id.content);
                // The content container is made transparent first so the loaded image is not
                // covered by its own background.
                ViewBackgroundHelper.applyTransparentBackground(container);
                ViewBackgroundHelper.loadBackgroundImage(container, logoUrl);
            }
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The same loader as the retry path, so a first visit also shows cached categories before
        // the network reply.
        loadCategories();

    }

    public final void loadCategories() {
        // Throws NullPointerException if parameter is null.
        String storeId = parameter.getStoreId();
        MutableLiveData data = new MutableLiveData<>();
        ShopRepository repository = viewModel.repository;
        HashMap map = CommonHelper.mapOf(repository, "storeId", storeId);
        // 缓存键由接口路径和请求参数组成，先读缓存再请求网络
        String cacheKey = CommonHelper.appendParams(map, CommonHelper.newBuilder("/yzn/mallplus/app/app/home/category"));
        // concat subscribes to the network call only after the cache read completes, and
        // CacheSaverFive stores the network result under the same key. distinct compares toString
        // forms, so a network result identical to the cached one is dropped rather than delivered
        // twice.
        Flowable stream = Flowable.concat(CacheRepository.readCache(cacheKey, new SortListType(repository).getType()),
                CommonHelper.applySchedulers(repository.shopApi.getCategories(map)).map(new CacheSaverFive(cacheKey)))
                .distinct(Object::toString);
        app.shop.observer.SortListObserver observer = new app.shop.observer.SortListObserver(viewModel, 0, viewModel.self, data);
        stream.subscribe(observer);
        // Registering the subscription with the view model lets it be disposed together with the
        // view model.
        viewModel.addDisposable(observer);
        // Each call makes a new LiveData and observer pair, so every load delivers only through
        // its own data; passing this ties delivery to the page's lifecycle.
        data.observe(this, new SortListObserver(this));
    }
}
