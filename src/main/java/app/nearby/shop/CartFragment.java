/*
 * Shows the shopping cart as a refreshable list and sends each user action to a CartPresenter that
 * initViewsAfterCreate builds. The fragment, its CartAdapter and the presenter share state. The
 * presenter holds the adapter as model and the view model as requestHelper, along with the page
 * counter, edit flag and select-all flag that the click handlers read and flip. Refresh resets
 * paging to 1 and load-more advances it before each loadCart call. Edit mode switches the action
 * bar, pull-to-refresh and adapter editability together. The collect and delete buttons act only
 * on the checked ids that the adapter builds.
 */
package app.nearby.shop;

import app.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import app.org.UserSession;
import app.base.BaseQuickRefreshStatusFragment;
import app.ui.widget.DisplayUtils;
import app.ui.widget.ViewBackgroundHelper;
import app.dialog.ConfirmCancelDialog;
import app.shop.adapter.CartAdapter;
import app.shop.cart.CartDataObserver;
import app.shop.cart.CartMessageObserver;
import app.shop.cart.CartPresenter;
import app.shop.cart.CartRefreshObserver;
import app.shop.cart.CheckedIdsRequest;
import app.shop.cart.EditModeObserver;
import app.shop.request.ShopRepository;
import app.shop.observer.CollectSuccessObserver;
import app.shop.observer.SettlementViewModel;
import io.reactivex.Flowable;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.view.widget.MultipleStatusView;
import com.garrario.module_shop.entity.cart.CartBean;
import com.garrario.module_shop.entity.cart.CheckData;

import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：购物车Fragment
 */
public class CartFragment
        extends BaseQuickRefreshStatusFragment<SettlementViewModel, CartBean>
        implements View.OnClickListener {
    
    /**
     * Select-all box. Its click flips presenter.allSelected through CartSelectAllListener instead
     * of reading the box's own checked state.
     */
    public CheckBox allCheckBox;
    /**
     * Bar holding the collect and delete buttons; it is visible only in edit mode.
     */
    public LinearLayout actionLayout;
    
    public TextView titleView;
    public TextView editView;
    
    public ImageView backView;
    public CartPresenter cartPresenter;
    
    /**
     * cartType, shopParam and pageMode are copied into the presenter once, in
     * initViewsAfterCreate, so reassigning these fields later does not reach the presenter.
     */
    public int cartType;
    public CartAdapter cartAdapter;
    public ShopParam shopParam;
    
    /**
     * -1 is the only value that keeps the back button hidden; see initViewsAfterCreate.
     */
    public int pageMode;
    
    @Override
    public int getEmptyLayoutResId() {
        return R.layout.base_error_cart;
    }
    
    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);
        actionLayout = (LinearLayout) findViewCompat(com.pribevel.yunzhiniao.R.id.layout_cart_action);
        allCheckBox = (CheckBox) findViewCompat(com.pribevel.yunzhiniao.R.id.all_checkbox);
        titleView = (TextView) findViewCompat(R.id.tv_content_title);
        editView = (TextView) findViewCompat(com.pribevel.yunzhiniao.R.id.textView_edit);// 完成或者编辑
        editView.setOnClickListener(this);
        findViewCompat(com.pribevel.yunzhiniao.R.id.btn_collect).setOnClickListener(this);//收藏
        findViewCompat(com.pribevel.yunzhiniao.R.id.btn_delete).setOnClickListener(this);//删除
        
        allCheckBox.setOnClickListener(new CartSelectAllListener(this));//全选
        backView = (ImageView) findViewCompat(com.pribevel.yunzhiniao.R.id.imageView_back);
        backView.setOnClickListener(this);
        /*初始化*/
        cartPresenter = new CartPresenter(this);
        // cartAdapter and viewModel must already be set at this point. The presenter takes both,
        // and the adapter then gets the presenter as its listener. createAdapter is what sets
        // cartAdapter.
        CartPresenter presenter = cartPresenter;
        presenter.requestHelper = viewModel;
        presenter.model = cartAdapter;
        presenter.pageMode = pageMode;
        presenter.mode = cartType;
        presenter.shopParam = shopParam;
        /*适配器处理监听*/
        cartAdapter.listener = presenter;
        // pageMode is an int field, so it starts at 0. Unless something sets it to -1, the back
        // arrow shows and the edit text is re-laid out flush right with 15 dp of padding on each
        // side.
        if (-1 != pageMode) {
            backView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            int padding = DisplayUtils.dpToPx(15.0F);
            editView.setPadding(padding, 0, padding, 0);
            editView.setLayoutParams(layoutParams);
        }
        
        // The three bus events are wired to observers that act on the presenter, so this
        // registration comes after all of the presenter's fields are set.
        presenter.view.observeEvent("UPDATE_CART", new CartRefreshObserver(presenter));
        presenter.view.observeEvent("RESET_CART", new CartDataObserver(presenter));
        presenter.view.observeEvent("SET_NEED_CACHE", new EditModeObserver(presenter));
        
    }
    
    @Override
    public int getLayoutResId() {
        return com.pribevel.yunzhiniao.R.layout.shop_fragment_cart;
    }
    
    @Override
    public int getWindowBackgroundColor() {
        return getPageBackgroundColor();
    }
    
    @Override
    public boolean hasTitleBar() {
        return false;
    }
    
    @Override
    public void setupTitleBar() {
        ImmersionBar.setTitleBar(this, findViewCompat(com.pribevel.yunzhiniao.R.id.relativeLayout_title));
    }
    
    @Override
    public void reloadData() {
        // Reloads through the presenter without resetting pageNo.
        cartPresenter.loadCart();
    }
    
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.windowBackground).init();
    }
    
    
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        /*1. 加载数据*/
        CartPresenter presenter = cartPresenter;
        // Paging restarts at 1 in both the presenter and the base fragment. The pull indicator is
        // closed right after the request starts, not when its answer arrives.
        presenter.pageNo = 1;
        pageIndex = 1;
        PageState = 1;
        presenter.loadCart();
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) refreshLayout;
        smartRefreshLayout.finishRefresh();
        
    }
    
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        /*1. pageNo++*/
        CartPresenter presenter = cartPresenter;
        // This is a pre-increment, so pageNo goes from 1 to 2 on the first load-more. The new
        // value is mirrored into the view's pageIndex before loadCart is called.
        int newPageNo = (++presenter.pageNo);
        presenter.view.pageIndex = newPageNo;
        /*2. 拉取购物车*/
        presenter.loadCart();
    }
    
    @Override
    public void showContent() {
        MultipleStatusView multipleStatusView = statusView;
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflates the empty-cart layout and shows it through statusView. Its retry view is made
        // visible, and its second hint is wired to CartEditClickListener.
        View root = layoutInflater.inflate(R.layout.base_error_cart, recyclerView, false);
        View emptyRetryView = root.findViewById(R.id.empty_retry_view);
        emptyRetryView.setVisibility(View.VISIBLE);
        
        root.findViewById(R.id.status_hint_content_2).setOnClickListener(new CartEditClickListener(this));
        
        multipleStatusView.showLayout(root, MultipleStatusView.DEFAULT_LAYOUT_PARAMS);
    }
    
    @Override
    public void setListDataWithState(List<CartBean> data, int status) {
        super.setListDataWithState(data, status);
    }
    
    /**
     * 创建Adapter
     *
     * @return BaseQuickAdapter
     */
    @Override
    public BaseQuickAdapter<CartBean, BaseViewHolder> createAdapter() {
        // Keeps a typed reference so the presenter and the edit-mode code can reach CartAdapter
        // fields such as shops, editable and settlementBar.
        cartAdapter = new CartAdapter(getActivity(), viewModel);
        return cartAdapter;
    }
    
    /**
     * Applies edit mode to the views only. The caller keeps presenter.editMode in step, as onClick
     * does before calling this method.
     */
    public void setEditMode(boolean editMode) {
        actionLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
        
        // Refresh is disabled for as long as edit mode is on and is enabled again on leaving it.
        refreshLayout.setEnableRefresh(!editMode);
        
        /*2. 编辑status text*/
        String text = getString(editMode ? R.string.text_complete : R.string.edit);
        /*3. 编辑title bar文字*/
        editView.setText(text);
        /*4. 编辑模式变换*/
        CartAdapter cartAdapter = this.cartAdapter;
        List<CartBean> shops = cartAdapter.shops;
        
        // With a null or empty shop list the adapter is left untouched; only the action bar, the
        // refresh switch and the title text change.
        if (shops != null && shops.size() != 0) {
            cartAdapter.editable = editMode;
            cartAdapter.settlementBar.setVisibility((editMode) ? View.VISIBLE : View.GONE);
            
            // The rebind is posted to the RecyclerView's queue, so it runs on a later turn of the
            // main thread instead of inside this call.
            cartAdapter.getRecyclerView().post(() -> {
                cartAdapter.notifyDataSetChanged();
            });
        }
    }
    
    /**
     * 设置编辑按钮是否可见
     */
    public void setEditVisible(boolean visible) {
        editView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    
    @Override
    public void lazyLoad() {
        // Loads the cart through the presenter, using whatever pageNo the presenter currently
        // holds.
        cartPresenter.loadCart();
    }
    
    @Override
    public void onClick(View view) {
        int id = view.getId();
        String text;
        // Collecting needs at least one checked item. The ids string from buildCheckData is empty
        // when nothing is checked, which gives a toast instead of a request.
        if (id == com.pribevel.yunzhiniao.R.id.btn_collect) {//收藏
            CartPresenter presenter = cartPresenter;
            CheckData checkData = presenter.model.buildCheckData();
            String checkedIds = checkData.getCheckedIds();//返回选中的所有商品Id
            if (TextUtils.isEmpty(checkedIds)) {
                ToastUtils.showShort(com.pribevel.yunzhiniao.R.string.shop_select_collect_goods);
            } else {
                SettlementViewModel requestHelper = presenter.requestHelper;
                MutableLiveData liveData = new MutableLiveData<>();
                ShopRepository repository = requestHelper.repository;
                // The request body is JSON holding cartItemIds and userId. The repository builds
                // it, and it is sent through removeCartFavorites on the schedulers that
                // applySchedulers sets.
                HashMap map = AppUtils.buildHashMapWithKeyValue(repository, "cartItemIds", checkedIds);
                map.put("userId", UserSession.SessionHolder.INSTANCE.userId);
                Flowable request = AppUtils.applySchedulers(repository.shopApi.removeCartFavorites(repository.buildJsonBody(GsonUtils.toJson(map))));
                CollectSuccessObserver collectSuccessObserver = new CollectSuccessObserver(requestHelper, 1, requestHelper.self, liveData);
                request.subscribe(collectSuccessObserver);
                // The subscriber is handed to the view model's addDisposable, which ties it to
                // that model.
                requestHelper.addDisposable(collectSuccessObserver);
                // The result is observed with the presenter's view as lifecycle owner, and
                // CartMessageObserver gets the same checkData the request was built from.
                liveData.observe(presenter.view, new CartMessageObserver(presenter, checkData));
            }
        } else if (id == com.pribevel.yunzhiniao.R.id.btn_delete) {
            CartPresenter presenter = cartPresenter;
            CheckData checkData = presenter.model.buildCheckData();
            // Like collect, delete shows a toast when nothing is checked. Otherwise nothing is
            // removed until the dialog is confirmed.
            if (TextUtils.isEmpty(checkData.getCheckedIds())) {
                Fragment fragment = presenter.view;
                text = fragment.getString(com.pribevel.yunzhiniao.R.string.shop_no_select_product);
                ToastUtils.showShort(text);
            } else {
                Fragment fragment = presenter.view;
                Context context = fragment.getContext();
                CheckedIdsRequest checkedIdsRequest = new CheckedIdsRequest(presenter, checkData);
                ConfirmCancelDialog confirmCancelDialog = new ConfirmCancelDialog(context);
                confirmCancelDialog.title = fragment.getContext().getString(R.string.warm_tips);
                confirmCancelDialog.content = fragment.getContext().getString(R.string.ensure_delete);
                confirmCancelDialog.confirmText = fragment.getString(R.string.text_ensure);
                confirmCancelDialog.cancelText = fragment.getString(R.string.let_me_think_again);
                confirmCancelDialog.setGravity(Gravity.CENTER);
                // Only the confirm path gets a listener, which runs CheckedIdsRequest with this
                // checkData. Touches outside the dialog do not dismiss it.
                confirmCancelDialog.confirmListener = checkedIdsRequest;
                confirmCancelDialog.setCanceledOnTouchOutside(false);
                confirmCancelDialog.show();
            }
            
        } else if (id == com.pribevel.yunzhiniao.R.id.textView_edit) {
            CartPresenter presenter = cartPresenter;//1. 判断购物车是否为空
            // Entering edit mode needs a non-empty cart, but leaving it is always allowed. With
            // editMode true the first test fails, so the flip happens even when shops is empty.
            if (!presenter.editMode && !ViewBackgroundHelper.isNotEmpty(presenter.model.shops)) {
                Fragment fragment = presenter.view;
                text = fragment.getString(com.pribevel.yunzhiniao.R.string.shop_your_cart_no_goods);
                ToastUtils.showShort(text);
            } else {
                /*2.1 编辑模式切换*/
                boolean value = !presenter.editMode;
                // The flag is set before setEditMode so that the presenter and the views agree.
                presenter.editMode = value;//1. editMode设定
                presenter.view.setEditMode(value);
            }
            
        } else if (id == com.pribevel.yunzhiniao.R.id.imageView_back) {
            mActivity.finish();
        }
        
    }
    
}
