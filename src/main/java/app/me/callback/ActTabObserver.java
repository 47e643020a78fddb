/*
 * Builds the two tabs of the activity's pager when the footprint data arrives. It takes the org
 * division list from the data and creates one review list fragment per tab, typed "0" and "1". It
 * adds both to the activity's shared pager adapter with their titles, then binds that adapter and
 * the tab strip to the view pager.
 */
package app.me.callback;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import cn.rongcloud.im.R;

import com.garrario.module_base.entity.UserFootPrintInfo;
import com.garrario.module_me.activity.MyActActivity;

import java.util.List;

import app.base.BaseSupportFragment;
import app.review.list.ReviewListFragment;

/**
 * @Description 我的活动Tab设置
 */
public class ActTabObserver implements Observer {

    public final MyActActivity activity;

    public ActTabObserver(MyActActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        final UserFootPrintInfo actData = (UserFootPrintInfo) object;
        // Stays null when the data is null, so both fragments are still created and receive a null
        // division list.
        List<UserFootPrintInfo.DivideBean> orgDivide = null;
        if (null != actData) {
            orgDivide = actData.getOrgDivide();
        }

        final BaseSupportFragment[] fragments = {
            ReviewListFragment.newInstance("0", orgDivide),
            ReviewListFragment.newInstance("1", orgDivide)
        };
        activity.pagerAdapter.addFragment(fragments[0], activity.getString(R.string.activity_title));
        activity.pagerAdapter.addFragment(fragments[1], activity.getString(R.string.review_title));
        ViewPager pager = activity.findViewById(R.id.container_viewpager);
        // The adapter is filled before it is set and before the tab strip is bound, so the strip
        // sees both pages and their titles.
        pager.setAdapter(activity.pagerAdapter);
        activity.tabSegment.setupWithViewPager(pager);
    }
}
