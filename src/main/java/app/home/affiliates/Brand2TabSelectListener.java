/*
 * Switches the second brand screen's fragments on tab clicks and shows the search holder image
 * only while the first tab is selected.
 */
package app.home.affiliates;

import android.view.View;

import app.base.AppActivity;
import app.base.BaseSupportFragment;
import app.enterprise.join.BrandHeaderBinder;

import com.garrario.module_home.activity.enterprise.BrandActivity2;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public final class Brand2TabSelectListener implements TabSegment.OnTabClickListener {
    public final BrandActivity2 activity;

    public Brand2TabSelectListener(BrandActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabClick(int index) {
        BrandHeaderBinder binder = activity.headerBinder;
        int currentIndex = binder.currentIndex;
        // Clicking the current tab changes only the image. Otherwise, the chosen fragment is shown
        // and the current one hidden, and currentIndex is updated so that the next click hides the
        // right fragment. The index must fall within fragments.
        if (index != currentIndex) {
            AppActivity binderActivity = binder.activity;
            BaseSupportFragment[] fragments = binder.fragments;
            binderActivity.showHideFragment(fragments[index], fragments[currentIndex]);
            binder.currentIndex = index;
        }
        if (index == 0) {
            activity.searchHolderImage.setVisibility(View.VISIBLE);
        } else {
            activity.searchHolderImage.setVisibility(View.GONE);
        }
    }
}
