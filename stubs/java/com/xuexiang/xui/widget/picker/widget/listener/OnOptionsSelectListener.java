// Stand-in for XUI (com.xuexiang.xui): hears the indexes chosen in an options picker (-1 for a
// column the picker does not have). Returning true keeps the picker open; false closes it.
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    boolean onOptionsSelect(View view, int options1, int options2, int options3);
}
