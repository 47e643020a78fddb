/*
 * Binds a shop cart list in which each row is one store and that store's goods are inflated into
 * the row's goods layout on every bind. Check state lives in two parallel structures: one flag per
 * store and one boolean array per store, indexed by item. Item clicks, quantity edits and the +/-
 * buttons update these and the row's totals in place, and send each new quantity through
 * CartViewModel.updateGoodsQuantity. Navigation, attribute picks and the whole-cart check state go
 * out through CartListener. setOuterCheckbox must run before rows bind, followed by initBigArray
 * (directly or through checkAll or showIsEdit), because binding indexes both structures and
 * dataList by store position.
 */
package com.garrario.module_shop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.util.bussiness.StringUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.cart.CartBean;
import com.garrario.module_shop.entity.cart.DeleteData;
import com.garrario.module_shop.util.GoodAttrsUtil;
import com.garrario.module_shop.vm.CartViewModel;
import com.xuexiang.xui.utils.CLog;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Shop cart list with one row per store and that store's goods inflated inside it.
 * outerCheckedArray holds the store check states and bigArray holds one boolean array of item
 * checks per store. Both are indexed by adapter position and by item index in getCartItems().
 */
public class CartAdapter extends BaseQuickAdapter<CartBean, BaseViewHolder> {

    /**
     * Store check flags, one per store at its adapter position. setOuterCheckbox and initBigArray
     * replace the whole array, so its length follows dataList at the time of that call.
     */
    private boolean[] outerCheckedArray;
    /**
     * In edit mode, items with goodsType 1 can be checked, and each store's bottom bar is hidden.
     * Only showIsEdit changes this flag.
     */
    private boolean isEdit = false;
    /**
     * Maps each store index to a boolean array with one slot per item. Until initBigArray runs,
     * bigArray.get returns null for every store.
     */
    private SparseArray<boolean[]> bigArray = new SparseArray<>();
    /**
     * Empty 55dp footer, shown only in edit mode by showIsEdit.
     */
    private LinearLayout linearLayoutFoot;
    /**
     * List passed to setOuterCheckbox. convert writes totals into it, and delete, getStoreId and
     * the getCartIdsSelect methods read it. setCartItem goes through getData() instead.
     */
    private List<CartBean> dataList;
    private CartListener cartListener;
    /**
     * Obtained from the context as a ViewModelStoreOwner, so it is the view model instance held by
     * that owner.
     */
    private CartViewModel cartViewModel;
    private Context context;
    private RecyclerView recyclerView;

    /**
     * The context is cast to ViewModelStoreOwner here and to LifecycleOwner in updateCnt, so it
     * must implement both. The RecyclerView is used to look up store checkboxes by tag.
     */
    public CartAdapter(Context context, RecyclerView recyclerView) {
        super(R.layout.shop_cart_item);
        this.context = context;
        cartViewModel = new ViewModelProvider(((ViewModelStoreOwner) context)).get(CartViewModel.class);
        this.recyclerView = recyclerView;

        // Registers the settle button so BaseQuickAdapter reports its clicks through the
        // child-click callback.
        addChildClickViewIds(R.id.btn_settlement);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 55));
        linearLayoutFoot = new LinearLayout(context);
        linearLayoutFoot.setLayoutParams(layoutParams);
        linearLayoutFoot.setVisibility(View.GONE);
        addFooterView(linearLayoutFoot);
    }

    /**
     * Sets every store and every item to the same state, except that delisted items stay
     * unchecked outside edit mode, and redraws all rows.
     */
    public void checkAll(boolean check) {
        // Rebuilds both check structures from dataList, then rebinds every row so all checkboxes
        // and totals follow.
        initBigArray(check);
        notifyDataSetChanged();
    }

    //store
    @Override
    protected void convert(@NotNull BaseViewHolder helper, CartBean item) {
        // The layout position is used as the store index into outerCheckedArray, bigArray and
        // dataList, so the three must line up with the displayed rows.
        LogUtils.i("convert... " + helper.getLayoutPosition());

        ImageView storeHead = (ImageView) helper.getView(R.id.iv_store_img);
        PhotoUtil.loadHeadDefaultImg(storeHead, item.getLogo());
        helper.setText(R.id.tv_store, item.getStoreName());
        // cartListener must be set before any click, because it is dereferenced without a null
        // check.
        helper.findView(R.id.tv_store).setOnClickListener(v -> {
            LogUtils.i("跳转 storeId " + item.getStoreId());
            cartListener.toStore(item.getStoreId());
        });

        //全选
        CheckBox outerCheckbox = helper.getView(R.id.shop_checkbox);
        outerCheckbox.setChecked(outerCheckedArray[helper.getLayoutPosition()]);
        // Every store recomputes its totals from the item checks.
        {
            // Totals are recomputed from bigArray on every bind. Example: checked item 12.5 × 2
            // and unchecked item 3 × 1 give allCnt 2 and stored total "25.0".
            int pos = helper.getLayoutPosition();
            CalTotalResult calTotalResult = calTotal(helper.getLayoutPosition(), item);
            dataList.get(pos).setAllCnt(calTotalResult.allCnt);
            dataList.get(pos).setAllTotalPrice(String.valueOf(calTotalResult.total));
        }

        // The tag "checkBox" + position lets the item checkbox handlers and setOuterCheckbox find
        // this CheckBox through recyclerView.findViewWithTag.
        outerCheckbox.setTag("checkBox" + helper.getLayoutPosition());
        outerCheckbox.setOnClickListener(v -> {
            onStoreCheckChanged(helper, outerCheckbox, item,v);
        });

        // setGone hides the price and settle bar while editing.
        helper.setGone(R.id.layout_bottom, isEdit);

        //预计价格
        StringUtil.priceTotal2(helper.getView(R.id.tv_money), item.getAllTotalPrice() == null ? "0.00" : item.getAllTotalPrice());
        //结算
        helper.setText(R.id.btn_settlement, item.getAllCnt() != 0 ? String.format(getContext().getResources().getString(R.string.shop_settlement_cnt), item.getAllCnt()) : "结算");
        //商品list
        setChildGood(helper, helper.getView(R.id.layout_goods), item, helper.getLayoutPosition());
    }

    /**
     * Toggles the store flag and copies it into every item slot. Outside edit mode, goodsType 1
     * items are forced to false. Example: three items with the middle one of type 1 give [true,
     * false, true] while the store flag itself stays true.
     */
    private void onStoreCheckChanged(BaseViewHolder helper, CheckBox outerCheckbox, CartBean item, View view) {
        int pos = helper.getLayoutPosition();
        outerCheckedArray[pos] = !outerCheckedArray[pos];
        outerCheckbox.setChecked(outerCheckedArray[pos]);
        for (int k = 0; k < item.getCartItems().size(); k++) {
            LogUtils.i("find checkbox by tag " + "checkboxGoods" + "#" + helper.getLayoutPosition() + "#" + k);
            if (isEdit) {
                bigArray.get(pos)[k] = outerCheckedArray[pos];
            } else {
                if (item.getCartItems().get(k).getGoodsType() == 1) {
                    bigArray.get(pos)[k] = false;
                } else {
                    bigArray.get(pos)[k] = outerCheckedArray[pos];
                }
            }
        }
        CalTotalResult calTotalResult = calTotal(helper.getLayoutPosition(), item);
        dataList.get(pos).setAllCnt(calTotalResult.allCnt);
        dataList.get(pos).setAllTotalPrice(String.valueOf(calTotalResult.total));
        // A full redraw is needed so the item checkboxes inflated in setChildGood pick up the new
        // bigArray values.
        notifyDataSetChanged();
        // Tells the listener whether every store is now checked.
        checkForChooseAll();
    }

    @SuppressLint("SetTextI18n")
    private void setChildGood(BaseViewHolder helper, LinearLayout layout, CartBean item, int groupPos) {
        // Rows are recycled, so the old goods views are removed before new ones are inflated.
        layout.removeAllViews();
        // Maps item index to its displayed quantity. The text watcher, +/- handlers and this loop
        // share it within one bind, and +/- read from it rather than from the bean.
        Map<Integer, Integer> map = new HashMap<>();
        List<CartBean.Goods> cartItmes = item.getCartItems();
        for (int m = 0, size = cartItmes.size(); m < size; m++) {
            CartBean.Goods cartItemBean = cartItmes.get(m);
            // A price cut is shown when the original price exceeds the present price.
            boolean needShowPriceCut = cartItemBean.getPrice() > cartItemBean.getPresentPrice();
            // Low stock means skuMun from 1 to 10 inclusive. A skuMun of 0 shows no stock tip.
            boolean needShowStockNotEnough = cartItemBean.getSkuMun() > 0 && cartItemBean.getSkuMun() <= 10;
            // The _2 layout is used whenever a tip is shown, since textView_extra_msg is looked up
            // only in that case.
            View contentView = LayoutInflater.from(getContext()).inflate(needShowPriceCut || needShowStockNotEnough ? R.layout.shop_cart_good_item_2 : R.layout.shop_cart_good_item, layout, false);
            contentView.findViewById(R.id.relativeLayout_cart_goods_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cartListener.toGoodsDetail(cartItemBean.getGoodsType(), item.getStoreId(), cartItemBean.getProductId());
                }
            });
            View view = contentView.findViewById(R.id.view_line_item);
            // Only the last item hides its divider.
            if (m == size - 1) {
                view.setVisibility(View.INVISIBLE);
            }
            // Suffix shared by this item's view tags. For example, store 2, item 0 gives "#2#0".
            String name = "#" + groupPos + "#" + m;
            if (needShowPriceCut || needShowStockNotEnough) {
                TextView textView = contentView.findViewById(R.id.textView_extra_msg);
                String tip;
                // When both tips apply, the stock line comes first and the price-cut line follows
                // after a newline. The cut is price minus presentPrice; for example, 10 and 8 give
                // 2.0 to getDoubleFormat.
                if (needShowPriceCut && needShowStockNotEnough) {
                    String formatPriceCut = context.getResources().getString(R.string.shop_price_cut);
                    String formatStockNotEnough = context.getResources().getString(R.string.shop_stock_not_enough);
                    String stockNotEnough = String.format(formatStockNotEnough, cartItemBean.getSkuMun());
                    tip = stockNotEnough + "\n" + String.format(formatPriceCut, StringUtil.getDoubleFormat(cartItemBean.getPrice() - cartItemBean.getPresentPrice()));
                } else if (needShowPriceCut) {
                    String format = context.getResources().getString(R.string.shop_price_cut);
                    tip = String.format(format, StringUtil.getDoubleFormat(cartItemBean.getPrice() - cartItemBean.getPresentPrice()));
                } else {
                    String format = context.getResources().getString(R.string.shop_stock_not_enough);
                    tip = String.format(format, cartItemBean.getSkuMun());
                }
                textView.setText(tip);
            }
            CheckBox goodsCheckBox = contentView.findViewById(R.id.goods_checkbox);
            goodsCheckBox.setTag("checkboxGoods" + name);
            // Needs an array for groupPos at least m+1 long, so bigArray must be rebuilt after the
            // store's item list changes in size.
            if (bigArray.get(groupPos)[m]) {
                goodsCheckBox.setChecked(true);
            } else {
                goodsCheckBox.setChecked(false);
            }
            RadiusImageView imIcon = contentView.findViewById(R.id.iv_goods);
            imIcon.setTag("imageViewGoods" + name);
            RadiusImageView cover = contentView.findViewById(R.id.iv_goods_cover);
            cover.setTag("imageViewCover" + name);
            TextView nameStatus = contentView.findViewById(R.id.textView_under_stock);
            nameStatus.setTag("textViewUnderStock" + name);
            final TextView tvName = contentView.findViewById(R.id.tv_goods_name);
            final SuperButton tvAttr = contentView.findViewById(R.id.tv_attr);
            // goodsType 1 items cannot open the attribute picker.
            tvAttr.setEnabled(item.getCartItems().get(m).getGoodsType() != 1);
            tvAttr.setTag("superButtonAttr" + name);
            final EditText tvCount = contentView.findViewById(R.id.tv_goods_count);
            final TextView tvPrice = contentView.findViewById(R.id.tv_price);
            tvPrice.setTag("textViewPrice" + name);
            ImageView ivMinus = contentView.findViewById(R.id.iv_minus);
            ImageView ivAdd = contentView.findViewById(R.id.iv_add);
            //网络图片加载
            PhotoUtil.loadBgDefaultImg(imIcon, cartItemBean.getProductPic());
            tvName.setText(cartItemBean.getProductName());
            tvAttr.setText(GoodAttrsUtil.getAttrStr(cartItemBean.getProductAttr()));

            int quantity = cartItemBean.getQuantity();  // 当前商品个数
            map.put(m, quantity);

            tvCount.setText(String.valueOf(cartItemBean.getQuantity()));  //刷新商品数量
            StringUtil.price(tvPrice, cartItemBean.getPresentPrice());  //刷新商品价格

            int price = (int) cartItemBean.getPresentPrice();
            int count = cartItemBean.getQuantity();
            // faker is the same Goods object as cartItemBean. The handlers below mutate its
            // quantity and put it back into the list.
            CartBean.Goods faker = cartItemBean;
            int finalM = m;
            // Leaving an emptied field resets it to 1 and sends that quantity. The watcher skips
            // empty text, so nothing is sent while the field stays empty.
            tvCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String temp = tvCount.getText().toString();
                        if (temp.equals("")) {
                            tvCount.setText("1");
                            updateCnt(tvCount, "" + faker.getCartItemId(), 1, faker.getSkuMun());
                        }
                    }
                }
            });
            tvCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String string = s.toString();
                    if (string.isEmpty()) {
                        return;
                    }
                    // 去掉开头的 0
                    if (string.substring(0, 1).equals("0")) {
                        tvCount.setText(string.substring(1));
                    }
                    if (TextUtils.isEmpty(tvCount.getText().toString())) {
                        return;
                    }
                    // Updates the shared map and the bean, then recomputes this store's count and
                    // total and refreshes the row's labels in place before sending the new
                    // quantity.
                    int cnt = Integer.valueOf(tvCount.getText().toString());
                    map.put(finalM, cnt);
                    faker.setQuantity(cnt);
                    item.getCartItems().set(finalM, faker);
                    CalTotalResult calTotalResult = calTotal(groupPos, item);
                    item.setAllCnt(calTotalResult.allCnt);
                    StringUtil.priceTotal2(helper.getView(R.id.tv_money), calTotalResult.total);
                    helper.setText(R.id.btn_settlement, calTotalResult.allCnt != 0 ? String.format(getContext().getResources().getString(R.string.shop_settlement_cnt), calTotalResult.allCnt) : "结算");
                    updateCnt(tvCount, "" + faker.getCartItemId(), cnt, faker.getSkuMun());
                }
            });

            // goodsType 0 is the only type with +/- enabled and no cover or status label. Types 1
            // and 2 get specific status texts, and every non-zero type gets a 12sp price line.
            if (cartItemBean.getGoodsType() == 0) {
                cover.setVisibility(View.GONE);
                nameStatus.setVisibility(View.GONE);
                ivMinus.setEnabled(true);
                ivAdd.setEnabled(true);
            } else {
                cover.setVisibility(View.VISIBLE);
                nameStatus.setVisibility(View.VISIBLE);

                ivMinus.setEnabled(false);
                ivAdd.setEnabled(false);
                if (cartItemBean.getGoodsType() == 1) {
                    nameStatus.setText("已下架");
                    tvPrice.setText("商品已下架");
                } else if (cartItemBean.getGoodsType() == 2) {
                    nameStatus.setText("库存不足");
                    tvPrice.setText("商品库存不足");
                }
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
            // Passes the item, its store and both indexes, so the caller can later write a changed
            // item back with setCartItem.
            tvAttr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cartListener.onAttributeSelect(faker, item, groupPos, finalM);
                }
            });

            // 组件选择
            int finalM1 = m;
            goodsCheckBox.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Outside edit mode, a goodsType 1 item stays unchecked. The redraw
                            // resets the CheckBox, which toggled itself on click.
                            if (!isEdit) {
                                if (faker.getGoodsType() == 1) {
                                    bigArray.get(groupPos)[finalM1] = false;//反选
                                    notifyDataSetChanged();
                                    return;
                                }
                            }
                            bigArray.get(groupPos)[finalM1] = !bigArray.get(groupPos)[finalM1];
                            LogUtils.i("setChecked " + finalM1 + " " + bigArray.get(groupPos)[finalM1]);
                            // The store flag follows the items: it is true only when checkAll
                            // returns 1, meaning every item is checked, and false when none or
                            // only some are.
                            int result = checkAll(bigArray.get(groupPos));
                            LogUtils.i("check all " + result);
                            if (result == 0 || result == 2) {
                                outerCheckedArray[helper.getLayoutPosition()] = false;
                                //重新获取
                                ((CheckBox) recyclerView.findViewWithTag("checkBox" + helper.getLayoutPosition())).setChecked(false);
                                checkForChooseAll();
                            } else if (result == 1) {
                                outerCheckedArray[helper.getLayoutPosition()] = true;
                                ((CheckBox) recyclerView.findViewWithTag("checkBox" + helper.getLayoutPosition())).setChecked(true);
                                checkForChooseAll();
                            }
                            // Recomputes this store's totals and updates its labels without a full
                            // redraw.
                            CalTotalResult calTotalResult = calTotal(groupPos, item);
                            StringUtil.priceTotal2(helper.getView(R.id.tv_money), calTotalResult.total);
                            item.setAllCnt(calTotalResult.allCnt);
                            item.setAllTotalPrice(String.valueOf(calTotalResult.total));
                            helper.setText(R.id.btn_settlement, calTotalResult.allCnt != 0 ? String.format(getContext().getResources().getString(R.string.shop_settlement_cnt), calTotalResult.allCnt) : "结算");
                        }
                    }
            );
            // 减
            ivMinus.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Quantity never goes below 1. At 1 the same value is still sent.
                            // Example: 3 becomes 2 and sends 2. setText also runs the text
                            // watcher, which recomputes and sends the same count.
                            int g = map.get(finalM1);
                            if (g > 1) {
                                map.put(finalM1, --g);
                                tvCount.setText(String.valueOf(g));
                            }
                            faker.setQuantity(g);
                            item.getCartItems().set(finalM1, faker);
                            CalTotalResult calTotalResult = calTotal(groupPos, item);
                            item.setAllCnt(calTotalResult.allCnt);
                            StringUtil.priceTotal2(helper.getView(R.id.tv_money), calTotalResult.total);
                            helper.setText(R.id.btn_settlement, calTotalResult.allCnt != 0 ? String.format(getContext().getResources().getString(R.string.shop_settlement_cnt), calTotalResult.allCnt) : "结算");
                            updateCnt(tvCount, "" + faker.getCartItemId(), g, faker.getSkuMun());
                        }
                    }
            );
            // 加
            ivAdd.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // There is no upper limit here. If the view model reports false for
                            // the new quantity, updateCnt resets the field to skuNum.
                            int g = map.get(finalM1);
                            map.put(finalM1, ++g);
                            tvCount.setText(String.valueOf(g));
                            faker.setQuantity(g);
                            item.getCartItems().set(finalM1, faker);
                            CalTotalResult calTotalResult = calTotal(groupPos, item);
                            item.setAllCnt(calTotalResult.allCnt);
                            StringUtil.priceTotal2(helper.getView(R.id.tv_money), calTotalResult.total);
                            helper.setText(R.id.btn_settlement, calTotalResult.allCnt != 0 ? String.format(getContext().getResources().getString(R.string.shop_settlement_cnt), calTotalResult.allCnt) : "结算");
                            updateCnt(tvCount, "" + faker.getCartItemId(), g, faker.getSkuMun());
                        }
                    }
            );
            layout.addView(contentView);
        }
    }

    /**
     * Sums quantity and presentPrice × quantity over the items checked in bigArray.get(pos). pos
     * must be the index of item's store. Example: 4.5 × 2 and 1 × 3, both checked, give count 5
     * and total 12.0.
     */
    private CalTotalResult calTotal(int pos, CartBean item) {
        int totalCount = 0;
        double totalPrice = 0;
        List<CartBean.Goods> carts = item.getCartItems();
        for (int k = 0; k < carts.size(); k++) {
            CartBean.Goods itemsBean = carts.get(k);
            LogUtils.i("isChecked " + bigArray.get(pos)[k]);
            if (bigArray.get(pos)[k]) {
                totalCount += itemsBean.getQuantity();
                totalPrice += itemsBean.getPresentPrice() * itemsBean.getQuantity();
            }
        }
        return new CalTotalResult(totalCount, totalPrice);
    }

    /**
     * Returns 0 when the array is null, empty or has no true entry; 1 when all entries are true; 2
     * when only some are. For example, [true, false] gives 2.
     */
    private int checkAll(boolean[] booleans) {
        int trueCount = 0;
        if (booleans == null) {
            return 0;
        } else {
            for (int i = 0; i < booleans.length; i++) {
                if (booleans[i]) {
                    trueCount++;
                }
            }
        }
        if (trueCount == 0) {
            return 0;
        } else if (trueCount == booleans.length) {
            return 1;
        } else {
            return 2;
        }
    }

    //store check
    private void checkForChooseAll() {
        // The listener receives true only when every store flag is set; none or only some gives
        // false.
        int result = checkAll(outerCheckedArray);
        LogUtils.i("outer check all result " + result);
        if (result == 0 || result == 2) {
            cartListener.checkAll(false);
        } else if (result == 1) {
            cartListener.checkAll(true);
        }
    }


    /**
     * 修改数量
     *
     * @param skuNum
     */
    private void updateCnt(EditText tvCount, String cartItemId, int cnt, int skuNum) {
        // Each call adds an observer tied to the context's lifecycle. When the result is false,
        // the field is reset to skuNum with the cursor at the end. That setText runs the text
        // watcher, which sends skuNum as the new quantity.
        cartViewModel.updateGoodsQuantity(cartItemId, cnt).observe(((LifecycleOwner) context), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasStock) {
                if (!hasStock) {
                    tvCount.setText("" + skuNum);
                    //再次设置选中位置
                    tvCount.setSelection(tvCount.getText().length());
                    //如果修改未成功，说明库存不足
                    ToastUtils.showShort("库存不足，最大可选数量为" + skuNum);
                }
            }
        });
    }

    /**
     * Callbacks the host implements for navigation, attribute selection and the whole-cart check
     * state.
     */
    public interface CartListener {

        /**
         * Receives whether every store is checked.
         */
        void checkAll(boolean checked);

        void onAttributeSelect(CartBean.Goods itemsBean, CartBean cartBean, int groupPos, int childPos);

        void toGoodsDetail(int goodsType, String storeId, long productId);

        void toStore(String storeId);
    }

    /**
     * Count and raw price total of the checked items in one store.
     */
    class CalTotalResult {

        public int allCnt;//选择的数量
        /**
         * Unrounded sum. convert stores it with String.valueOf, so 25 becomes "25.0".
         */
        public double total;

        public CalTotalResult(int allCnt, double total) {
            this.allCnt = allCnt;
            this.total = total;
        }
    }

    /**
     * Replaces one item in getData() at the given store and item indexes, then redraws. The item
     * count is unchanged, so bigArray still fits.
     */
    public void setCartItem(int groupPos, int childPos, CartBean.Goods item) {
        List<CartBean.Goods> cartItmes = getData().get(groupPos).getCartItems();
        cartItmes.set(childPos, item);
        getData().get(groupPos).setCartItems(cartItmes);
        notifyDataSetChanged();
    }

    public void setCartListener(CartListener cartListener) {
        this.cartListener = cartListener;
    }

    /**
     * Keeps the list and resets every store flag to false, also unchecking any store checkbox
     * currently attached. bigArray is not touched, so initBigArray must follow before rows bind.
     */
    public void setOuterCheckbox(List<CartBean> cartItems) {
        this.dataList = cartItems;
        outerCheckedArray = new boolean[cartItems.size()];//初始化商铺对应多选框数组
        for (int i = 0; i < cartItems.size(); i++) {
            outerCheckedArray[i] = false;
            CheckBox outerCheckbox = recyclerView.findViewWithTag("checkBox" + i);
            if (outerCheckbox != null) {
                outerCheckbox.setChecked(false);
            }
        }
    }

    /**
     * Does nothing when dataList is null or empty. With check true, every store flag is true and
     * each item is true except goodsType 1 outside edit mode; with false, everything is cleared.
     * Example: items of types 0 and 1, not editing, give [true, false].
     */
    public void initBigArray(boolean check) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        outerCheckedArray = new boolean[dataList.size()];//初始化商铺对应全选框数组
        if (check) {
            for (int i = 0; i < outerCheckedArray.length; i++) {
                outerCheckedArray[i] = true;
            }
        } else {
            for (int i = 0; i < outerCheckedArray.length; i++) {
                outerCheckedArray[i] = false;
            }
        }
        bigArray = new SparseArray<>();
        for (int i = 0; i < dataList.size(); i++) {
            int len = dataList.get(i).getCartItems().size();
            boolean[] temp = new boolean[len];
            if (check) {
                for (int j = 0; j < temp.length; j++) {
                    temp[j] = isEdit || dataList.get(i).getCartItems().get(j).getGoodsType() != 1;
                }
            } else {
                for (int j = 0; j < temp.length; j++) {
                    temp[j] = false;
                }
            }
            bigArray.put(i, temp);
        }
    }

    public String getStoreId(int groupPos) {
        CartBean cartBean = dataList.get(groupPos);
        return cartBean.getStoreId();
    }

    /**
     * Joins the per-store results with commas, skipping stores that have nothing checked. Example:
     * "11,12", "" and "30" give "11,12,30". With nothing checked it returns "".
     */
    public String getCartIdsSelect() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < dataList.size(); i++) {
            String select = getCartIdsSelect(i);
            if (!select.isEmpty()) {
                sb.append(select).append(",");
            }
        }
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        } else {
            return "";
        }
    }

    /**
     * Comma-separated cartItemIds of this store's checked items, with no trailing comma, or ""
     * when none are checked.
     */
    public String getCartIdsSelect(int groupPos) {
        StringBuilder sb = new StringBuilder();
        CartBean cartBean = dataList.get(groupPos);
        List<CartBean.Goods> items = cartBean.getCartItems();
        for (int k = 0; k < items.size(); k++) {
            LogUtils.i("check " + groupPos + " " + k + " " + bigArray.get(groupPos)[k]);
            if (bigArray.get(groupPos)[k]) {
                CLog.i("find checked items... i " + groupPos + " k " + k);
                CartBean.Goods itemsBean = items.get(k);
                sb.append(itemsBean.getCartItemId());
                sb.append(",");
            }
        }
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        } else {
            return "";
        }
    }

    /**
     * Returns false and leaves the mode unchanged when there is no data. Otherwise it switches
     * mode, toggles the footer and clears all checks, so a goodsType 1 item checked while editing
     * never stays checked afterwards.
     */
    @SuppressLint("UseSparseArrays")
    public boolean showIsEdit(boolean edit) {
        if (dataList == null || dataList.size() == 0) {
            return false;
        }
        isEdit = edit;

        linearLayoutFoot.setVisibility(edit ? View.VISIBLE : View.GONE);

        initBigArray(false);
        notifyDataSetChanged();
        return true;
    }

    /**
     * Builds a new store list holding only unchecked items and drops stores that have none left,
     * without changing the adapter's data. Example: store A with item 1 checked and item 2
     * unchecked, plus store B with its only item 3 checked, give [A with item 2] and ids "1,3".
     */
    public DeleteData delete() {
        List<CartBean> newData = new ArrayList<>();
        StringBuilder toDeleteCartIds = new StringBuilder();
        for (int i = 0; i < dataList.size(); i++) {
            LogUtils.i("outer checkbox " + outerCheckedArray[i]);
            CartBean cartBean = dataList.get(i);
            CartBean carBeanClone = new CartBean();
            carBeanClone.setCartItems(new ArrayList<>());
            LogUtils.i("items size " + cartBean.getCartItems().size());
            for (int k = 0; k < cartBean.getCartItems().size(); k++) {
                LogUtils.i("check " + i + " " + k + " " + bigArray.get(i)[k]);
                if (!bigArray.get(i)[k]) {
                    CLog.i("new carBean add items... i " + i + " k " + k);
                    carBeanClone.getCartItems().add(cartBean.getCartItems().get(k));
                } else {
                    //拼接删除的item
                    toDeleteCartIds.append(cartBean.getCartItems().get(k).getCartItemId()).append(",");
                }
            }
            // Copies name, id, logo and the old total price. allCnt is not copied, so the clone
            // keeps CartBean's default for it.
            if (carBeanClone.getCartItems().size() > 0) {
                carBeanClone.setStoreName(cartBean.getStoreName());
                carBeanClone.setStoreId(cartBean.getStoreId());
                carBeanClone.setAllTotalPrice(cartBean.getAllTotalPrice());
                carBeanClone.setLogo(cartBean.getLogo());
                newData.add(carBeanClone);
            }
        }
        String toDeleteStr = toDeleteCartIds.toString();
        // Removes the trailing comma left by the loop.
        if (!toDeleteStr.equals("")) {
            toDeleteStr = toDeleteStr.substring(0, toDeleteStr.length() - 1);
        }
        for (int i = 0; i < newData.size(); i++) {
            CLog.i("new data cartitems " + newData.get(i).getCartItems().size());
        }
        DeleteData deleteData = new DeleteData();
        deleteData.setNewDataList(newData);
        deleteData.setToDeleteCartIds(toDeleteStr);
        return deleteData;
    }
}
