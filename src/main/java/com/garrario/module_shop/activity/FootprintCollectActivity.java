/*
 * Shows the user's collected goods for one brand in a two-column staggered grid, with an edit mode
 * for deleting several at once. Each fetch first maps the brand's shop domain under the
 * "shop_broadcast" name in RetrofitUrlManager and then asks the view model for the current page.
 * Page results and deletion results come back through the two LiveData observers set in
 * dataObserver. The right title switches between edit and complete, and the delete button asks for
 * confirmation before it sends the checked collection ids. When the item binder reports a delisted
 * item, an empty view that links to that item's store replaces the list, and the back button first
 * restores the list.
 */
package com.garrario.module_shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrario.module_base.base.BaseListBinderActivity;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.main.CollectOrgIp;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.pure.FastClickUtil;
import com.garrario.module_base.view.dialog.ConfirmCancelDialog;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.binder.RecordCollectItemBinder;
import com.garrario.module_shop.entity.footprint.DaySectionBean;
import com.garrario.module_shop.entity.footprint.FootprintCollectListBean;
import com.garrario.module_shop.vm.FootprintCollectViewModel;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

@Route(path = "/shop/record_collect")
public class FootprintCollectActivity extends BaseListBinderActivity<FootprintCollectViewModel> implements View.OnClickListener {

    /**
     * Select-all bar, shown only while edit mode is on and hidden again by resetState.
     */
    private LinearLayout mAllCheck;
    private CheckBox mCheckbox;
    /**
     * Created in addItemBinder; rightClickL, onClick, resetState, onAllCheckChanged and
     * onItemsRemoved all dereference it, so they depend on addItemBinder having run first.
     */
    private RecordCollectItemBinder mRecordCollectItemBinder;

    /**
     * Injected by ARouter from the route extras; requestData reads its private-domain JSON and
     * brand id on every fetch.
     */
    @Autowired
    CollectOrgIp parameter;
    private DaySectionBean today = new DaySectionBean(1, "今天");
    private DaySectionBean yesterday = new DaySectionBean(1, "昨天");
    private DaySectionBean towdaysAgo = new DaySectionBean(1, "两天前");
    private List<FootprintCollectListBean> mNowadays = new ArrayList<>();
    private List<FootprintCollectListBean> mYesterday = new ArrayList<>();
    private List<FootprintCollectListBean> mTwoDaysAgo = new ArrayList<>();
    /**
     * Store id of the delisted item, set by the binder callback and read by the "look at others"
     * link; it stays "-1" until that callback fires.
     */
    private String outDateGoodStoreId = "-1";
    /**
     * True while the delisted-item view covers the list, so that LeftClickL restores the list
     * instead of leaving the screen.
     */
    private boolean isShowEmptyView = false;
    /**
     * Last total written to the title by setMyTitle; onItemsRemoved subtracts from it and
     * LeftClickL shows it again.
     */
    private int mTotal = 0;
    /**
     * Shared by every instance; it lets the replacement empty view fill the whole status view.
     */
    private static final RelativeLayout.LayoutParams DEFAULT_LAYOUT_PARAMS = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
    @Override
    protected void initData(Bundle savedInstanceState) {
        requestData();
    }

    private void requestData() {
        // The domain is registered before the request, so calls that the view model tags with
        // "shop_broadcast" resolve to this brand's shop host.
        RetrofitUrlManager.getInstance().putDomain("shop_broadcast", PrivateDomainListBean.toList(parameter.getPrivateDomain()).getShopDomain());
        // page is the inherited paging field; refreshData and loadMoreData call super before this,
        // so it carries their value.
        mViewModel.getMyCollectList(page, parameter.getBrandId());
    }

    @Override
    protected int bgColor() {
        return getCompatColor(R.color.white);
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.shop_title_collect);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.shop_activity_record_collect;
    }

    @Override
    protected int getEmptyViewResId() {
        return R.layout.base_empty_shop;
    }

    @Override
    protected String getRightTitle() {
        // Size and color are applied each time the base asks for the right title, before the edit
        // label is returned.
        showRitTitleSize(16);
        showRitTitleColor(R.color.black);
        return getString(R.string.shop_title_edit);
    }

    private void itemClick(BaseQuickAdapter<?, ?> adapter, View view, int position){
    }

    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        mRecordCollectItemBinder = new RecordCollectItemBinder();
        adapter.addItemBinder(FootprintCollectListBean.class, mRecordCollectItemBinder);
        // The binder calls back with the id of a delisted item; the edit action is hidden so edit
        // mode can't start over the empty view.
        mRecordCollectItemBinder.setmCallback((id)->{
            outDateGoodStoreId = id;
            findViewById(R.id.tv_right_title).setVisibility(View.GONE);
            TextView textView = findViewById(com.garrario.module_base.R.id.tv_content_title);
            textView.setText("商品已下架");
            // Swaps a custom view into the status view rather than the inherited empty layout;
            // LeftClickL undoes this with showContent.
            mMultipleStatusView.showLayout(getEmptyDataView(),DEFAULT_LAYOUT_PARAMS);
            isShowEmptyView = true;
        });
        adapter.setOnItemClickListener((adapter1,view,position)->{
            itemClick(adapter1,view,position);
        });
    }

    @Override
    public View getEmptyDataView() {
        // Inflated against mRecyclerView only for layout params; attachToRoot is false, so
        // showLayout does the attaching.
        View emptyView = getLayoutInflater().inflate(com.garrario.module_base.R.layout.base_empty_commodity, mRecyclerView, false);
        TextView textView = emptyView.findViewById(R.id.status_hint_content);
        SpanUtils spanUtils = SpanUtils.with(textView);
        spanUtils.append("商品已下架,");
        // Only the second span is clickable; the boolean turns the underline on and the color
        // comes from resources.
        spanUtils.append("去看看别的").setClickSpan(getResColor(R.color.color_text_333333),true, new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View widget) {
                // This local ShopParam shadows the injected parameter field.
                ShopParam parameter = new ShopParam();
                // The store id is read when the link is tapped, so it uses the latest value from
                // the delisted callback.
                parameter.setStoreId(outDateGoodStoreId);
                RouterUtil.navActivity("/shop/main",parameter);
            }
        });
        spanUtils.create();
        return emptyView;
    }

    @Override
    protected void loadMoreData(int page) {
        // super runs first and requestData comes after it, so the fetch reads page after the base
        // class has handled it.
        super.loadMoreData(page);
        requestData();
    }

    @Override
    protected void refreshData(int page) {
        super.refreshData(page);
        requestData();
    }

    /**
     * Leaves edit mode: restores the edit label, clears select-all, hides the bar and the item
     * checkboxes, and reverses the setEnable(false, false) from rightClickL.
     */
    private void resetState() {
        setRightTitleText(getString(R.string.shop_title_edit));
        mCheckbox.setChecked(false);
        mAllCheck.setVisibility(View.GONE);
        mRecordCollectItemBinder.showDelete(false);
        setEnable(true, true);
    }

    /**
     * Joins collection ids with commas, e.g. ids 5, 8, 9 give "5,8,9" and a single id 5 gives "5".
     * onClick never calls it with an empty list. The list is also handed on, so the removal
     * LiveData can return these same items.
     */
    private void delete(List<FootprintCollectListBean> data) {
        int size = data.size();
        StringBuilder builder = new StringBuilder();
        if (size == 1) {
            builder.append(data.get(0).getCollectionId());
        } else {
            for (int i = 0; i < size; i++) {
                builder.append(data.get(i).getCollectionId());
                if (i != size - 1)
                    builder.append(",");
            }
        }

        String str = builder.toString();
        log(str);
        mViewModel.removeCollect(str, data);
    }

    @Override
    protected void rightClickL() {
        super.rightClickL();
        // The mode is read from the label now shown: the edit label means "enter edit mode", any
        // other label means "leave it".
        if (getString(R.string.shop_title_edit).equals(getRightTitleText())) {
            // With no items loaded, edit mode is not entered and the label stays unchanged.
            if(mAdapter.getData().size() == 0)
              return;
            setRightTitleText(getString(R.string.shop_title_complete));
            mAllCheck.setVisibility(View.VISIBLE);
            setEnable(false, false);
            mRecordCollectItemBinder.showDelete(true);
        } else {
            resetState();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come too close together are dropped before any check or dialog.
        if (FastClickUtil.isFastClick())
            return;
        // The checked list is taken at tap time, and that same list is deleted when the dialog is
        // confirmed.
        List<FootprintCollectListBean> checkList = mRecordCollectItemBinder.getCheckedList();
        if (checkList.size() == 0) {
            shortToast("请选择要删除的商品");
            return;
        }
        List<String> datas = new ArrayList<>();
        datas.add("确定删除收藏");
        DialogUtils.confirmCancelDialog(this, "", "确定删除收藏吗?", "确定", "我再想想", new ConfirmCancelDialog.OnListener() {
            @Override
            public void onConfirm() {
                delete(checkList);
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager LayoutManager() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Two vertical columns with item prefetch turned off.
        staggeredGridLayoutManager.setItemPrefetchEnabled(false);
        return staggeredGridLayoutManager;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mAllCheck = findViewById(R.id.layout_all_check);
        mCheckbox = findViewById(R.id.all_checkbox);
        findViewById(R.id.btn_delete).setOnClickListener(this);
        mCheckbox.setOnCheckedChangeListener((buttonView,isChecked)->{
            onAllCheckChanged(buttonView,isChecked);
        });
    }

    private void onAllCheckChanged(CompoundButton buttonView, boolean isChecked) {
        mRecordCollectItemBinder.upDateAllCheck(isChecked);
    }

    @Override
    protected void LeftClickL() {
        // Back first closes the delisted-item view, showing the list, the edit action and the
        // saved total again, and only leaves the screen when that view is not shown.
        if (isShowEmptyView) {
            mMultipleStatusView.showContent();
            findViewById(R.id.tv_right_title).setVisibility(View.VISIBLE);
            setMyTitle(mTotal);
            isShowEmptyView = false;
        } else {
            super.LeftClickL();
        }
    }
    private void showRecordPage(PageRecordList repose) {
        // The records are copied into a new raw ArrayList for the adapter, and hasMore tells the
        // base whether more pages exist.
        setData(new ArrayList(repose.getRecordList()), repose.getHasMore());
        setMyTitle(repose.getTotal());
    }

    /**
     * The title drops by the removed count, e.g. 10 with 3 removed gives 9 and then 7 at the start
     * of this method. If select-all was on, every item is cleared, edit mode ends and the list
     * shows empty; otherwise only the removed items leave the binder.
     */
    private void onItemsRemoved(List<FootprintCollectListBean> removeList) {
        setMyTitle(mTotal - removeList.size());
        if (mRecordCollectItemBinder.isAllCheck()) {
            mRecordCollectItemBinder.removeAll();
            resetState();
            setRecyclerViewEmpty();
        } else
            mRecordCollectItemBinder.remove(removeList);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.getListLiveData().observe(this, (data) -> {
            showRecordPage(data);
        });
        mViewModel.getRemoveLiveData().observe(this, (removeList) -> {
            onItemsRemoved(removeList);
        });
    }

    /**
     * The total is kept in mTotal so later removals and the back button can use it.
     */
    void setMyTitle(int total) {
        mTotal = total;
        setContentTitle("我的收藏(" + total + ")");
    }
}
