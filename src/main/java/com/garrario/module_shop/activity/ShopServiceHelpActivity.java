/*
 * Shows a store's help entries: category names fill a spinner, and the entries of the shown
 * category fill a binder-based list of HelperBean items. initData finds the spinner and calls
 * loadHelpData. That method first shows fixed placeholder categories, then subscribes to the
 * cached and network help lists, whose results reach ServiceHelpObserver through a LiveData. The
 * routed parameter must hold the store before loading, and categorySpinner must be found before
 * setupSpinner runs.
 */
package com.garrario.module_shop.activity;

import com.chad.library.adapter.base.BaseBinderAdapter;
import app.offline.CacheRepository;
import app.base.BaseRecyclerAdapterFragment;
import app.ui.widget.DisplayUtils;
import shop.ui.binder.HelpBinder;
import app.shop.listener.ServiceHelpItemClickListener;
import app.shop.listener.ServiceHelpObserver;
import app.shop.listener.ServiceHelpSpinnerListener;
import app.shop.observer.HelpListObserver;
import app.shop.observer.HelpViewModel;
import app.shop.request.CacheSaverThree;
import app.shop.request.HelpListType;
import app.shop.request.ShopRepository;
import app.util.AppUtils;
import io.reactivex.Flowable;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.HelpListBean;
import com.garrario.module_shop.entity.HelperBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * （已弃用）帮助与服务
 */
@Deprecated
@Route(path = "/shop/serviceHelp")
public class ShopServiceHelpActivity extends BaseRecyclerAdapterFragment<HelpViewModel> {

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * Found in initData; setupSpinner needs it, so loadHelpData must not run before initData has
     * assigned it.
     */
    public Spinner categorySpinner;
    public ArrayAdapter<String> spinnerAdapter;
    /**
     * Categories last passed to setupSpinner; spinner position i matches entry i of this list.
     */
    public List<HelpListBean> helpLists;
    public HelperBean currentHelper;

    @Autowired
    public ShopParam parameter;

    @Override
    public void onViewModelInitialized() {

    }


    @Override
    public void initAdapter(BaseBinderAdapter adapter) {
        // Pull-to-refresh is turned off and every item animation is made instant, so swapping
        // categories redraws the list without add, change, move or remove animations.
        refreshLayout.setEnableRefresh(false);
        recyclerView.getItemAnimator().setAddDuration(0L);
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.getItemAnimator().setMoveDuration(0L);
        recyclerView.getItemAnimator().setRemoveDuration(0L);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.addItemBinder(HelperBean.class, new HelpBinder());
        // Only taps on the rl_top_control child of each item reach ServiceHelpItemClickListener.
        adapter.addChildClickViewIds(R.id.rl_top_control);
        adapter.setOnItemChildClickListener(new ServiceHelpItemClickListener(this));
    }

    public final void showHelperList(List<HelperBean> helpList) {
        // A null or empty list clears the adapter instead of keeping the previous category's
        // entries.
        if(helpList == null || helpList.isEmpty()){
            setAdapterData(new ArrayList<>());
            return;
        }
        // Entries are copied into a new List<Object> for the binder adapter, and 0 is passed as
        // the state.
        List<Object> helpers = new ArrayList<>();
        helpers.addAll(helpList);
        setAdapterDataWithState(helpers,0);
    }

    /**
     * The spinner is first filled with fixed placeholder data: 3 categories of 5 entries each.
     * The store's help list is then requested. The cache key combines the request
     * parameters with the path, so each store id has its own cache entry.
     */
    public final void loadHelpData() {
        List<HelpListBean> list = new ArrayList<>();
        for(int i = 0;i< 3;i++){
            HelpListBean helpListBean = new HelpListBean();
            helpListBean.setName("帮助类别");
            List<HelperBean> helpers = new ArrayList<>();
            for(int j = 0;j<5;j++){
                HelperBean helper = new HelperBean();
                helper.setTitle("问题");
                helper.setContent("回答");
                helpers.add(helper);
            }
            helpListBean.setHelpContent(helpers);
            list.add(helpListBean);
        }
        setupSpinner(list);
        // parameter is dereferenced without a check, so routing must supply a ShopParam before
        // this runs.
        String storeId = parameter.getStoreId();
        MutableLiveData data = new MutableLiveData<>();
        ShopRepository repository = viewModel.repository;
        HashMap<String, Object> map = AppUtils.newParams(repository, "storeId", storeId);
        String cacheKey = AppUtils.buildCacheKey(map, AppUtils.newBuilder("/yzn/mallplus/app/v2/help/storeHelpList"));
        // 先读缓存再请求网络，内容相同的结果只取一次
        // The store's help list (storeHelpList): getBrandStore answers a brand story, which this
        // list observer cannot read.
        Flowable<BaseResponse<List<HelpListBean>>> stream = Flowable.<BaseResponse<List<HelpListBean>>>concat(CacheRepository.load(cacheKey, new HelpListType(repository).getType()),
                        AppUtils.applySchedulers(repository.shopApi.getStoreHelpList(map)).map(new CacheSaverThree<>(cacheKey)))
                .distinct(BaseResponse::toString);
        // The observer is given the stream and data, and ServiceHelpObserver, bound to this
        // activity's lifecycle, watches data; addDisposable hands the subscription to the view
        // model.
        HelpListObserver observer = new HelpListObserver(viewModel, 0, viewModel.self, data);
        stream.subscribe(observer);
        viewModel.addDisposable(observer);
        data.observe(this, new ServiceHelpObserver(this));
    }

    /**
     * Replaces the categories, shows the first category's entries at once, then rebuilds the
     * spinner's adapter; an empty list gives an empty spinner and leaves the shown entries as they
     * were.
     */
    public final void setupSpinner(List<HelpListBean> list){
        helpLists = list;
        List<String> titles = new ArrayList<>();
        for(int i = 0;i< list.size();i++){
            titles.add(list.get(i).getName());
            if(i == 0){
                //更新默认显示
                showHelperList(list.get(i).getHelpContent());
            }
        }
        String[] choices = titles.toArray(new String[titles.size()]);
        spinnerAdapter = new ArrayAdapter<>(categorySpinner.getContext(), R.layout.shop_spinner_selected_item,
                cn.rongcloud.im.R.id.spinner_item, choices);
        spinnerAdapter.setDropDownViewResource(R.layout.shop_spinner_drop_down_item);
        categorySpinner.setAdapter(spinnerAdapter);
        // The drop-down opens 50 dp lower, converted to pixels by DisplayUtils.
        categorySpinner.setDropDownVerticalOffset(DisplayUtils.dpToPx(50.0F));
        categorySpinner.setOnItemSelectedListener(new ServiceHelpSpinnerListener(this));
        // Position 0 matches the entries already shown by showHelperList above.
        categorySpinner.setSelection(0);
    }

    @Override
    public String getCenterTitleText() {
        return getString(R.string.shop_help_and_service);
    }

    @Override
    public int getRightImgId() {
        // Each call also makes the right icon visible.
        showRightImg(true);
        return R.mipmap.service_chat;
    }

    @Override
    public void rightClickL() {
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        ImageView iv_pic_top = findViewById(R.id.iv_pic_top);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        categorySpinner = findViewById(R.id.spinner);
        // The spinner lookup comes first because loadHelpData calls setupSpinner straight away.
        loadHelpData();
    }

    @Override
    public void onInitData() {
        // Runs the same placeholder-then-fetch sequence again, adding a new subscription each
        // time.
        loadHelpData();
    }

    @Override
    public int getContentLayout() {
        return R.layout.shop_help_page;
    }
}
