/*
 * Lists one brand's collected goods in a two-column staggered grid and lets the user select and
 * delete them. The brand comes from parameter, which ARouter fills at launch and the saved state
 * carries as Gson JSON. loadCollectList sends each page request with the session user id and that
 * brand, and onViewModelInitialized registers observers for a favorite-change event and for the
 * view model's footprintPages and footprintList data. Tapping the right title switches edit mode:
 * it shows the select-all row, stops pull-to-refresh and load-more, and sets the binder's
 * editMode. The binder's selectedItems map is shared by the select-all box, SelectionCallback and
 * the delete button.
 */
package com.garrario.module_shop.activity;

import com.chad.library.adapter.base.BaseBinderAdapter;
import app.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import app.base.BaseRecyclerAdapterFragment;
import app.org.UserSession;
import app.shop.web.CommonUtils;
import app.dialog.ConfirmListener;
import shop.ui.binder.FootprintCollectBinder;
import app.shop.listener.CollectItemClickListener;
import app.shop.listener.CollectPageObserver;
import app.shop.listener.CollectRefreshObserver;
import app.shop.listener.CollectRemoveObserver;
import app.shop.request.ShopRepository;
import app.shop.observer.FootprintListObserver;
import app.shop.observer.FootprintTitleObserver;
import app.shop.observer.FootprintViewModel;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.UserFootPrintInfo;
import com.garrario.module_shop.entity.footprint.FootprintCollectListBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/shop/record_collect")
public class CollectSingleBrandActivity extends BaseRecyclerAdapterFragment<FootprintViewModel> implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;

    static {
        //默认布局参数 (全屏)
        new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    public int pageIndex = DEFAULT_INDEX;
    // total of collected items (from the page answer, less what is deleted) and items loaded so far
    public int collectCount;
    public int loadedCount;

    /**
     * Load-more reuses the first-page request; which page is fetched comes from loadState inside
     * buildPageParams, not from pageIndex.
     */
    @Override
    public void onLoadMoreData() {
        //加载收藏列表
        loadCollectList();
    }

    /**
     * Filled from the launch extra by the injector or from saved state; initAdapter and
     * loadCollectList both read its brand id, so it must be set before either runs.
     */
    @Autowired
    public UserFootPrintInfo.DivideBean parameter;

    public FootprintCollectBinder collectBinder;
    public LinearLayout layoutAllCheck;
    public CheckBox allCheckbox;
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;

    @Override
    public void initAdapter(BaseBinderAdapter listAdapter) {
        // The binder gets the brand id as text, and SelectionCallback becomes its listener so
        // per-item selection in edit mode reaches the select-all box; item clicks go to
        // CollectItemClickListener.
        collectBinder = new FootprintCollectBinder(String.valueOf(parameter.getBrandId()));
        listAdapter.addItemBinder(FootprintCollectListBean.class, collectBinder);
        collectBinder.listener = new SelectionCallback();
        listAdapter.setOnItemClickListener(new CollectItemClickListener(this));
    }

    public final void loadCollectList() {
        // parseLong needs the brand id as a decimal string, so "1024" gives 1024L; a null or
        // non-numeric id throws NumberFormatException.
        long brandId = Long.parseLong(parameter.getBrandId());
        ShopRepository repository = viewModel.repository;
        HashMap<String, Object> params = repository.buildPageParams(loadState);
        params.put("userId", UserSession.Holder.INSTANCE.userId);
        params.put("brandId", brandId);
        Flowable request = AppUtils.applySchedulers(repository.shopApi.listCollectByType(params));
        // The observer is registered with the view model as a disposable, so the pending request
        // can be disposed along with the view model's others.
        FootprintListObserver observer = new FootprintListObserver(viewModel, 0, viewModel.self);
        request.subscribe(observer);
        viewModel.addDisposable(observer);
    }

    /**
     * 退出编辑模式，重置所有相关状态
     */
    public final void exitEditMode() {
        setRightTitleText(getString(R.string.shop_title_edit));
        // If the box was checked, unchecking it fires checkedChangeListener, which writes false
        // for every item position; the clear below then empties the map, so this order leaves
        // nothing selected.
        allCheckbox.setChecked(false);
        layoutAllCheck.setVisibility(View.GONE);

        // 退出编辑模式
        collectBinder.editMode = false;
        collectBinder.selectedItems.clear();
        collectBinder.getAdapter().notifyDataSetChanged();

        // 启用下拉刷新和上拉加载
        setRefreshFlags(true, true);
    }

    @Override
    public void LeftClickL() {
        super.LeftClickL();
    }

    @Override
    public String getCenterTitleText() {
        return getString(R.string.shop_title_collect);
    }

    @Override
    public String getRightTitle() {
        // Besides returning the text, this shows the right title and styles it at 16sp in black;
        // the returned "edit" text is what rightClickL later compares against.
        showRightTitle(true);
        mRightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mRightTitle.setTextColor(ContextCompat.getColor(mContext, cn.rongcloud.im.R.color.black));
        return getString(R.string.shop_title_edit);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        layoutAllCheck = findViewById(R.id.layout_all_check);
        allCheckbox = findViewById(R.id.all_checkbox);
        findViewById(R.id.btn_delete).setOnClickListener(this);
        // Select-all rebuilds the map from scratch: only positions holding a
        // FootprintCollectListBean get an entry, all set to the new state. With data [bean, other,
        // bean], checking gives {0=true, 2=true} and unchecking gives {0=false, 2=false}.
        checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
                // 全选或取消全选所有收藏项
                collectBinder.selectedItems.clear();
                List<Object> data = collectBinder.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i) instanceof FootprintCollectListBean) {
                        collectBinder.selectedItems.put(i, flag);
                    }
                }
                collectBinder.getAdapter().notifyDataSetChanged();
            }
        };
        allCheckbox.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadCollectList();
    }

    @Override
    public void onClick(View view) {
        // Returns early when CommonUtils.isFastClick reports a repeated tap, so a quick second tap
        // does not start another delete flow.
        if (CommonUtils.isFastClick()) {
            return;
        }
        // Only the delete button is registered with this listener, so every click here is a delete
        // request; the selection is taken at tap time, not when the dialog is confirmed.
        List<FootprintCollectListBean> selected = collectBinder.getSelectedItems();
        // With nothing selected the user gets a toast and no dialog is shown.
        if (selected.size() == 0) {
            shortToast(getString(cn.rongcloud.im.R.string.please_select_delete_commodity));
            return;
        }
        List<String> message = new ArrayList<>();
        message.add(getString(cn.rongcloud.im.R.string.ensure_delete_collect));
        CommonUtils.showTwoButtonDialog(this, getString(cn.rongcloud.im.R.string.warm_tips)
                , getString(cn.rongcloud.im.R.string.confirm_delete_collect), getString(cn.rongcloud.im.R.string.text_ensure)
                , getString(cn.rongcloud.im.R.string.let_me_think_again), new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        List<FootprintCollectListBean> list = selected;
                        int size = list.size();
                        // Collection ids are joined with commas: ids 11, 12 and 13 become
                        // "11,12,13", and a single id 11 becomes "11", the same text the loop
                        // would produce.
                        StringBuilder sb = new StringBuilder();
                        if (size == 1) {
                            sb.append(list.get(0).getCollectionId());
                        } else {
                            for (int i = 0; i < size; i++) {
                                sb.append(list.get(i).getCollectionId());
                                if (i != size - 1) {
                                    sb.append(",");
                                }
                            }
                        }
                        ShopRepository repository = viewModel.repository;
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("userId", UserSession.Holder.INSTANCE.userId);
                        params.put("collectionIds", sb.toString());
                        Flowable request = AppUtils.applySchedulers(repository.shopApi.deleteCollection(params));
                        // The deleted beans are handed to the observer together with the response.
                        FootprintTitleObserver observer = new FootprintTitleObserver(viewModel, 1, viewModel.self, list);
                        request.subscribe(observer);
                        viewModel.addDisposable(observer);
                    }
                });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (parameter != null) {
            // Stored only when present; restoreSavedData parses this JSON back under the same key.
            outState.putString("parameter", GsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // Replaces parameter with the copy parsed from the saved JSON.
        parameter = GsonUtils.fromJson(savedInstanceState.getString("parameter"),
                UserFootPrintInfo.DivideBean.class);
    }

    @Override
    public void rightClickL() {
        super.rightClickL();
        // The right title's text is the mode flag: the "edit" text means edit mode is off, and any
        // other text means it is on.
        if (getString(R.string.shop_title_edit).equals(getRightTitleText())) {
            // Edit mode is not entered while adapter.getData() is empty.
            if (adapter.getData().size() != 0) {
                // 切换状态
                setRightTitleText(getString(R.string.shop_title_complete));
                layoutAllCheck.setVisibility(View.VISIBLE);

                // 禁用下拉刷新和上拉加载
                setRefreshFlags(false, false);
                // 进入编辑模式，设置adapter
                collectBinder.editMode = true;
                collectBinder.selectedItems.clear();
                collectBinder.getAdapter().notifyDataSetChanged();
            }
        } else {
            // Leaving edit mode resets the title, select-all box, binder state and refresh flags.
            exitEditMode();
        }
    }

    @Override
    public void onViewModelInitialized() {
        observeEvent("FAVORITE_CHANGE_MSG", new CollectRefreshObserver(this));
        // Each LiveData is created only when the view model has none, so an existing instance
        // keeps its value and is observed again with this page as owner.
        if (viewModel.footprintPages == null) {
            viewModel.footprintPages = new MutableLiveData<>();
        }
        viewModel.footprintPages.observe(this, new CollectPageObserver(this));
        if (viewModel.footprintList == null) {
            viewModel.footprintList = new MutableLiveData<>();
        }
        viewModel.footprintList.observe(this, new CollectRemoveObserver(this));
    }

    @Override
    public void onInitData() {
         loadCollectList();
    }

    /**
     * The binder's selection listener: keeps the select-all box in step with the items chosen in
     * edit mode. outer is this page, whose parameter the binder reads when opening a goods item.
     */
    public final class SelectionCallback implements FootprintCollectBinder.CollectSelectionListener {
        public final CollectSingleBrandActivity outer = CollectSingleBrandActivity.this;

        public void onSelectAllChanged(boolean isSelectAll) {
            // The select-all listener is detached while the box is updated, because firing it
            // would overwrite the user's individual choices with all-true or all-false.
            allCheckbox.setOnCheckedChangeListener(null);
            allCheckbox.setChecked(isSelectAll);//设置是否全选框
            allCheckbox.setOnCheckedChangeListener(checkedChangeListener);
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        RecyclerView.LayoutManager lm = new StaggeredGridLayoutManager(
                2, RecyclerView.VERTICAL);
        ((StaggeredGridLayoutManager) lm).setItemPrefetchEnabled(false);
        return lm;
    }

    @Override
    public int getContentLayout() {
        return R.layout.shop_activity_record_collect;
    }
}
