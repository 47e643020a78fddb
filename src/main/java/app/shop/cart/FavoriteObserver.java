/*
 * On a favorite result, broadcasts FAVORITE_CHANGE_MSG with an empty payload, marks the pocket
 * view selected, and shows the collect-success toast.
 */
package app.shop.cart;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

public class FavoriteObserver implements Observer {
    public final ProductDetailPresenter page;

    public FavoriteObserver(ProductDetailPresenter page) {
        this.page = page;
    }

    @Override
    public void onChanged(Object o) {
        String message = (String) o;
        page.activity.postEvent("FAVORITE_CHANGE_MSG", "");
        page.activity.toPocketView.setSelected(true);
        page.activity.shortToast(R.string.text_collect_success);
    }
}
