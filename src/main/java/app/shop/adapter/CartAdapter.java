/*
 * Shows the shopping cart grouped by store, rebuilding each store's goods rows on every bind and
 * wiring each row's checkbox, quantity field, stepper and attribute button to listener classes
 * that receive this adapter. Those listeners change the goods and stores in shops, the list last
 * passed to setList, and call back into refreshItem and updateSettlement to redraw rows and
 * totals. A tap on a store's settlement button gathers that store's checked item ids and, when
 * there are any, submits them through the CartPresenter held in listener, passing the unchecked
 * remainder along. convert also keeps the page-wide select-all checkbox in step with the stores'
 * checked state.
 */
package app.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.cart.CartBean;
import com.garrario.module_shop.entity.cart.CheckData;
import com.garrario.module_shop.entity.cart.PostSettlementParams;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.blankj.utilcode.util.SpanUtils;
import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;
import app.ui.widget.ViewBackgroundHelper;
import app.shop.cart.CartPresenter;
import app.shop.cart.SettlementObserver;
import app.shop.observer.SettlementViewModel;
import app.shop.sku.ShopUtils;

public class CartAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {
    /**
     * The host for the sku dialog that SkuSelectObserver opens.
     */
    public final Activity activity;
    /**
     * Set only through setList; every loop here walks it, so it must be set before binding or a
     * settlement tap.
     */
    public List<CartBean> shops;
    /**
     * Must be a CartPresenter: the settlement tap and convert cast it, and convert skips the
     * select-all update while it is null.
     */
    public SelectionListener listener;
    public final SettlementViewModel selectAll;
    /**
     * When true, stores and goods that would otherwise be disabled keep enabled checkboxes, and
     * each store's bottom settlement block is hidden.
     */
    public boolean editable = false;
    /**
     * A 55dp footer, added hidden and exposed for callers to fill or show.
     */
    public final LinearLayout settlementBar;
    public static final int defaultFlag = 0;

    public CartAdapter(Activity activity, SettlementViewModel selectAll) {
        super(R.layout.shop_cart_item, null);
        this.activity = activity;
        this.selectAll = selectAll;
        // Registering this id is what routes taps on each store's settlement button to
        // setOnItemChildClick.
        this.addChildClickViewIds(R.id.btn_settlement);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(55));
        LinearLayout mLinearLayout = new LinearLayout(activity);
        mLinearLayout.setLayoutParams(lp);
        mLinearLayout.setVisibility(View.GONE);
        addFooterView(mLinearLayout, -1, LinearLayout.VERTICAL);
        this.settlementBar = mLinearLayout;
    }

    @Override
    public void setList(Collection data) {
        // A null list leaves shops on the previous data while the base adapter clears its own.
        if(data!=null) {
            //添加数组的更新
            shops = (List) data;
        }
        super.setList(data);
    }

    @Override
    protected void setOnItemChildClick(View v, int position) {
        // The external child-click listener runs first; the settlement logic below runs whatever
        // it does.
        if (getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(this, v, position);
        }
        if (R.id.btn_settlement == v.getId()) {
            CheckData data = new CheckData();
            List<CartBean> cartBeans = new ArrayList<>();
            StringBuffer stringBuffer = new StringBuffer();
            // Only goods of the tapped store can be taken: its checked ids join the comma list,
            // while every other goods, including all goods of other stores, stays in a copy of its
            // store. Tapping store 0 with checked 11 and 12 and unchecked 13, with store 1 holding
            // 21, gives "11,12" and copies holding 13 and 21.
            for (int i = 0; i < shops.size(); i++) {
                List<CartBean.Goods> cartItems = new ArrayList<>();
                CartBean shop = shops.get(i);
                if (position == i) {
                    data.setStoreId(shop.getStoreId());
                }
                List<CartBean.Goods> goods = shop.getGoods();
                for (int j = 0; j < goods.size(); j++) {
                    CartBean.Goods good = goods.get(j);
                    if (good.isChecked() && position == i) {
                        stringBuffer.append(good.getCartItemId()).append(",");
                    } else {
                        cartItems.add(good);
                    }
                }
                // A store whose goods were all taken is dropped, so the copies describe only what
                // remains after settlement.
                if (!cartItems.isEmpty()) {
                    CartBean bean = new CartBean();
                    bean.setCartItems(cartItems);
                    bean.setChecked(shop.isChecked());
                    bean.setAllCnt(shop.getAllCnt());
                    bean.setBrandId(shop.getBrandId());
                    bean.setStoreId(shop.getStoreId());
                    bean.setStoreName(shop.getStoreName());
                    cartBeans.add(bean);
                }

            }

            data.setCartBeans(cartBeans);
            // Drops the trailing comma; with nothing checked the ids are empty.
            data.setCheckedIds(stringBuffer.length() > 0 ? stringBuffer.substring(0, stringBuffer.length() - 1) : "");
            CartPresenter presenter = (CartPresenter) listener;
            String checkedIds = data.getCheckedIds();
            // With no checked goods the user is prompted and the presenter's clickable flag is
            // restored, so another tap can retry.
            if (TextUtils.isEmpty(checkedIds)) {
                ToastUtils.showShort(presenter.view.getString(R.string.shop_please_select_product));
                presenter.clickable = true;
                return;
            }
            // The remaining cart is stored on the presenter before the request; the settlement is
            // submitted as type 2 for the tapped store, and SettlementObserver gets the same
            // CheckData.
            presenter.cartBeans = data.getCartBeans();
            PostSettlementParams params = new PostSettlementParams();
            params.setCartIds(checkedIds);
            params.setStoreId(data.getStoreId());
            params.setType(2);
            presenter.requestHelper.submitSettlement(params).observe(presenter.view, new SettlementObserver(presenter, data));
        }
    }

    /**
     * Same split as the settlement tap but across every store: all checked goods in the cart give
     * ids, unchecked goods stay in per-store copies, and the result is returned instead of
     * submitted.
     */
    public CheckData buildCheckData() {
        CheckData data = new CheckData();
        List<CartBean> cartBeans = new ArrayList<>();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < shops.size(); i++) {
            List<CartBean.Goods> cartItems = new ArrayList<>();
            CartBean shop = shops.get(i);
            List<CartBean.Goods> goods = shop.getGoods();
            for (int j = 0; j < goods.size(); j++) {
                CartBean.Goods good = goods.get(j);
                if (good.isChecked()) {
                    stringBuffer.append(good.getCartItemId()).append(",");
                } else {
                    cartItems.add(good);
                }
            }
            if (!cartItems.isEmpty()) {
                CartBean bean = new CartBean();
                bean.setCartItems(cartItems);
                bean.setChecked(shop.isChecked());
                bean.setAllCnt(shop.getAllCnt());
                bean.setBrandId(shop.getBrandId());
                bean.setStoreId(shop.getStoreId());
                bean.setStoreName(shop.getStoreName());
                cartBeans.add(bean);
            }

        }
        data.setCartBeans(cartBeans);
        data.setCheckedIds(stringBuffer.length() > 0 ? stringBuffer.substring(0, stringBuffer.length() - 1) : "");
        return data;
    }

    /**
     * Out-of-range positions, such as -1 from getItemPosition for an item no longer listed, and
     * null stores are ignored.
     */
    public final void updateSettlement(BaseViewHolder helper, int sPosition) {
        if (sPosition >= 0 && sPosition < shops.size()) {
            CartBean item = shops.get(sPosition);
            if (item == null) {
                return;
            } else {
                //处理金额
                double totalPrice = 0;
                int cartTotalCount = 0;
                List<CartBean.Goods> itemList = item.getGoods();
                for (int k = 0, len1 = itemList.size(); k < len1; k++) {
                    CartBean.Goods itemGoods = itemList.get(k);
                    //计算选中商品总价格
                    if (itemGoods.isChecked()) {
                        cartTotalCount = cartTotalCount + itemGoods.getQuantity();
                        totalPrice += (itemGoods.getPresentPrice()) * itemGoods.getQuantity();
                    }
                }


                Context context = DisplayUtils.appContext;
                String submitBtn =
                        cartTotalCount != 0 ? String.format(com.xuexiang.xui.utils.ResUtils.getString(R.string.shop_settlement_cnt)
                                , cartTotalCount)
                                : com.xuexiang.xui.utils.ResUtils.getString(R.string.shop_text_settlement);
                helper.setText(R.id.btn_settlement, submitBtn);
                TextView tv_money = helper.getView(R.id.tv_money);
                // The total is cut to a whole number before formatting, so 44.8 shows as 44; a
                // zero total goes through "0.00" and shows 0.
                String totalPriceStr = AppUtils.formatNumber(String.valueOf((int)Double.parseDouble(totalPrice > 0 ? String.valueOf(totalPrice) : "0.00")));
                SpanUtils span = com.blankj.utilcode.util.SpanUtils.with(tv_money);
                // Label, currency sign and amount become three spans sized 17, 14 and 17; each
                // setFontSize applies to the text appended just before it.
                span.append("合计：");
                span.setFontSize(17, true);
                span.append("¥");
                span.setFontSize(14, true);
                span.append(totalPriceStr);
                span.setFontSize(17, true);
                span.create();
            }
        }
    }


    /**
     * Posting defers the notify out of the current callback, since RecyclerView rejects change
     * notifications while it is computing a layout or scrolling.
     */
    public void refreshItem(int position) {
        getRecyclerView().post(() ->
                notifyItemChanged(position));
    }

    @Override
    public void convert(BaseViewHolder helper, Object value) {
        CartBean item = (CartBean) value;


        helper.setText(R.id.tv_shop_name, item.getStoreName());
        helper.getView(R.id.tv_shop_name).setOnClickListener(new StoreEnterClickListener(this, item));


        int sc = getItemPosition(item);
        CheckBox shopCheckBox = (CheckBox) helper.getView(R.id.shop_checkbox);
        // A store with state 1 gets a disabled, unchecked box unless editing; any other state, or
        // editing, shows the store's own checked flag.
        if (this.editable || 1 != item.getStoreState()) {
            shopCheckBox.setEnabled(true);
            shopCheckBox.setChecked(item.isChecked());
        } else {
            shopCheckBox.setEnabled(false);
            shopCheckBox.setChecked(false);
        }

        //判断shopCheckedBox
        shopCheckBox.setOnClickListener(new CartSelectAllListener(this, item, sc));
        //购物车条目
        int position = getItemPosition(item);
        LinearLayout offcialLayout = helper.getView(R.id.layout_goods);
        // Goods rows are rebuilt from scratch on every bind, so a recycled holder keeps no rows,
        // listeners or visibility from a previous store.
        offcialLayout.removeAllViews();
        List<CartBean.Goods> goods = item.getGoods();
        for (int i = 0, len = goods.size(); i < len; i++) {
            CartBean.Goods good = goods.get(i);
            if(good==null) continue;

            View cView = null;
            boolean isGoneVisible = false;
            // Stock from 1 to 10 picks the low-stock layout with its extra message; 0, negative or
            // above 10 uses the normal layout.
            if (good.getSkuMun() > 0 && good.getSkuMun() <= 10) {
                //库存不足十件
                isGoneVisible = true;
            } else {
                isGoneVisible = false;
            }

            if (isGoneVisible) {
                cView = LayoutInflater.from(getContext()).inflate(R.layout.shop_cart_good_item_2, offcialLayout, false);
            } else {
                cView = LayoutInflater.from(getContext()).inflate(R.layout.shop_cart_good_item, offcialLayout, false);
            }

            cView.findViewById(R.id.rl_right_content).setOnClickListener(new CartGoodsClickListener(this, good, item));
            View lineView = cView.findViewById(R.id.view_line_item);
            // Only the last row hides its divider.
            if (i == len - 1) {
                lineView.setVisibility(View.INVISIBLE);
            }
            CheckBox GoodsCheckBox = cView.findViewById(R.id.goods_checkbox);
            RadiusImageView iconImageView = (RadiusImageView) cView.findViewById(R.id.iv_goods);
            ImageView coverImageView = (RadiusImageView) cView.findViewById(R.id.iv_goods_cover);
            TextView tv_goods_textView_under_stock = cView.findViewById(R.id.textView_under_stock);
            TextView tv_goods_name = (TextView) cView.findViewById(R.id.tv_goods_name);
            SuperButton tv_attr = (SuperButton) cView.findViewById(R.id.tv_attr);
            TextView tv_price = (TextView) cView.findViewById(R.id.tv_price);
            LinearLayout minus_add_area = (LinearLayout) cView.findViewById(R.id.minus_add_area);
            EditText tv_goods_count = (EditText) cView.findViewById(cn.rongcloud.im.R.id.tv_goods_count);
            ImageView iv_minus = (ImageView) cView.findViewById(cn.rongcloud.im.R.id.iv_minus);
            ImageView iv_add = (ImageView) cView.findViewById(cn.rongcloud.im.R.id.iv_add);
            if (isGoneVisible) {
                Context ctx = DisplayUtils.appContext;
                ((TextView) cView.findViewById(R.id.textView_extra_msg)).setText(String.format(com.xuexiang.xui.utils.ResUtils.getString
                        (R.string.shop_stock_not_enough), good.getSkuMun()));
            }
            tv_attr.setEnabled(1 != good.getGoodsType());
            tv_attr.setText(ShopUtils.formatSkuSpec(good.getProductAttr()));
            AppUtils.loadImageWithPlaceholder(getContext(), iconImageView, good.getProductPic(), cn.rongcloud.im.R
                    .mipmap.bg_default_new_origin);
            tv_goods_name.setText(good.getProductName());
            tv_goods_count.setText(String.valueOf(good.getQuantity()));
            //展示商品价格
            AppUtils.setPriceSize15(tv_price, good.getPresentPrice());
            // Type 0 is a normal item with active quantity controls; any other type shows the
            // cover and label and disables them, type 1 adding the removed texts and hiding the
            // stepper, type 2 the out-of-stock texts; other types keep the layout's texts.
            if (good.getGoodsType() == 0) {
                coverImageView.setVisibility(View.GONE);
                tv_goods_textView_under_stock.setVisibility(View.GONE);
                iv_minus.setEnabled(true);
                iv_add.setEnabled(true);
                tv_goods_count.setEnabled(true);
                minus_add_area.setVisibility(View.VISIBLE);
            } else {
                coverImageView.setVisibility(View.VISIBLE);
                tv_goods_textView_under_stock.setVisibility(View.VISIBLE);
                iv_minus.setEnabled(false);
                iv_add.setEnabled(false);
                tv_goods_count.setEnabled(false);
                if (good.getGoodsType() == 1) {
                    tv_goods_textView_under_stock.setText(cn.rongcloud.im.R.string.shop_already_removed);
                    tv_price.setText(R.string.shop_goods_haven_removed);
                    minus_add_area.setVisibility(View.GONE);
                } else if (good.getGoodsType() == 2) {
                    tv_goods_textView_under_stock.setText(cn.rongcloud.im.R.string.shop_text_out_of_stock);
                    tv_price.setText(R.string.shop_goods_out_of_stock);
                    minus_add_area.setVisibility(View.VISIBLE);
                }
            }

            // The watcher gets the store position and goods index so a quantity change is written
            // back to the right store and row.
            tv_goods_count.setOnFocusChangeListener(new QuantityFocusListener(tv_goods_count));
            tv_goods_count.addTextChangedListener(new CartQuantityWatcher(this
                    , good, tv_goods_count, helper, item, i, position));

            tv_attr.setOnClickListener(new CartDeleteClickListener(this, good, item, position, i));
            // Same rule as the store box, keyed on goods type: type 1 cannot be selected unless
            // editing.
            if (this.editable || 1 != good.getGoodsType()) {
                GoodsCheckBox.setEnabled(true);
                GoodsCheckBox.setChecked(good.isChecked());
            } else {
                GoodsCheckBox.setEnabled(false);
                GoodsCheckBox.setChecked(false);
            }
            GoodsCheckBox.setOnCheckedChangeListener(
                    new CartGoodsCheckListener(this, good, position));

            iv_minus.setOnClickListener(new QuantityMinusClickListener(good, tv_goods_count));
            iv_add.setOnClickListener(new CartQuantityIncreaseListener(this, good, tv_goods_count));
            offcialLayout.addView(cView);
        }

        //更新价格
        updateSettlement(helper, getItemPosition(item));
        // Select-all is true only when every store is checked and every entry of each store's
        // getCartItems list is checked; the first miss ends both loops, and an empty shops list
        // leaves it true.
        boolean state = true;
        for(CartBean shop: shops) {
            if(shop.isChecked()) {

            } else {
                state = false;
                break;
            }
            List<CartBean.Goods> cartItems = shop.getCartItems();
            for(CartBean.Goods cartItem: cartItems) {
                if(cartItem.isChecked()) {

                } else {
                    state = false;
                    break;
                }
            }
            if(!state) break;
        }
        if(listener!=null) {
            CartPresenter presenter = (CartPresenter) listener;
            presenter.view.allCheckBox.setChecked(state);
        }
        // The bottom settlement block is hidden while editing.
        helper.setGone(cn.rongcloud.im.R.id.layout_bottom, editable);
        ViewBackgroundHelper.clearBackground(helper.getView(R.id.linearLayout_cart));
    }

    public interface SelectionListener {

    }
}
