package com.garrario.module_shop.entity.detail;

import java.util.List;

/**
 * One selectable attribute of a product (for example colour) with its values in item.
 * checkedItem is the value the user picked in the SKU dialog; it is set locally and stays null
 * until then. title and remark describe the attribute on the attribute description page.
 */
public class ProductAttributeValueList {
    private String name;
    private String attributeName;
    private List<String> item;
    private String title;
    private String remark;
    public String checkedItem;

    public String getName() {
        return name;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public List<String> getItem() {
        return item;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }
}
