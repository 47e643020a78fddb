// Stand-in for XUI (com.xuexiang.xui): the items a picker wheel column offers.
package com.xuexiang.xui.widget.picker.wheelview.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
