/*
 * Opens the attribute description screen when an attribute's description label is tapped, and
 * passes that attribute object along as the navigation parameter.
 */
package app.shop.adapter;

import android.view.View;

import app.attrs.AppUtils;

import com.garrario.module_shop.entity.detail.ProductAttributeValueList;

public class AttrDescClickListener implements View.OnClickListener {

    public final ProductAttributeValueList attrValue;

    public AttrDescClickListener(AttributeAdapter adapter, ProductAttributeValueList attrValue) {
        this.attrValue = attrValue;
    }

    @Override
    public void onClick(View view) {
        AppUtils.navigateWithParam("/shop/attri_desc", attrValue);
    }
}
