/*
 * Renders each product attribute as a title plus a wrapping row of option chips, and enables only
 * the options that some in-stock SKU can still satisfy. For each row, convert collects the values
 * checked in the other rows, then tests each value against skuStocks together with those values.
 * Values containing both "-" and "#" become tinted color swatches, and other values become text
 * chips. Each chip gets an AttributeValueClickListener, which updates checkedItem and refreshes
 * the whole list so every row's availability is recomputed.
 */
package app.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.detail.ProductAttributeValueList;
import com.garrario.module_shop.entity.detail.SkuStockBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui.widget.DisplayUtils;

public class AttributeAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ProductAttributeValueList, BaseViewHolder> {
    /**
     * Called by the chip click listener on select and deselect. It is used there without a null
     * check, so it must be set before any chip is tapped.
     */
    public AttributeAdapter.AttributeSelectListener listener;
    /**
     * When null, no stock check runs and every option is drawn disabled.
     */
    public List<SkuStockBean> skuStocks;

    public AttributeAdapter(List<ProductAttributeValueList> data) {
        super(R.layout.shop_item_attribute, data);

    }

    @Override
    public void convert(BaseViewHolder helper, ProductAttributeValueList item) {
        helper.setText(R.id.tv_attr_title, item.getAttributeName());
        // An empty title hides the description label and attaches no click listener to it.
        if (TextUtils.isEmpty(item.getTitle())) {
            helper.setVisible(R.id.tv_attr_desc, false);
        } else {
            helper.setVisible(R.id.tv_attr_desc, true);
            helper.setText(R.id.tv_attr_desc, item.getTitle());
            helper.getView(R.id.tv_attr_desc).setOnClickListener(new app.shop.adapter.AttrDescClickListener(this,item));
        }
        FlexboxLayout flexLayout = helper.getView(R.id.flex_layout);
        // Chips are rebuilt on every bind, so views left from a recycled row are removed first.
        flexLayout.removeAllViews();

        // This row's position, used to leave its own checked value out of the constraint list.
        final int currentSpecIndex = getItemPosition(item);
        //添加其他属性已勾选的规格
        List<String> checkedSpecs = new ArrayList<>();
        // E.g. with rows color=Red, size=(none) and material=Cotton, binding the size row gives
        // checkedSpecs [Red, Cotton].
        for (int i = 0; i < getData().size(); i++) {
            ProductAttributeValueList attributeItem = getItem(i);
            if (i != currentSpecIndex && !TextUtils.isEmpty(attributeItem.checkedItem)) {
                checkedSpecs.add(attributeItem.checkedItem);
            }
        }
        /**取单个属性的属性值**/
        for (String value : item.getItem()) {
            // An empty value produces no chip.
            if (TextUtils.isEmpty(value)) continue;
            Context context = flexLayout.getContext();
            //颜色规则
            boolean isColor = value.contains("-") && value.contains("#");
            CheckedTextView textView;
            if (isColor) {//规则为颜色
                int black = 0;
                {
                    // A value like "Red-#FF0000" splits into ["Red", "FF0000"] and gives the tint
                    // "#FF0000"; without a "-#" pair the tint stays 0. Color.parseColor throws on
                    // a malformed hex part.
                    String[] split = value.split("-#");
                    String color = "";
                    if (split != null && split.length > 1) {
                        color = "#" + split[1];
                        black = Color.parseColor(color);
                    }
                    textView = new CheckedTextView(context);
                    textView.setGravity(Gravity.CENTER);
                    // ResUtils.getVectorDrawable logs and returns null when the drawable cannot be loaded.
                    Drawable drawableSpecColorCheck = com.xuexiang.xui.utils.ResUtils.getVectorDrawable(context, R.drawable.shop_select_attribute_check_color);
                    GradientDrawable drawable = null;
                    // The drawable is mutated so that tinting its layers does not change other
                    // users of the same resource. The casts require a state list whose children
                    // are layer lists.
                    StateListDrawable stateListDrawable = (StateListDrawable) drawableSpecColorCheck.mutate();
                    Drawable.ConstantState drawableContainerState = stateListDrawable.getConstantState();
                    DrawableContainer.DrawableContainerState dcsC = (DrawableContainer.DrawableContainerState) drawableContainerState;
                    Drawable[] children = dcsC.getChildren();
                    for (int i = 0; i < children.length; i++) {
                        LayerDrawable drawableItem = (LayerDrawable) children[i];
                        if (drawableItem != null && drawableItem.getDrawable(1) != null) {
                            // The first child's layer 0 is tinted and every later child's layer 1
                            // is tinted, but only for children that have a layer 1.
                            if (i == 0) {
                                drawable = (GradientDrawable) drawableItem.getDrawable(0);
                            } else {
                                drawable = (GradientDrawable) drawableItem.getDrawable(1);
                            }
                            drawable.setTint(black);
                        }
                    }
                    textView.setBackground(stateListDrawable);
                    // Swatches carry no text, so this 33dp minimum gives them their size.
                    textView.setMinWidth(DisplayUtils.dpToPx(33));
                    textView.setMinHeight(DisplayUtils.dpToPx(33));
                }
            } else {
                textView = new CheckedTextView(context);
                textView.setGravity(Gravity.CENTER);

                //设置背景
                textView.setBackgroundResource(R.drawable.shop_select_attribute_check);
                textView.setPadding(DisplayUtils.dpToPx(20), 0, DisplayUtils.dpToPx(20), 0);
                textView.setLines(1);
                textView.setTextColor(androidx.core.content.ContextCompat.getColorStateList(context, R.color.shop_select_text_color));
                textView.setText(value);
            }
            //有库存且包含全部已选规格的SKU存在时才可选
            boolean isDisabled = true;
            if (skuStocks != null) {
                // The candidate value is added so a SKU must contain it too. It is removed after
                // the scan so the next value starts from the same list.
                checkedSpecs.add(value);
                for (SkuStockBean skuStock : skuStocks) {
                    // A SKU with zero or negative stock can never make an option selectable.
                    if (skuStock.getStock() <= 0) {
                        continue;
                    }

                    boolean matched = true;
                    // Every checked spec must appear in the SKU's spec list, and one miss rejects
                    // the SKU. E.g. [Red, L] matches a SKU with [Red, L, Cotton] but not one with
                    // [Red, M].
                    for (String checkSpec : checkedSpecs) {
                        boolean contains = false;
                        for (String spec : skuStock.getSpList()) {
                            if (checkSpec.equals(spec)) {
                                contains = true;
                                break;
                            }
                        }

                        if (!contains) {
                            matched = false;
                            break;
                        }
                    }

                    // One matching SKU is enough to enable the chip.
                    if (matched) {
                        isDisabled = false;
                        break;
                    }
                }

                checkedSpecs.remove(value);
            }

            textView.setEnabled(!isDisabled);
            // The checked state is taken from the stored checkedItem rather than the old view, so
            // it survives rebinding.
            textView.setChecked(Objects.equals(value, item.checkedItem));
            textView.setOnClickListener(new app.shop.adapter.
                    AttributeValueClickListener(this,textView,helper,item,value));

            //颜色规则时
            int height = isColor ? ViewGroup.LayoutParams.WRAP_CONTENT : DisplayUtils.dpToPx(30);
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
            lp.setMarginStart(DisplayUtils.dpToPx(10));
            lp.bottomMargin = DisplayUtils.dpToPx(10);
            flexLayout.addView(textView, lp);
        }
    }

    /**
     * Implemented by the screen that reacts when a value is chosen or cleared.
     */
    public interface AttributeSelectListener {

        void onDeselected();

        void onSelected();
    }
}
