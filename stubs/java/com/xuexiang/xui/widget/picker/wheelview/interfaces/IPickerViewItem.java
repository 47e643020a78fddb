// Stand-in for XUI (com.xuexiang.xui): an item a picker shows by its getPickerViewText().
package com.xuexiang.xui.widget.picker.wheelview.interfaces;

public interface IPickerViewItem {
    String getPickerViewText();
}
