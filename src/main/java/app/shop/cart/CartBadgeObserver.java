/*
 * Draws the cart count as a badge on the activity's cart view. A count of zero hides any existing
 * badge. Any other count creates a badge bound to shopCartView on first use, stores it in the
 * activity's cartBadge field and updates its number. That field is the state that makes later
 * updates reuse the same badge.
 */
package app.shop.cart;

import android.view.Gravity;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.ShopProductActivity;

import q.rorbin.badgeview.QBadgeView;

public class CartBadgeObserver implements Observer {
    public final ProductDetailPresenter presenter;

    public CartBadgeObserver(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(Object value) {
        final ShopProductActivity context = presenter.activity;
        // The value must be a non-null Integer, because the comparison below unboxes it.
        Integer badgeCount = (Integer) value;

        if (Integer.valueOf(badgeCount) == 0) {
            if (context.cartBadge != null) {
                context.cartBadge.hide(true);
            }
            return;
        }

        final TextView targetView = context.shopCartView;
        QBadgeView badge = context.cartBadge;

        // Only the first non-zero count builds and binds a badge, so the target view is never
        // bound a second time while cartBadge is kept.
        if (badge == null) {
            badge = new QBadgeView(context);
            badge.setBadgeGravity(Gravity.END | Gravity.TOP);
            badge.setBadgePadding(1.5f, true);
            badge.setBadgeTextSize(app.ui.widget.DisplayUtils.dpToPx(10f), false);
            badge.setShowShadow(false);
            badge.setGravityOffset(0f, 0f, true);
            badge.bindTarget(targetView);
        }

        badge.setBadgeNumber(Integer.valueOf(badgeCount));
        context.cartBadge = badge;

    }

}
