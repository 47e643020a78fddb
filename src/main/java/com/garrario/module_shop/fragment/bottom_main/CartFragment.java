/*
 * Shows the shopping cart as a paged list of store groups and lets the user settle, favorite,
 * delete or change the SKU of items. lazyLoad creates shopParam and mParams, asks CartViewModel
 * for the cart, and showCartList gives the records to CartAdapter, leaves edit mode and recounts
 * the title. The adapter calls back through CartListener for check-all sync, SKU changes and store
 * or goods navigation. Edit mode, toggled by the edit label's text, shows the bottom bar whose
 * collect and delete buttons act on the adapter's selection. Settlement, toStore and toGoodsDetail
 * read fields that lazyLoad sets, so they depend on a load having run first.
 */
package com.garrario.module_shop.fragment.bottom_main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.garrario.module_base.base.BaseListFragment;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.EmptyViewUtil;
import com.garrario.module_base.util.bussiness.ShopParameterUtil;
import com.garrario.module_base.util.bussiness.WidgetUtil;
import com.garrario.module_base.view.dialog.ConfirmCancelDialog;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.CartAdapter;
import com.garrario.module_shop.dialog.ShopDialogUtil;
import com.garrario.module_shop.dialog.SkuDialog;
import com.garrario.module_shop.entity.card.GoodsAttr;
import com.garrario.module_shop.entity.cart.CartBean;
import com.garrario.module_shop.entity.cart.CartBean.Goods;
import com.garrario.module_shop.entity.cart.DeleteData;
import com.garrario.module_shop.entity.cart.PostSettlementParams;
import com.garrario.module_shop.entity.detail.SkuStockBean;
import com.garrario.module_shop.entity.order.OrderSettlement;
import com.garrario.module_shop.vm.CartViewModel;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.HashMap;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class CartFragment extends BaseListFragment<CartViewModel, CartBean>
        implements CartAdapter.CartListener, View.OnClickListener {
    private TextView editTextView;
    private LinearLayout mLayoutCartAction;
    private TextView cntTextView;
    private CartAdapter mCartAdapter;
    /**
     * Mirrors the all-items checkbox; the click listener flips it and the adapter overwrites it
     * through checkAll.
     */
    private boolean checkAll = false;
    private CheckBox mAllCheckbox;
    private boolean isInit = true;
    private boolean isFirst = true;
    /**
     * Replaced on every lazyLoad; toStore changes its store id in place and toGoodsDetail reads
     * its org id from it.
     */
    private ShopParam shopParam;
    /**
     * Recreated empty on every lazyLoad and filled only when a store's settlement button is
     * tapped.
     */
    private PostSettlementParams mParams;
    /**
     * A value of 1 limits the cart to the brand in shopParam; any other value loads the whole
     * cart. It is read on each load, so set it before the fragment loads.
     */
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Used only by the empty view's shortcut; it wins over the default shop param only when it
     * carries a non-empty private domain.
     */
    private ShopParam jumpShopParam;

    public void setJumpShop(ShopParam jumpShopParam) {
        this.jumpShopParam = jumpShopParam;
    }

    /**
     * Read only in initContentView, so it must be set before the view is built; any value other
     * than -1 shows the back arrow.
     */
    private int from = -1;

    public void setFrom(int from) {
        this.from = from;
    }

    public static CartFragment getInstance() {
        return new CartFragment();
    }

    @Override
    protected int bgColor() {
        return bgGrayColor();
    }

    /**
     * Called by the adapter when item selection changes; it only updates the header checkbox and
     * never calls back into the adapter, so the two cannot loop.
     */
    @Override
    public void checkAll(boolean checkAll) {
        this.checkAll = checkAll;
        mAllCheckbox.setChecked(checkAll);
    }

    @Override
    protected BaseQuickAdapter<CartBean, BaseViewHolder> getAdapter() {
        // The adapter is built with the layout's RecyclerView, so that view must already exist
        // when the base class asks for the adapter.
        mCartAdapter = new CartAdapter(getActivity(), (RecyclerView) getViewById(R.id.recyclerView));
        mCartAdapter.setCartListener(this);
        return mCartAdapter;
    }

    @Override
    protected View getEmptyDataView() {
        View emptyView = getLayoutInflater().inflate(getEmptyViewResId(), mRecyclerView, false);
        emptyView.findViewById(R.id.empty_retry_view).setVisibility(View.VISIBLE);
        // Tapping the message row in the empty cart opens the shop home page.
        emptyView.findViewById(R.id.linearLayout_msg).setOnClickListener(v -> navigateToShopMain(v));
        WidgetUtil.addUnderLine(emptyView.findViewById(R.id.status_hint_content_2));
        return emptyView;
    }

    private void navigateToShopMain(View v) {
        LogUtils.i("去逛逛::::");
        ShopParam navParam;
        // A missing jump param or one without a private domain falls back to the current shop
        // param.
        if (jumpShopParam == null || TextUtils.isEmpty(jumpShopParam.getShopPrivateDomain())) {
            navParam = ShopParameterUtil.getShopParam();
        } else {
            // Registers the private domain with RetrofitUrlManager under the name "shop_broadcast"
            // before navigating, so requests that use that domain name go to the chosen shop.
            RetrofitUrlManager.getInstance().putDomain("shop_broadcast", jumpShopParam.getShopPrivateDomain());
            navParam = jumpShopParam;
        }
        RouterUtil.navActivity("/shop/main", navParam);
    }

    @Override
    protected int getEmptyViewResId() {
        return R.layout.base_error_cart;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.shop_fragment_cart;

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mLayoutCartAction = getViewById(R.id.layout_cart_action);
        mAllCheckbox = getViewById(R.id.all_checkbox);
        mAllCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field, not the checkbox's own toggled state, decides the new value, which is
                // then forced onto the view and pushed to every item in the adapter.
                checkAll = !checkAll;
                mAllCheckbox.setChecked(checkAll);
                mCartAdapter.checkAll(checkAll);
            }
        });
        getViewById(R.id.btn_collect).setOnClickListener(this);
        getViewById(R.id.btn_delete).setOnClickListener(this);
        cntTextView = getViewById(R.id.tv_content_title);
        editTextView = getViewById(R.id.textView_edit);
        editTextView.setOnClickListener(this);
        ImageView backImageView = getViewById(R.id.imageView_back);
        backImageView.setOnClickListener(this);
        // With a back arrow present, the edit label is pinned to the right edge with 15dp
        // horizontal padding instead of its layout position.
        if (from != -1) {
            backImageView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            int dp = DensityUtils.dp2px(15);
            editTextView.setPadding(dp,0,dp,0);
            editTextView.setLayoutParams(rlParams);
        }
        // The cart-specific empty view is installed into the base layout's status view.
        EmptyViewUtil.initEmptyView(getViewById(com.garrario.module_base.R.id.status_view),getEmptyDataView());
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.setTitleBar(this, new View[]{getViewById(R.id.relativeLayout_title)});
    }

    @Override
    protected boolean isAddTitleView() {
        return false;
    }

    @Override
    protected void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.itemChildClick(adapter, view, position);
        CartBean cartBean = getItemData();
        if (view.getId() == R.id.shop_checkbox) {
            // Toggles the whole store group's selection and redraws only that item.
            cartBean.setSelect(!cartBean.isSelect());
            notifyCurrentItem(cartBean);
        } else if (view.getId() == R.id.btn_settlement) {
            // An empty id string means nothing is checked in this store group, so no request is
            // sent.
            String cartIds = mCartAdapter.getCartIdsSelect(position);
            if (cartIds.equals("")) {
                shortToast("请勾选要结算的商品");
                return;
            }
            mParams.setCartIds(cartIds);
            mParams.setStoreId(mCartAdapter.getStoreId(position));
            // Type 2 is set on the request and again on the returned settlement, so the order
            // submit page receives the store id and type along with the data.
            mParams.setType(2);
            mViewModel.postSettlement(mParams).observe(this, new Observer<OrderSettlement>() {
                @Override
                public void onChanged(OrderSettlement data) {
                    data.setType(2);
                    data.setStoreId(mCartAdapter.getStoreId(position));
                    RouterUtil.navActivity("/shop/order_submit", data);
                }
            });
        }
    }

    @Override
    protected void lazyLoad() {
        isFirst = false;
        // The shop param is fetched fresh on each load, so a brand change elsewhere is picked up
        // by the next reload.
        shopParam = ShopParameterUtil.getShopParam();
        mParams = new PostSettlementParams();
        LogUtils.i("购物车获取参数 brandId " + shopParam.getBrandId());
        String brandId;
        if (type == 1) {
            brandId = shopParam.getBrandId();
        } else {
            brandId = null;
        }
        // Each load subscribes a new observer to the LiveData that getCartList returns, using the
        // base class's current page.
        mViewModel.getCartList(brandId, page).observe(this, new Observer<PageRecordList<CartBean>>() {
            @Override
            public void onChanged(PageRecordList<CartBean> data) {
                showCartList(data);
            }
        });
    }


    @Override
    protected void loadMoreData(int page) {
        super.loadMoreData(page);
        // Paging and refresh (below) both reuse lazyLoad, which reads the base class's page value.
        lazyLoad();
    }

    @Override
    public void onAttributeSelect(
            Goods goodsDto,
            CartBean cartBean,
            int cartBeanIndex,
            int cartItemsIndex) {
        mViewModel.getGoodsAttr(String.valueOf(goodsDto.getCartItemId())).observe(this, new Observer<GoodsAttr>() {
            @Override
            public void onChanged(GoodsAttr goodsAttr) {
                // A null attribute result ends the handler without showing anything.
                if (goodsAttr == null) return;
                // Looks for the SKU whose id equals the cart item's productSkuId as text, e.g.
                // productSkuId 42 matches id "42"; any SKU with an empty id stops the whole
                // handler, so no dialog appears.
                for (SkuStockBean sku : goodsAttr.getSkuList()) {
                    if (TextUtils.isEmpty(sku.getId())) return;
                    else if (sku.getId().equals(goodsDto.getProductSkuId() + "")) {
                        goodsAttr.selectedStrock = sku;
                    }
                }
                // The dialog opens only when the current SKU was found, so it always has a
                // preselected stock.
                if (goodsAttr.selectedStrock != null) {
                    ShopDialogUtil.showCartSkuDialog(getContext(), goodsAttr, new SkuDialog.OnClickSureListener() {
                        @Override
                        public void onClickSure(int viewId) {
                            // The detail button leaves the cart for the product page; any other
                            // confirm button applies the selected SKU.
                            if (viewId == R.id.btn_cart_detail) {
                                //去详情
                                ShopParam param = ShopParameterUtil.getShopParam(String.valueOf(goodsDto.getProductId()));
                                RouterUtil.navShopDetail("/shop/details", param);
                            } else {
                                changeSku(goodsDto, cartBean, goodsAttr, cartBeanIndex, cartItemsIndex);
                            }
                        }
                    });
                }
            }
        });
    }

    private void changeSku(Goods goodsDto, CartBean cartBean, GoodsAttr goodsAttr, int cartBeanIndex, int cartItemsIndex) {
        // Sends the cart item id with the SKU picked in the dialog; the returned item replaces the
        // old one at the same group and item indices.
        mViewModel.changeGoodsAttrSku(String.valueOf(goodsDto.getCartItemId()), goodsAttr.selectedStrock.getId())
                .observe(this, new Observer<Goods>() {
                    @Override
                    public void onChanged(Goods newItem) {
                        //更新数据
                        updateCartItem(cartBeanIndex, cartItemsIndex, newItem);
                    }
                });
    }

    private void updateCartItem(int cartBeanIndex, int cartItemsIndex, Goods newItem) {
        mCartAdapter.setCartItem(cartBeanIndex, cartItemsIndex, newItem);
    }

    @Override
    public void toStore(String storeId) {
        int type = this.type;
        // This changes the shared shopParam, so the store id stays set on it until the next
        // lazyLoad replaces the object.
        shopParam.setStoreId(storeId);
        RouterUtil.navActivity("/shop/main", shopParam);
    }

    @Override
    public void toGoodsDetail(int from, String storeId, long goodsId) {
        HashMap<String, Object> map = new HashMap<>();
        // The tag is the caller's from argument, which hides the field of the same name.
        map.put("tag", from);
        ShopParam param = new ShopParam();
        param.setStoreId(storeId);
        param.setId(goodsId + "");
        param.setMapParam(map);
        param.setOrgId(shopParam.getOrgId());
        RouterUtil.navShopDetail("/shop/details", param);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // lazyLoad clears isFirst, so no reload happens here before the first load has run. The
        // hosts' onResume also calls this with true to reload the shown cart.
        if (!isFirst) {
            lazyLoad();
        }
    }

    @Override
    protected void refreshData(int page) {
        super.refreshData(page);
        lazyLoad();
    }

    private void showCartList(PageRecordList<CartBean> data) {
        setData(data.getRecordList(), 0);

        // The edit label hides only when page 1 comes back empty; an empty later page keeps it
        // visible.
        editTextView.setVisibility(page == 1 && data.getRecordList().size() == 0 ? View.GONE : View.VISIBLE);
        // Any reload with a visible label leaves edit mode, hiding the action bar and restoring
        // the "编辑" label.
        if (editTextView.getVisibility() == View.VISIBLE) {
            mLayoutCartAction.setVisibility(View.GONE);
            editTextView.setText("编辑");
            mCartAdapter.showIsEdit(false);
            setEnable(true, false);
        }
        // Selection state is rebuilt from the new records after every load.
        mCartAdapter.setOuterCheckbox(data.getRecordList());
        mCartAdapter.initBigArray(false);
        setCntTextView(data.getRecordList());
    }

    private void setCntTextView(List<CartBean> data) {
        int cntNum = 0;
        // Counts items across all store groups, e.g. groups with 3 and 2 items give 5, formatted
        // through shop_cart_cnt; zero shows the plain title.
        for (int i = 0; i < data.size(); i++) {
            cntNum += data.get(i).getCartItems().size();
        }
        if (cntNum > 0) {
            String titleCnt = String.format(getResources().getString(R.string.shop_cart_cnt), cntNum);
            cntTextView.setText(titleCnt);
        } else {
            cntTextView.setText("购物车");
        }
    }

    /**
     * 确认删除后刷新列表并提交删除
     */
    private void onGoodsDeleted(DeleteData deleteData) {
        // The list already without the deleted items is shown at once; the server delete is sent
        // afterwards.
        List<CartBean> newData = deleteData.getNewDataList();
        setData(newData, 0);
        mCartAdapter.setOuterCheckbox(newData);
        mCartAdapter.initBigArray(false);
        //请求删除
        mViewModel.deleteGoods(deleteData.getToDeleteCartIds()).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                // Once the server replies, the action bar hides if nothing is left in the list and
                // other screens are told to refresh the cart count.
                mLayoutCartAction.setVisibility(mCartAdapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
                postEventMsg("refresh_cart_cnt_action", null);
            }
        });
        // The title count uses the local list right away rather than waiting for the delete
        // response.
        setCntTextView(newData);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_collect) {
            // An empty string means no item is selected anywhere in the cart.
            String data = mCartAdapter.getCartIdsSelect();
            if (!data.equals("")) {
                mViewModel.favoritesGoods(data).observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String data) {
                        shortToast(data);
                        // After favoriting, the cart is reloaded and the cart count refresh event
                        // is posted.
                        lazyLoad();
                        postEventMsg("refresh_cart_cnt_action", null);
                    }
                });
            } else {
                shortToast("请勾选要收藏的商品");
            }
        } else if (v.getId() == R.id.btn_delete) {
            // The adapter only works out the remaining list and the ids to delete; nothing is
            // removed until the dialog is confirmed.
            DeleteData deleteData = mCartAdapter.delete();
            if (!TextUtils.isEmpty(deleteData.getToDeleteCartIds())) {
                new ConfirmCancelDialog.Builder(getContext())
                        .setContent("确定要删除吗？")
                        .setConfirm("确定")
                        .setCancel("我再想想")
                        .setGravity(Gravity.CENTER)
                        .setListener(() -> onGoodsDeleted(deleteData))
                        .setCanceledOnTouchOutside(false)
                        .show();
            } else {
                shortToast("您没有选中要删除的商品");
            }


        } else if (v.getId() == R.id.textView_edit) {
            onEditClick();
        } else if (v.getId() == R.id.imageView_back) {
            finish();
        }
    }

    protected void onEditClick() {
        // Edit mode is kept only in the label text, so the literal here must match the texts set
        // elsewhere or the toggle stops working.
        if ("编辑".equals(editTextView.getText().toString())) {
            //如果是编辑，则设置checkbox可见
            if (mCartAdapter.showIsEdit(true)) {
                mLayoutCartAction.setVisibility(View.VISIBLE);
                // Entering edit mode starts with the header checkbox cleared.
                checkAll(false);
                editTextView.setText("完成");
                setEnable(false, false);

            } else {
                shortToast("您的购物车里没有商品");
            }
        } else {
            mLayoutCartAction.setVisibility(View.GONE);
            editTextView.setText("编辑");
            mCartAdapter.showIsEdit(false);
            setEnable(true, false);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The status bar is reset to white with dark icons each time the fragment becomes visible,
        // since other screens may change it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(com.garrario.module_base.R.color.navBarColor)
                .init();
    }
}
