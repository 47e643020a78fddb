/*
 * Lets the user pick a product spec and quantity, then hands the choice to a SkuCallback. The
 * constructor inflates the layout, binds the views and routes every button to onClick.
 * setupAttributes fills the attribute list, may preselect a SKU, and installs SkuAttrListener,
 * which uses findMatchingStock to keep product.selectedStock current. onClick accepts a tap only
 * when selectedStock is set; it then stores the quantity in product.selectNumber, calls the
 * callback and dismisses. product must be set before setupAttributes runs or a buy button is
 * tapped.
 */
package app.shop.sku;

import app.attrs.AppUtils;
import app.dialog.CustomDialog;
import app.ui.widget.ViewBackgroundHelper;
import app.shop.adapter.AttributeAdapter;


import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_base.view.widget.NumberAddSubView;
import com.garrario.module_shop.entity.ProductAttrBean;
import com.garrario.module_shop.entity.detail.ProductAttributeValueList;
import com.garrario.module_shop.entity.detail.SkuStockBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 规格尺弹出框
 */
public class SkuSelectDialog extends CustomDialog.Builder<SkuSelectDialog> {

    /**
     * Sum of getStock over the SKU list, added in setupAttributes.
     */
    public int totalStock;

    public ProductAttrBean product;

    public ImageView picView;
    public TextView titleView;
    public TextView priceView;
    public TextView stockView;
    public NumberAddSubView numberView;

    public View shopCarLayout;
    public Button sureButton;
    public CardView detailCard;
    public ImageView soldOutView;

    /**
     * 0 shows the add-to-cart and buy-now pair. Otherwise a single confirm button is shown: it
     * adds to cart for 1, buys now for 2, and for other values only records the quantity and
     * closes.
     */
    public int mode;
    /**
     * Must be set whenever a buy button is clicked.
     */
    public SkuCallback callback;
    public AttributeAdapter attrAdapter;

    public SkuSelectDialog(Context context) {
        super(context);
        setContentView2(R.layout.shop_dialog_sku_select);
        setAnimStyle(cn.rongcloud.im.R.style.BottomAnimStyle);

        this.picView = (ImageView) findView(R.id.iv_product_pic);
        this.soldOutView = (ImageView) this.findView(R.id.image_sold_out);
        this.titleView = (TextView) findView(io.rong.imkit.R.id.tv_title);
        this.priceView = (TextView) findView(R.id.tv_sell_price);
        this.stockView = (TextView) findView(cn.rongcloud.im.R.id.tv_reason);
        EditText numberEdit = (this.numberView = (NumberAddSubView) findView(R.id.number_add_subview)).countInput;
        // getDimensionPixelSize returns pixels, so the size is set in px to avoid being scaled a
        // second time.
        numberEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberEdit.getResources().getDimensionPixelSize(cn.rongcloud.im.R.dimen.s16));
        this.shopCarLayout = findView(R.id.ll_to_shop);
        (this.sureButton = (Button) findView(R.id.btn_sure)).setOnClickListener(this::onClick);
        findView(R.id.btn_shop_car).setOnClickListener(this::onClick);
        findView(R.id.btn_shop_now).setOnClickListener(this::onClick);
        findView(cn.rongcloud.im.R.id.iv_close).setOnClickListener(this::onClick);

        this.detailCard = (CardView) this.findView(R.id.cv_show_sku_detail);
        final BaseStyleBean style = AppUtils.sBaseStyle;
        // A themed background image is drawn across the card except on the confirm button. The
        // card color is then made transparent (0) so the image shows through.
        if (style != null && style.isBackground()) {
            ArrayList<Integer> list = new ArrayList<>();
            list.add(sureButton.getId());
            ViewBackgroundHelper.setBackgroundImageExcept(detailCard, style.getBackground(), list);
            this.detailCard.setCardBackgroundColor(0);
        }
    }

    @Override
    public void onClick(View view) {
        // Close skips validation, so it works even with no spec chosen.
        if (view.getId() == cn.rongcloud.im.R.id.iv_close) {
            dismiss2();
            return;
        }
        if (validateSelection(this.product.selectedStock, this.product.productAttributeCategoryList)) {
            final int value = numberView.getValue();
            // The quantity is stored before the callback runs so the callback can read it from
            // product.
            this.product.selectNumber = value;
            int id = view.getId();
            if (id == R.id.btn_sure) {
                int mode = this.mode;
                if (mode == 1) {
                    this.callback.onAddCart();
                } else if (mode == 2) {
                    this.callback.onBuyNow();
                }
            } else if (id == R.id.btn_shop_car) {
                this.callback.onAddCart();
            } else if (id == R.id.btn_shop_now) {
                this.callback.onBuyNow();
            }
            dismiss2();
        }
    }

    /**
     * 验证数据
     * @param selectedStock 已选规格
     * @param list 属性
     * @return 验证结果
     */
    public boolean validateSelection(SkuStockBean selectedStock, List<ProductAttributeValueList> list) {
        // Picks the toast text. The first attribute with no checked value names that attribute. If
        // every attribute is checked but no in-stock SKU matched, a general prompt is shown. A
        // null attribute list shows the no-specifications message. For example, Color=Red with
        // Size unchecked asks for Size.
        if (selectedStock == null) {
            String msg = null;
            if (list != null) {
                boolean found = false;
                for (final ProductAttributeValueList attr : list) {
                    if (TextUtils.isEmpty(attr.checkedItem)) {
                        msg = this.getResources().getString(R.string.shop_select_product_formatter, attr.getAttributeName());
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    msg = this.getString(R.string.shop_select_product_specifications);
                }
            } else {
                msg = this.getString(R.string.shop_goods_no_specifications);
            }
            ToastUtils.showShort(msg);
            return false;
        }
        return true;
    }

    /**
     * 查找匹配的SKU
     */
    public SkuStockBean findMatchingStock(List<ProductAttributeValueList> list, List<SkuStockBean> skuList) {
        // Collects checked values in attribute order, so position i lines up with position i of
        // each SKU's spList.
        List<String> selectedStock = new ArrayList<>();
        for (ProductAttributeValueList attr : list) {
            if (!TextUtils.isEmpty(attr.checkedItem)) {
                selectedStock.add(attr.checkedItem);
            }
        }
        // Any unchecked attribute means no match.
        if (selectedStock.size() != list.size()) {
            return null;
        }
        // With an empty attribute list, size is 0, so every SKU matches and the first one with
        // stock is returned.
        final int size = selectedStock.size();
        for (SkuStockBean stock : skuList) {
            final List<String> spList = stock.getSpList();
            boolean matched = true;
            for (int i = 0; i < size; ++i) {
                if (!selectedStock.get(i).equals(spList.get(i))) {
                    matched = false;
                }
            }
            // The first SKU whose values all match and whose stock is above zero is returned. A
            // match with stock 0 is skipped and the search continues.
            if (matched && stock.getStock() > 0) {
                return stock;
            }
        }
        return null;
    }

    /**
     * 显示RecyclerView
     */
    public void setupAttributes(List<ProductAttributeValueList> list, List<SkuStockBean> skuList) {
        // Creates a new adapter on every call, replacing any listener set earlier.
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.attrAdapter = new AttributeAdapter(list);
        this.attrAdapter.skuStocks = skuList;
        // Auto-selection runs only when product is set and has stock.
        if (this.product != null && this.product.stock > 0) {
            boolean allSingle = true;
            for (ProductAttributeValueList attr : list) {
                if (attr.getItem().size() > 1) {
                    allSingle = false;
                    break;
                }
            }
            // When no attribute offers a choice, each attribute's first value is checked and the
            // first SKU is selected. The quantity is capped at that SKU's stock.
            if (allSingle) {
                for (int i = 0, size = list.size(); i < size; ++i) {
                    list.get(i).checkedItem = list.get(i).getItem().get(0);
                }
                this.product.selectedStock = skuList.get(0);
                this.numberView.setMaxValue(this.product.selectedStock.getStock());
            } else if (this.product.selectedStock != null) {
                this.numberView.setMaxValue(this.product.selectedStock.getStock());
            }
        }
        // The listener is attached before the adapter is set, so taps reach it from the first
        // bind.
        this.attrAdapter.listener = new SkuAttrListener(this);
        recyclerView.setAdapter(this.attrAdapter);
        // Adds onto whatever totalStock already holds; for example, stocks 2, 0 and 5 add 7.
        Iterator<SkuStockBean> iterator = skuList.iterator();
        while (iterator.hasNext()) {
            this.totalStock += iterator.next().getStock();
        }
    }

    /**
     * Reads mode, so mode must be set before this call.
     */
    public void updateButtons() {
        if (this.mode == 0) {
            this.shopCarLayout.setVisibility(View.VISIBLE);
            this.sureButton.setVisibility(View.GONE);
        } else {
            this.sureButton.setVisibility(View.VISIBLE);
            this.shopCarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the SKU's picture with a default placeholder, its price after a ¥ sign, and its own
     * stock count rather than the product total.
     */
    public void showStock(SkuStockBean stockBean) {
        AppUtils.loadImageWithPlaceholder(this.context, this.picView, stockBean.getPic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
        priceView.setText(app.util.AppUtils.stringToStringBuilder("¥").append(AppUtils.formatNumber(stockBean.getPrice())).toString());
        stockView.setText(com.blankj.utilcode.util.StringUtils.getString(R.string.shop_in_stock_formatter, Integer.valueOf(stockBean.getStock())));
    }
}
