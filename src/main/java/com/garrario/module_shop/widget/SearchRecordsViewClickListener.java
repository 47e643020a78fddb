/*
 * Single-method callback that hands the clicked item's text content to the listener.
 */
package com.garrario.module_shop.widget;

public interface SearchRecordsViewClickListener {
    void onItemClick(String content);
}
