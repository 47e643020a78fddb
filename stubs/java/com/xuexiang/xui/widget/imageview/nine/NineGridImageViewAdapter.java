// Stand-in for XUI (com.xuexiang.xui): tells a NineGridImageView how to make a cell view, how to
// show one item in it and what a click on a cell does.
package com.xuexiang.xui.widget.imageview.nine;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public abstract class NineGridImageViewAdapter<T> {

    /** Shows item t in the cell. */
    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    /** Makes a cell; a plain center-cropped ImageView by default. */
    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /** Called for a click on cell index; does nothing by default. */
    protected void onItemImageClick(ImageView imageView, int index, List<T> list) {
    }
}
