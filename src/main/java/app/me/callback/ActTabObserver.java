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
        // A null result still builds both tabs, and each fragment gets a null group list.
        List<UserFootPrintInfo.DivideBean> orgDivide = null;
        if (null != actData) {
            orgDivide = actData.getOrgDivide();
        }

        // Fragment order must match the titles added below: activity first, then review.
        final BaseSupportFragment[] fragments = {
            ReviewListFragment.newInstance("0", orgDivide),
            ReviewListFragment.newInstance("1", orgDivide)
        };
        MyActActivity act = activity;
        act.pagerAdapter.addFragment(fragments[0], act.getString(R.string.activity_title));
        act.pagerAdapter.addFragment(fragments[1], act.getString(R.string.review_title));
        ViewPager pager = act.findViewById(R.id.container_viewpager);
        // The pager is bound only after both fragments have been added to the adapter.
        pager.setAdapter(act.pagerAdapter);
        act.tabSegment.setupWithViewPager(pager);
    }
}
