/*
 * Runs after a remove-favourite result arrives: it posts a favourite-change event through the
 * activity, clears the selected state of the favourite view and shows a cancellation toast.
 */
package app.shop.cart;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

public class FavoriteCancelObserver implements Observer {
    public final ProductDetailPresenter presenter;

    public FavoriteCancelObserver(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(Object data) {
        String removeResult = (String) data;
        presenter.activity.postEvent("FAVORITE_CHANGE_MSG", "");
        presenter.activity.toPocketView.setSelected(false);
        presenter.activity.shortToast(R.string.text_cancel_collect_success);
    }
}
