/*
 * Maps bottom-bar radio ids to tab changes on the activity's presenter. Home and explore go
 * through selectHomeTab and selectExploreTab, which also set the company flag. Nearby, cart and me
 * switch straight to tabs 2, 3 and 4. Each branch also needs its button to report checked, and an
 * unknown id does nothing.
 */
package app.home.ui;

import android.widget.RadioGroup;

import com.pribevel.yunzhiniao.R;
import com.pribevel.yunzhiniao.main.HomeActivity;

import java.util.Objects;

/**
 * 底部 Tab 切换监听器
 */
public final class HomeRadioListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    public final HomeActivity activity;

    public HomeRadioListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {

        HomeActivity homeActivity = activity;
        Objects.requireNonNull(homeActivity);

        if (R.id.rb_home == checkedId) {
            if (homeActivity.rbHome.isChecked()) {
                homeActivity.presenter.selectHomeTab();
            }
        } else if (R.id.rb_nearby == checkedId) {
            if (homeActivity.rbNearby.isChecked()) {
                homeActivity.presenter.switchTab(2);
            }
        } else if (R.id.rb_cart == checkedId) {
            if (homeActivity.rbCart.isChecked()) {
                homeActivity.presenter.switchTab(3);
            }
        } else if (R.id.rb_me == checkedId) {
            if (homeActivity.rbMe.isChecked()) {
                homeActivity.presenter.switchTab(4);
            }
        } else if (R.id.rb_explore == checkedId) {
            if (homeActivity.rbExplore.isChecked()) {
                homeActivity.presenter.selectExploreTab();
            }
        }
    }
}
