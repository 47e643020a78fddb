/*
 * Handles a font-size pick from a popup: it stores the chosen index on the publish activity and
 * applies the matching editor font size.
 */
package app.publish.address.listener;

import app.ui.widget2.BasePopupWindow;
import com.blankj.utilcode.util.LogUtils;

import com.garrario.module_publish.activity.novelty.FashionPublishActivity;

/**
 * 字体大小选择器
 */
public final class FashionFontSizeSelector {
    public final FashionPublishActivity activity;

    public FashionFontSizeSelector(FashionPublishActivity activity) {this.activity = activity;}

    public final void onFontSizeSelected(BasePopupWindow popupWindow, int position) {
        LogUtils.d("onSelected position:" + position);
        activity.textSizeIndex = position;
        // 设置字体的大小
        int[] sizeArray = {1, 3, 4, 7};
        // position indexes {1, 3, 4, 7}, so position 2 gives size 4; a position outside 0 to 3
        // throws.
        activity.editor.setFontSize(sizeArray[position]);
    }
}
