/*
 * Toggles one attribute value when its chip is tapped. A checked chip clears the attribute's
 * checkedItem, and an unchecked chip stores this value; in both cases the adapter's listener is
 * told. For the "颜色" attribute, the part of the chosen value before the first "-" is shown in the
 * checked-color label. The whole adapter is then refreshed so every row recomputes which values
 * stock allows.
 */
package app.shop.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.detail.ProductAttributeValueList;

public final
class AttributeValueClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        final AttributeAdapter adapter = this.adapter;
        final CheckedTextView textView = this.textView;
        final BaseViewHolder holder = this.holder;
        final ProductAttributeValueList attrValue = this.attrValue;
        final String value = this.value;
        boolean checked = textView.isChecked();
        if (checked) {
            adapter.listener.onDeselected();
            attrValue.checkedItem = null;
            holder.setText(R.id.tv_attr_checked_color, "");
        } else if (TextUtils.isEmpty(attrValue.checkedItem)
                || !attrValue.checkedItem.equals(textView.getText().toString())) {
            // This is reached when the chip was unchecked and checkedItem differs from the chip's
            // text. Color swatches show no text, so an unchecked swatch always takes this branch.
            attrValue.checkedItem = (value);

            adapter.listener.onSelected();
            String attributeName = attrValue.getAttributeName();
            if ("颜色".equals(attributeName)) {
                if (!TextUtils.isEmpty(attrValue.checkedItem)) {
                    String checkedItem = attrValue.checkedItem;
                    String s = "";
                    if (!TextUtils.isEmpty(checkedItem)) {
                        String[] split;
                        // E.g. "Red-#FF0000" shows "Red", and a value without "-" is shown whole.
                        split = checkedItem.split("-");
                        if (split.length > 0) {
                            s = split[0];
                        }
                    }
                    holder.setText(R.id.tv_attr_checked_color, s);
                }
            }
        }
        textView.setChecked(!checked);

        // A full refresh is needed, not just this row, because a choice changes which values are
        // enabled in the other rows.
        adapter.notifyDataSetChanged();
    }

    public final AttributeAdapter adapter;
    public final CheckedTextView textView;
    public final BaseViewHolder holder;
    public final ProductAttributeValueList attrValue;
    public final String value;

    public AttributeValueClickListener(AttributeAdapter adapter,CheckedTextView textView,
                                BaseViewHolder holder,ProductAttributeValueList attrValue,String value) {
        this.adapter = adapter;
        this.textView = textView;
        this.holder = holder;
        this.attrValue =  attrValue;
        this.value =  value;
    }
}
