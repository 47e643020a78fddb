package app.home.ui;

import android.view.Gravity;
import android.widget.RadioButton;

import androidx.lifecycle.Observer;

import com.pribevel.yunzhiniao.main.HomeActivity;

import q.rorbin.badgeview.QBadgeView;

public class CartBadgeObserver implements Observer {
    public final HomeController controller;

    public CartBadgeObserver(HomeController homeController) {
        this.controller = homeController;
    }

    @Override
    public void onChanged(Object obj) {
        // A null value throws on unboxing.
        Integer num = (Integer) obj;
        if (num.intValue() > 0) {
            int intValue = num.intValue();
            HomeActivity homeActivity = this.controller.activity;
            RadioButton radioButton = homeActivity.rbCart;
            QBadgeView qBadgeView = homeActivity.badgeView;
            // The badge is built once, bound to the cart button, and kept on the activity for
            // reuse.
            if (qBadgeView == null) {
                QBadgeView qBadgeView2 = new QBadgeView(homeActivity);
                qBadgeView2.j(Gravity.END | Gravity.TOP);
                qBadgeView2.l(2.0f, true);
                qBadgeView2.g = false;
                qBadgeView2.invalidate();
                qBadgeView2.m(12.0f, 3.0f, true);
                qBadgeView2.b(radioButton);
                qBadgeView = qBadgeView2;
            }
            qBadgeView.k(intValue);
            homeActivity.badgeView = qBadgeView;
            return;
        }
        // A count of zero or below goes only to an existing badge; none is created for it.
        QBadgeView qBadgeView3 = this.controller.activity.badgeView;
        if (qBadgeView3 != null) {
            qBadgeView3.e(true);
        }
    }
}
