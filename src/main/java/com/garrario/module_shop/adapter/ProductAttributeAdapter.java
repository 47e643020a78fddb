/*
 * Renders one row per product attribute, each row a wrap-around set of checkable chips: a colour
 * swatch when the value parses as a colour, otherwise a text chip. The selected value of each row
 * is stored on the row item as checkedItem, and that field is the state shared by all rows. A chip
 * is enabled only if some SKU in the list given to setSkuList has stock, contains that value, and
 * contains every value checked in the other rows. Each click updates checkedItem, asks the
 * listener whether the choice is accepted, and then rebinds every row so enabled states are
 * recomputed.
 */
package com.garrario.module_shop.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.pure.DataUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.detail.ProductAttributeValueList;
import com.garrario.module_shop.entity.detail.SkuStockBean;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ProductAttributeAdapter extends BaseQuickAdapter<ProductAttributeValueList, BaseViewHolder> {

    /**
     * Pixel sizes computed once when the class loads, from the display metrics at that moment.
     */
    private final static int dp20 = DensityUtils.dp2px(20);
    private final static int dp10 = DensityUtils.dp2px(10);
    private final static int dp6 = DensityUtils.dp2px(6);

    public ProductAttributeAdapter(@Nullable List<ProductAttributeValueList> data) {
        super(R.layout.shop_item_attribute, data);
    }

    //对应的sku清单
    private List<SkuStockBean> skuStockBeans;

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ProductAttributeValueList item) {
        helper.setText(R.id.tv_attr_title, item.getName());
        if (TextUtils.isEmpty(item.getTitle())) {
            helper.setVisible(R.id.tv_attr_desc, false);
        } else {
            helper.setVisible(R.id.tv_attr_desc, true);
            helper.setText(R.id.tv_attr_desc, item.getTitle());
            helper.getView(R.id.tv_attr_desc).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtil.navActivity("/shop/attri_desc", item);
                }
            });
        }
        FlexboxLayout flexboxLayout = helper.getView(R.id.flex_layout);
        // Chips are rebuilt from scratch on each bind, so their checked state comes only from
        // checkedItem below.
        flexboxLayout.removeAllViews();
        for (String content : item.getItem()) {
            CheckedTextView view;
            int height;
            // Colour swatches wrap their height (at least 33dp, see generateCheckColorText); text
            // chips use a fixed 30dp.
            if (DataUtil.isColor(content)) {
                view = generateCheckColorText(flexboxLayout.getContext(), DataUtil.getColor(content));
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                view = generateCheckText(flexboxLayout.getContext());
                view.setText(content);
                height = DensityUtils.dp2px(30);
            }
            final CheckedTextView finalCheckedTextView = view;
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
            lp.setMarginStart(dp10);
            lp.bottomMargin = dp10;
            // Only applied when the row has a selection; otherwise the new chip keeps
            // CheckedTextView's default unchecked state.
            if (!TextUtils.isEmpty(item.checkedItem)) {
                if (item.checkedItem.equals(content)) {
                    view.setChecked(true);
                } else {
                    view.setChecked(false);
                }
            }
            // Enablement depends on the selections in other rows, which is why every click ends
            // with a full rebind.
            view.setEnabled(checkCanSelect(content, helper.getAdapterPosition()));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chip toggles first, and the branches below react to its new state.
                    finalCheckedTextView.setChecked(!finalCheckedTextView.isChecked());

                    if (finalCheckedTextView.isChecked()) {
                        // Tapping the value that is already stored changes nothing and returns
                        // early, skipping the rebind.
                        if (!TextUtils.isEmpty(item.checkedItem) && item.checkedItem.equals(finalCheckedTextView.getText().toString())) {
                            return;
                        } else {
                            String tempCheckedItem = item.checkedItem;
                            boolean b = true;
                            if (onCheckAttributeListener != null) {
                                // checkedItem is set before the listener call so the listener sees
                                // the new choice. The previous value is kept in tempCheckedItem so
                                // a refusal can restore it.
                                item.checkedItem = content;
                                b = onCheckAttributeListener.onCheckAttribute(helper.getAdapterPosition(), item.checkedItem);
                            }

                            // With no listener b stays true, so the choice is always accepted.
                            if (b) {
                                item.checkedItem = content;
                            } else {
                                item.checkedItem = tempCheckedItem;
                                finalCheckedTextView.setChecked(false);
                            }
                        }
                    } else {
                        // Unchecking clears the row, so the listener receives null as the item;
                        // its return value is not used here.
                        item.checkedItem = null;
                        if (onCheckAttributeListener != null) {
                            onCheckAttributeListener.onCancelAttribute(helper.getAdapterPosition(), item.checkedItem);
                        }
                    }
                    // Rebinds every row so each chip's enabled state reflects the new set of
                    // selections.
                    ProductAttributeAdapter.this.notifyDataSetChanged();
                }
            });
            flexboxLayout.addView(view, lp);
        }
    }

    /**
     * 根据其他已选属性判断该规格值是否有库存可选
     *
     * @param containerName
     * @param position
     */
    private boolean checkCanSelect(String containerName, int position) {
        // No SKU list means no value is selectable.
        if (skuStockBeans == null) {
            return false;
        }
        // Collects the values checked in every row except this one. Leaving out the row's own
        // choice keeps its sibling values selectable, so the user can switch within a row.
        List<String> checkedItems = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            String checkItem = getData().get(i).checkedItem;
            if (!TextUtils.isEmpty(checkItem)) {
                if (i == position) {
                    continue;
                } else {
                    checkedItems.add(checkItem);
                }
            }
        }

        // Example: Colour has "Red" checked, and the Size row is being bound. For "M", the SKU
        // [Red, M] with stock 0 does not count; for "L", [Red, L] with stock 5 returns true. So M
        // is disabled and L is enabled.
        for (SkuStockBean skuStockBean : skuStockBeans) {
            List<String> sku = skuStockBean.getSpList();
            boolean isCointanerChecked = isContainerChecked(skuStockBean, checkedItems);
            if (!isCointanerChecked) {
                continue;
            }
            if (sku.contains(containerName)) {
                if (skuStockBean.getStock() > 0) {
                    return true;
                }
            } else {
                continue;
            }
        }
        return false;
    }

    /**
     * 判断该sku是否包含所有已选规格
     */
    private boolean isContainerChecked(SkuStockBean skuStockBean, List<String> checkItems) {
        // An empty checkItems list matches every SKU.
        List<String> spBeans = skuStockBean.getSpList();
        for (String tmpContent : checkItems) {
            if (!spBeans.contains(tmpContent)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 生成文字选项
     *
     * @param context
     */
    private CheckedTextView generateCheckText(Context context) {
        CheckedTextView checkedTextView = new CheckedTextView(context);
        checkedTextView.setGravity(Gravity.CENTER);
        checkedTextView.setBackgroundResource(R.drawable.shop_select_attribute_check);
        checkedTextView.setPadding(dp20, 0, dp20, 0);
        checkedTextView.setLines(1);
        checkedTextView.setTextColor(ContextCompat.getColorStateList(context, R.color.shop_select_text_color));
        return checkedTextView;
    }

    /**
     * 生成颜色选项
     *
     * @param context
     */
    private CheckedTextView generateCheckColorText(Context context, int color) {
        CheckedTextView checkedTextView = new CheckedTextView(context);
        checkedTextView.setGravity(Gravity.CENTER);
        // mutate() gives this chip its own drawable state, so the tinting below does not spread to
        // other chips built from the same resource.
        StateListDrawable stateListDrawable = (StateListDrawable) DrawableUtils.getVectorDrawable(context, R.drawable.shop_select_attribute_check_color).mutate();
        // Each state child is cast to LayerDrawable, and the tinted layer to GradientDrawable.
        // Child 0 tints its first layer and the others tint their second, and only children that
        // have a second layer are tinted.
        Drawable[] drawables = ((DrawableContainer.DrawableContainerState) stateListDrawable.getConstantState()).getChildren();
        for (int i = 0; i < drawables.length; i++) {
            LayerDrawable layerDrawable = (LayerDrawable ) drawables[i];
            if (layerDrawable != null && layerDrawable.getDrawable(1) != null) {
                GradientDrawable gradientDrawable = (GradientDrawable) (i == 0 ? layerDrawable.getDrawable(0) : layerDrawable.getDrawable(1));
                gradientDrawable.setTint(color);
            }
        }
        checkedTextView.setBackground(stateListDrawable);
        checkedTextView.setMinWidth(DensityUtils.dp2px(33));
        checkedTextView.setMinHeight(DensityUtils.dp2px(33));
        return checkedTextView;
    }

    private OnCheckAttributeListener onCheckAttributeListener;

    /**
     * Must be called before rows are bound; rows bound earlier stay disabled until the next
     * rebind.
     */
    public void setSkuList(List<SkuStockBean> skuStockBeans) {
        this.skuStockBeans = skuStockBeans;
    }

    public void setOnCheckAttributeListener(OnCheckAttributeListener onCheckAttributeListener) {
        this.onCheckAttributeListener = onCheckAttributeListener;
    }

    /**
     * onCheckAttribute can veto a selection by returning false. onCancelAttribute's return value
     * is ignored by this adapter.
     */
    public interface OnCheckAttributeListener {
        /**
         * 当选中的属性时候
         *
         * @param positon
         * @param item
         */
        boolean onCheckAttribute(int positon, String item);

        /**
         * 当取消选中属性时候
         *
         * @param positon
         * @param item
         */
        boolean onCancelAttribute(int positon, String item);

    }
}
