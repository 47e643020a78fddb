/*
 * Shows the cart item count as a badge on the cart tab button of the HomeActivity that the
 * controller holds. The badge view is created on the first positive count, bound to rbCart and
 * stored back on the activity so later counts reuse it. A count of zero or less hides it.
 */
package app.home.ui;

import android.view.Gravity;
import android.widget.RadioButton;

import androidx.lifecycle.Observer;

import com.pribevel.yunzhiniao.main.HomeActivity;

import q.rorbin.badgeview.QBadgeView;

public class CartBadgeObserver implements Observer {
    public final HomeController controller;

    public CartBadgeObserver(HomeController controller) {
        this.controller = controller;
    }

    @Override
    public void onChanged(Object value) {
        // The value is unboxed, so a null emission throws NullPointerException at intValue.
        Integer num = (Integer) value;
        if (num.intValue() > 0) {
            int intValue = num.intValue();
            HomeActivity homeActivity = this.controller.activity;
            RadioButton radioButton = homeActivity.rbCart;
            QBadgeView qBadgeView = homeActivity.badgeView;
            if (qBadgeView == null) {
                QBadgeView newBadge = new QBadgeView(homeActivity);
                // The badge sits at the top-end corner, and the true flags make the padding of 2
                // and the offsets of 12 and 3 count as dp.
                newBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
                newBadge.setBadgePadding(2.0f, true);
                newBadge.setShowShadow(false);
                newBadge.setGravityOffset(12.0f, 3.0f, true);
                newBadge.bindTarget(radioButton);
                qBadgeView = newBadge;
            }
            qBadgeView.setBadgeNumber(intValue);
            // Storing the view on the activity lets the hide branch below and later counts find
            // the same badge.
            homeActivity.badgeView = qBadgeView;
            return;
        }
        QBadgeView badge = this.controller.activity.badgeView;
        if (badge != null) {
            badge.hide(true);
        }
    }
}
