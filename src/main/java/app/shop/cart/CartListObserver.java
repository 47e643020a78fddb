/*
 * Handles the result of a cart page load started by CartPresenter.loadCart. A null result shows
 * the fragment's error state. Otherwise fromNetwork is set back to true, and the page's records go
 * to the fragment with their state, edit and refresh flags, title count and background.
 */
package app.shop.cart;

import app.ui.widget.ViewBackgroundHelper;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.garrario.module_base.entity.main.PageRecordList;

import java.util.List;

public final class CartListObserver implements Observer {
    public final CartPresenter cart;

    public CartListObserver(CartPresenter cart) {
        this.cart = cart;
    }

    @Override
    public final void onChanged(Object t) {
        PageRecordList list = (PageRecordList) t;
        if (null == list) {
            cart.view.onError();
        } else {
            // Reset here so the next loadCart takes its loadWithCache branch again.
            cart.fromNetwork = true;
            List recordList = list.getRecordList();
            // An empty first page shows the plain cart title and skips the item count.
            if (ViewBackgroundHelper.isEmpty(recordList)) {
                String text = cart.view.getString(R.string.me_me_cat);
                // Only the first page resets the title, so an empty later page leaves the existing
                // title alone.
                if (1 == cart.pageNo) {
                    cart.view.titleView.setText(text);
                }
                cart.view.showContent();
                cart.applyBackground();
            } else {
                // 0 for the first page, 2 for any later page
                int status = (1 == cart.pageNo) ? 0 : 2;
                cart.view.PageState = status;
                cart.view.setListDataWithState(recordList, list.getHasMore());
                cart.view.setEditVisible(true);
                cart.view.allCheckBox.setChecked(false);
                // Passes true only when exactly 10 records arrived: for example, 10 records gives
                // true and 7 gives false.
                cart.view.statusController.finishRefresh(recordList.size() == 10);
                // The title count comes from this page's records alone, not from everything
                // already in the adapter.
                cart.updateCartCount(recordList);
                cart.applyBackground();
            }
        }
    }
}
