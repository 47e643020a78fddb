// Stand-in for XUI (com.xuexiang.xui): hears clicks on the cells of a NineGridImageView.
package com.xuexiang.xui.widget.imageview.nine;

import android.widget.ImageView;

import java.util.List;

public interface ItemImageClickListener<T> {
    void onItemImageClick(ImageView imageView, int index, List<T> list);
}
