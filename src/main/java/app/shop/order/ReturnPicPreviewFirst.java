/*
 * Opens the picture preview on the return detail screen with position 0 of the given list, so the
 * list needs at least one entry; the sibling handlers pass positions 1 and 2.
 */
package app.shop.order;

import android.view.View;

import app.ui.widget.PictureSelectorHelper;

import com.garrario.module_shop.activity.order.OrderReturnDetailActivity;

import java.util.List;

public class ReturnPicPreviewFirst implements View.OnClickListener {

    public final OrderReturnDetailActivity activity;
    public final List pictures;

    public ReturnPicPreviewFirst(OrderReturnDetailActivity activity, List pictures) {
        this.activity = activity;
        this.pictures = pictures;
    }

    @Override
    public void onClick(View v) {
        PictureSelectorHelper.openPreview(activity, 0, pictures);
    }
}
