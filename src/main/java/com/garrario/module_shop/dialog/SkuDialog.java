/*
 * Bottom-sheet dialog for choosing a product's specification (SKU) and quantity. Builder inflates
 * the layout and binds views in its constructor. setProductDetail then builds the attribute list
 * and fills price, stock, title and picture. The adapter's check callbacks resolve the checked
 * values to a SkuStockBean through getStore and store it in the bean's selectedStrock. A button
 * click validates that choice with checkIsSelect and reports a button id through
 * OnClickSureListener. CartSkuBuilder reuses the layout for a cart item, reading and writing
 * GoodsAttr instead of the detail bean.
 */
package com.garrario.module_shop.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.util.pure.NumberUtil;
import com.garrario.module_base.view.dialog.AnimAction;
import com.garrario.module_base.view.dialog.BaseDialog;
import com.garrario.module_base.view.widget.NumberAddSubView;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.ProductAttributeAdapter;
import com.garrario.module_shop.entity.ProductDetailBean;
import com.garrario.module_shop.entity.card.GoodsAttr;
import com.garrario.module_shop.entity.detail.ProductAttributeValueList;
import com.garrario.module_shop.entity.detail.SkuStockBean;

import java.util.List;

public class SkuDialog {
    /**
     * Entry modes for setType. Only TYPE_FROM_ATTRIBUTE keeps the cart and buy-now pair visible.
     * onClick maps TYPE_FORM_SHOPCAR and TYPE_FROM_SHOPNOW to those buttons' ids when the single
     * confirm button is pressed.
     */
    public static final int TYPE_FROM_ATTRIBUTE = 0;
    public static final int TYPE_FORM_SHOPCAR = 1;
    public static final int TYPE_FROM_SHOPNOW = 2;
    public static final int TYPE_FORM_CAR = 3;

    public static class Builder extends BaseDialog.Builder<SkuDialog.Builder> {
        ImageView ivPicProduct;
        ProductDetailBean bean;
        View toShopll;
        Button btnSure;
        TextView tvSellPrice, tvStore, tvTitle;
        NumberAddSubView numberAddSubView;

        ProductAttributeAdapter adapter;
        /**
         * Mode used until setType is called.
         */
        int type = TYPE_FROM_ATTRIBUTE;
        SkuDialog.OnClickSureListener onClickSureListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.shop_dialog_sku_select);
            setAnimStyle(AnimAction.BOTTOM);
            initView();

        }

        /**
         * Every button found here calls back into this builder's onClick, which branches on the
         * view id.
         */
        private void initView() {
            ivPicProduct = findViewById(R.id.iv_product_pic);
            btnSure = findViewById(R.id.btn_sure);
            toShopll = findViewById(R.id.ll_to_shop);
            tvSellPrice = findViewById(R.id.tv_sell_price);
            tvStore = findViewById(R.id.tv_store);
            tvTitle = findViewById(R.id.tv_title);
            numberAddSubView = findViewById(R.id.number_add_subview);
            numberAddSubView.setTextSize();
            btnSure.setOnClickListener(this);
            findViewById(R.id.btn_shop_car).setOnClickListener(this);
            findViewById(R.id.btn_shop_now).setOnClickListener(this);
            findViewById(R.id.iv_close).setOnClickListener(this);
        }

         /**
          * Shows the selected SKU's price if there is one, otherwise the product price. A selected
          * SKU's stock replaces the total-stock text and caps the quantity.
          */
         private void setData() {
            if (bean.selectedStrock !=null){
                tvSellPrice.setText("¥" + NumberUtil.formatMoney(bean.selectedStrock.getPrice()));
            }else{
                tvSellPrice.setText("¥" + NumberUtil.formatMoney(bean.getPrice()));
            }
            // Restores the quantity that onClick last saved into bean.selectNumber.
            numberAddSubView.setValue(bean.selectNumber);
            if (!TextUtils.isEmpty(bean.getStock())) {
                tvStore.setText("总库存" + bean.getStock() + "件");
            }
            if (bean.selectedStrock != null) {
                tvStore.setText("库存" + bean.selectedStrock.getStock() + "件");
                numberAddSubView.setMaxValue(bean.selectedStrock.getStock());
            }
            tvTitle.setText(bean.getProductName());
            PhotoUtil.loadBgDefaultImg(ivPicProduct, bean.getPic());
        }

        /**
         * True only when row pos exists, has a checked item, and that item equals value. With rows
         * [Red checked, nothing checked], (0,"Red") is true, while (1,"M") and (2,"M") are false.
         */
        public boolean checkAttributeValue(int pos, String value) {
            if (bean.getProductAttributeCategoryList().size() > pos && !TextUtils.isEmpty(bean.getProductAttributeCategoryList().get(pos).checkedItem)
                    && value.equals(bean.getProductAttributeCategoryList().get(pos).checkedItem)) {
                return true;
            }
            return false;
        }

        /**
         * Fails with a toast naming the first unchecked attribute when no SKU is resolved. It also
         * fails when the SKU stock is zero or less.
         */
        public boolean checkIsSelect() {

            if (bean != null&&bean.selectedStrock ==null ) {
                ToastUtils.showShort(getUnCheckString(bean.getProductAttributeCategoryList()));
                return false;
            }
            // onCheckAttribute stores a matching SKU whatever its stock, so a zero-stock SKU can
            // be selected and is rejected only here.
            if(bean.selectedStrock.getStock()<=0){
                ToastUtils.showShort("暂无库存");
                return false;
            }
            return true;


        }


        /**
         * Returns the first SKU in list order whose sp values, from sp1 onward, each match the
         * checked item of the same row; the first empty sp ends the comparison and accepts the
         * SKU. With Red and M checked, a SKU (Red, M, empty) is returned, while (Red, L) is passed
         * over.
         */
        public SkuStockBean getStore(List<SkuStockBean> skuList) {
            if (skuList == null) {
                return null;
            }

            for (SkuStockBean skuStockBean : skuList) {
                // A SKU without sp1 ends the whole search, so SKUs after it are not examined and
                // the result is null.
                if (TextUtils.isEmpty(skuStockBean.getSp1())) {
                    break;
                }
                if (checkAttributeValue(0, skuStockBean.getSp1())) {
                    if (TextUtils.isEmpty(skuStockBean.getSp2())) {
                        return skuStockBean;
                    }
                    if (checkAttributeValue(1, skuStockBean.getSp2())) {
                        if (TextUtils.isEmpty(skuStockBean.getSp3())) {
                            return skuStockBean;
                        }
                        if (checkAttributeValue(2, skuStockBean.getSp3())) {
                            if (TextUtils.isEmpty(skuStockBean.getSp4())) {
                                return skuStockBean;
                            }
                            if (checkAttributeValue(3, skuStockBean.getSp4())) {
                                return skuStockBean;
                            }
                        }

                    }
                }

            }
            return null;
        }

        /**
         * Builds the toast text for a missing choice. A null row list gives a "no specification"
         * message, and otherwise the first unchecked row is named. When every row is checked but
         * no SKU matched, a generic prompt is returned.
         */
        public String getUnCheckString(List<ProductAttributeValueList> attributeValueLists) {
            if (attributeValueLists == null) {
                return "该商品无规格";
            }

            for (ProductAttributeValueList valueList : attributeValueLists) {
                if (TextUtils.isEmpty(valueList.checkedItem)) {
                    return "请选择商品" + valueList.getName();
                }

            }
            return "请选择商品规格";
        }

        /**
         * The callbacks installed here read bean, so bean has to be assigned first;
         * setProductDetail does that before calling this.
         */
        protected void initRecycler(List<ProductAttributeValueList> dataList, List<SkuStockBean> skuStockBeanList) {
            RecyclerView recyclerView = findViewById(R.id.recycle_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new ProductAttributeAdapter(dataList);
            adapter.setSkuList(skuStockBeanList);
            adapter.setOnCheckAttributeListener(new ProductAttributeAdapter.OnCheckAttributeListener() {
                @Override
                public boolean onCheckAttribute(int pos, String value) {
                    //选择
                    SkuStockBean skuStore = getStore(bean.getSkuStockBean());
                    // A matching SKU replaces price, stock text and picture. Its stock caps the
                    // quantity and the quantity resets to 1.
                    if (skuStore != null) {
                        tvSellPrice.setText("¥" + NumberUtil.formatMoney(skuStore.getPrice()));
                        bean.selectedStrock = skuStore;
                        tvStore.setText("库存" + skuStore.getStock() + "件");
                        numberAddSubView.setMaxValue(skuStore.getStock());
                        numberAddSubView.setValue(1);
                        PhotoUtil.loadBgDefaultImg(ivPicProduct, skuStore.getPic());
                    } else {
                        // While some rows are still unchecked, no SKU match is expected, so the
                        // check is accepted silently. Only a complete selection with no matching
                        // SKU shows a toast and returns false.
                        if (isSelectAll()){
                            ToastUtils.showShort("无库存");
                            return false;
                        }
                    }
                    return true;

                }

                @Override
                public boolean onCancelAttribute(int pos, String value) {
                    // Dropping a value clears the SKU and restores total stock and product price.
                    // The quantity cap and the picture keep the last SKU's values.
                    bean.selectedStrock = null;
                    if (!TextUtils.isEmpty(bean.getStock())) {
                        tvStore.setText("总库存" + bean.getStock() + "件");
                    }
                    tvSellPrice.setText("¥" + NumberUtil.formatMoney(bean.getPrice()));
                    return false;
                }
            });

            recyclerView.setAdapter(adapter);
        }


        /**
         * True when every row has a checked item; an empty row list also gives true.
         */
        public boolean isSelectAll() {

            for (ProductAttributeValueList list : bean.getProductAttributeCategoryList()) {
                if (TextUtils.isEmpty(list.checkedItem)) {
                    return false;
                }
            }
            return true;

        }
        @Override
        public BaseDialog show() {
            return super.show();
        }

        @Override
        public void onClick(View v) {


            // The quantity is saved on the bean before any branch, so any click on a wired button,
            // close included, keeps the current count.
            int num = numberAddSubView.getValue();
            if (bean != null) {
                bean.selectNumber = num;
            }
            // After dismissing, close falls through the later tests to the final else and returns,
            // so dismiss runs only once.
            if (v.getId() == R.id.iv_close) {
                dismiss();
            }

            // Single-button mode. The reported id follows type, so the caller can tell add-to-cart
            // from buy-now. After dismiss, btn_sure also reaches the final else and returns.
            if (v.getId() == R.id.btn_sure) {
                if (!checkIsSelect()) {
                    return;
                }
                if (type == TYPE_FORM_SHOPCAR) {
                    onClickSureListener.onClickSure(R.id.btn_shop_car);
                } else if (type == TYPE_FROM_SHOPNOW) {
                    onClickSureListener.onClickSure(R.id.btn_shop_now);
                } else {
                    onClickSureListener.onClickSure(R.id.btn_sure);
                }
                dismiss();
            }

            // Pair mode: each button reports its own id after validation. Ids not named here, such
            // as CartSkuBuilder's own buttons, return without dismissing.
            if (v.getId() == R.id.btn_shop_car) {
                if (!checkIsSelect()) {
                    return;
                }
                onClickSureListener.onClickSure(R.id.btn_shop_car);

            } else if (v.getId() == R.id.btn_shop_now) {
                if (!checkIsSelect()) {
                    return;
                }
                onClickSureListener.onClickSure(R.id.btn_shop_now);
            } else {
                return;
            }
            dismiss();
        }

        public Builder setOnClickSureListener(SkuDialog.OnClickSureListener onClickSureListener) {
            this.onClickSureListener = onClickSureListener;
            return this;
        }

        /**
         * bean is assigned before initRecycler and setData because both read it.
         */
        public Builder setProductDetail(ProductDetailBean bean) {
            this.bean = bean;
            initRecycler(bean.getProductAttributeCategoryList(), bean.getSkuStockBean());
            setData();
            return this;
        }

        /**
         * Uses buttons bound in the constructor, so it can run at any point after construction.
         */
        public Builder setType(int type) {
            this.type = type;
            setIsSure(type != TYPE_FROM_ATTRIBUTE);
            return this;
        }

        public void setIsSure(boolean b) {
            if (b) {
                btnSure.setVisibility(View.VISIBLE);
                toShopll.setVisibility(View.GONE);
            } else {
                btnSure.setVisibility(View.GONE);
                toShopll.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Cart-item variant. It hides the quantity row and the single confirm button and shows a
     * cart-specific button pair. The selection is kept in goodsAttr.selectedStrock, and none of
     * this class's methods set bean.
     */
    public static final class CartSkuBuilder extends Builder {
        private GoodsAttr goodsAttr;
        public CartSkuBuilder(Context context){
            super(context);
            findViewById(R.id.ll_number).setVisibility(View.GONE);
            findViewById(R.id.ll_cart_sure).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_sure).setVisibility(View.GONE);
            findViewById(R.id.btn_cart_shop_car).setOnClickListener(this);
            findViewById(R.id.btn_cart_detail).setOnClickListener(this);
        }

        /**
         * super.setType makes btn_sure visible for every type other than TYPE_FROM_ATTRIBUTE, so
         * it is hidden again here.
         */
        @Override
        public Builder setType(int type) {
            super.setType(type);
            findViewById(R.id.btn_sure).setVisibility(View.GONE);
            return this;
        }

        /**
         * Seeds each row's checkedItem from the saved SKU by index (row 0 from sp1 up to row 3
         * from sp4), so lookups start from the cart item's current choice; rows past the fourth
         * are left as they are. Then it builds the list and swaps the base listener, which reads
         * bean, for one that reads goodsAttr.
         */
        public Builder setAttr(GoodsAttr values){
            this.goodsAttr=values;
            if (goodsAttr.selectedStrock!=null){
               setSkuStock(goodsAttr.selectedStrock);
                if (goodsAttr.getProductAttributeCategoryList()!=null){
                    for (int i = 0; i <goodsAttr.getProductAttributeCategoryList().size() ; i++) {
                        ProductAttributeValueList list=goodsAttr.getProductAttributeCategoryList().get(i);
                        if (i == 0) {
                            list.checkedItem = goodsAttr.selectedStrock.getSp1();
                        }
                        if (i == 1) {
                            list.checkedItem = goodsAttr.selectedStrock.getSp2();
                        }
                        if (i == 2) {
                            list.checkedItem = goodsAttr.selectedStrock.getSp3();
                        }
                        if (i == 3) {
                            list.checkedItem = goodsAttr.selectedStrock.getSp4();
                        }
                    }
                }
            }
            initRecycler(goodsAttr.getProductAttributeCategoryList(),goodsAttr.getSkuList());
            adapter.setOnCheckAttributeListener(new ProductAttributeAdapter.OnCheckAttributeListener() {
                @Override
                public boolean onCheckAttribute(int pos, String value) {
                    //选择
                    SkuStockBean skuStore = getStore(goodsAttr.getSkuList());
                    // Unlike the base listener, a complete selection with no match still returns
                    // true without a toast, and a match leaves the quantity value as it is.
                    if (skuStore != null) {
                        setSkuStock(skuStore);
                    }
                    return true;

                }

                @Override
                public boolean onCancelAttribute(int pos, String value) {
                    // Clears the saved SKU and blanks the stock text. Price and picture keep the
                    // last SKU's values.
                    goodsAttr.selectedStrock = null;
                    tvStore.setText("");
                    return false;
                }
            });
            setData();
            return this;
        }

        /**
         * Writes goodsAttr.selectedStrock, which checkIsSelect and the cart buttons rely on, and
         * caps the quantity at the SKU's stock.
         */
        private void setSkuStock(SkuStockBean skuStockBean) {
            tvSellPrice.setText("¥" + NumberUtil.formatMoney(skuStockBean.getPrice()));
            goodsAttr.selectedStrock = skuStockBean;
            tvStore.setText("库存" +skuStockBean.getStock() + "件");
            PhotoUtil.loadBgDefaultImg(ivPicProduct, skuStockBean.getPic());
            numberAddSubView.setMaxValue(skuStockBean.getStock());
        }

        /**
         * Private, so it hides Builder.setData rather than overriding it; setAttr calls this one.
         * With no saved SKU the price text is left unchanged.
         */
        private void setData() {
            if (goodsAttr.selectedStrock!=null){
                tvSellPrice.setText("¥" + NumberUtil.formatMoney(goodsAttr.selectedStrock.getPrice()));
            }
            tvTitle.setText(goodsAttr.getProductName());
        }

        /**
         * Same matching rules as Builder.getStore, applied to the cart item's SKU list against
         * goodsAttr's checked rows.
         */
        @Override
        public SkuStockBean getStore(List<SkuStockBean> skuList) {
            if (skuList == null) {
                return null;
            }

            for (SkuStockBean skuStockBean : skuList) {
                if (TextUtils.isEmpty(skuStockBean.getSp1())) {
                    break;
                }
                if (checkAttributeValue(0, skuStockBean.getSp1())) {
                    if (TextUtils.isEmpty(skuStockBean.getSp2())) {
                        return skuStockBean;
                    }
                    if (checkAttributeValue(1, skuStockBean.getSp2())) {
                        if (TextUtils.isEmpty(skuStockBean.getSp3())) {
                            return skuStockBean;
                        }
                        if (checkAttributeValue(2, skuStockBean.getSp3())) {
                            if (TextUtils.isEmpty(skuStockBean.getSp4())) {
                                return skuStockBean;
                            }
                            if (checkAttributeValue(3, skuStockBean.getSp4())) {
                                return skuStockBean;
                            }
                        }

                    }
                }

            }
            return null;
        }

        /**
         * Same test as the base version, applied to goodsAttr's attribute rows.
         */
        @Override
        public boolean checkAttributeValue(int pos, String value) {
            if (goodsAttr.getProductAttributeCategoryList().size() > pos && !TextUtils.isEmpty(goodsAttr.getProductAttributeCategoryList().get(pos).checkedItem)
                    && value.equals(goodsAttr.getProductAttributeCategoryList().get(pos).checkedItem)) {
                return true;
            }
            return false;
        }

        /**
         * Reads goodsAttr, so setAttr must have run before any click reaches it.
         */
        @Override
        public boolean checkIsSelect() {

            if (goodsAttr.selectedStrock ==null ) {
                ToastUtils.showShort(getUnCheckString(goodsAttr.getProductAttributeCategoryList()));
                return false;
            }
            if(goodsAttr.selectedStrock.getStock()<=0){
                ToastUtils.showShort("暂无库存");
                return false;
            }
            return true;

        }

        @Override
        public void onClick(View view) {
            // The parent handler runs first. For the close icon it dismisses. For the two cart
            // buttons it saves nothing, because bean is unset, and returns without effect, so
            // handling continues below.
            super.onClick(view);
            if (view.getId() == R.id.btn_cart_shop_car){
                    if(!checkIsSelect()){
                        return;
                    }
                    onClickSureListener.onClickSure(R.id.btn_cart_shop_car);
                    dismiss();

            }else if (view.getId() ==R.id.btn_cart_detail){
                // The detail button reports its id without validation and leaves the dialog open.
                onClickSureListener.onClickSure(R.id.btn_cart_detail);
            }
        }

    }


   /**
    * code is the id of the button the action maps to, such as R.id.btn_shop_car or
    * R.id.btn_cart_detail.
    */
   public interface OnClickSureListener {
       void onClickSure(int code);
   }
}
