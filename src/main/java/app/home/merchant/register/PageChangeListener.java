/*
 * Page change listener for the registration pager. All of its callbacks do nothing, and it does
 * not keep the activity passed in.
 */
package app.home.merchant.register;

import androidx.viewpager.widget.ViewPager;

import com.garrario.module_home.activity.register_merchant.RegisterMerchantActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public PageChangeListener(RegisterMerchantActivity activity) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
