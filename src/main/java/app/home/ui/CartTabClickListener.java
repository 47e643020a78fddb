/*
 * Makes a click on any view move the bottom bar to the cart tab by checking rb_cart in the
 * activity's tab radio group. The fragment itself is swapped by whatever checked-change listener
 * the group has, not here.
 */
package app.home.ui;

import android.view.View;

import com.pribevel.yunzhiniao.R;
import com.pribevel.yunzhiniao.main.HomeActivity;

/**
 * 点击后切换到购物车 Tab 的监听器
 */
public final class CartTabClickListener implements android.view.View.OnClickListener {

    public final HomeActivity activity;

    public CartTabClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        activity.tabRadioGroup.check(R.id.rb_cart);
    }
}
