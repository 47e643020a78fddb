/*
 * Turns the brand app-bar entries delivered through LiveData into the brand activity's pages and
 * tab bar. A non-empty list rebuilds the helper's fragment array with a brand home fragment first,
 * routed promotion pages for the middle entries and the news fragment last. One icon-only tab is
 * then added to the activity's TabSegment for each position, using the matching entry's menu
 * picture. Both the tab path and the no-tab path end by posting a Brand2FragmentLoader on the view
 * pager, which works from the activity this helper also holds.
 */
package app.enterprise.join;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;
import app.base.BaseSupportFragment;
import app.image.ImageLoader;
import app.ui.widget.DisplayUtils;
import app.shop.web.CommonUtils;
import app.home.affiliates.Brand2FragmentLoader;
import app.home.affiliates.Brand2TabSelectListener;
import app.home.brand.BrandFragment;
import news.ui.NewsTabFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import app.log.Logger2;
import app.util.CommonHelper;
import androidx.core.content.ContextCompat;

import cn.rongcloud.im.R;

import com.garrario.module_home.activity.enterprise.BrandActivity2;
import com.garrario.module_home.data.pojo.BrandAppBarBean;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.List;
import java.util.Objects;

public class BrandAppBarObserver implements Observer {
    /**
     * Shared with BrandHeadFootObserver; this observer writes its fragments array and sets up the
     * tab bar of its activity.
     */
    public final BrandHeaderBinder helper;
    public BrandAppBarObserver(BrandHeaderBinder helper) {
        this.helper = helper;
    }
    @Override
    public void onChanged(Object list) {
        // The raw Observer delivers an Object, so a payload that is not a list fails here with a
        // ClassCastException, while null passes through to the no-tab branch.
        List<BrandAppBarBean> appBarBeanList = (List<BrandAppBarBean>)list;
        BrandHeaderBinder binder = this.helper;
        Objects.requireNonNull(binder);
        if (appBarBeanList != null && !appBarBeanList.isEmpty()) {
            // First tab is the brand home, last tab is the news page, the ones between are promotion pages
            binder.fragments = new BaseSupportFragment[appBarBeanList.size()];
            BrandFragment homeFragment = new BrandFragment();
            binder.fragments[0] = homeFragment;
            for (int i = 1; i < appBarBeanList.size() - 1; i++) {
                Logger2.info(CommonHelper.stringToBuilder("appBarBeanList.get(i).getMenuUrl():::::::::::::::::::")
                        .append(appBarBeanList.get(i).getMenuUrl()).toString());
                BaseSupportFragment[] fragments = binder.fragments;
                String menuUrl = appBarBeanList.get(i).getMenuUrl();
                // Each middle page is built by ARouter from the promotion path with the entry's
                // menu URL passed as the url extra; the object returned by navigation() is cast to
                // BaseSupportFragment.
                fragments[i] = (BaseSupportFragment) ARouter.getInstance().build("/home/BRAND_PROMOTION")
                        .withString("url", menuUrl).navigation();
            }
            NewsTabFragment newsFragment = (NewsTabFragment) AppUtils.getFragment("/news/News");
            BaseSupportFragment[] fragments = binder.fragments;
            fragments[fragments.length - 1] = newsFragment;
        }
        if (appBarBeanList == null || appBarBeanList.isEmpty()) {
            // No tabs: the fragments set up before (brand home and news) load without a tab bar.
            binder.activity.viewPager.post(new Brand2FragmentLoader(binder.activity));
            return;
        }
        BrandActivity2 activity = binder.activity;
        (activity.tabSegment = (TabSegment) activity.findViewById(R.id.tabSegment)).setTabTextSize(DisplayUtils.dpToPx(21.0F));
        CommonUtils.setupTabSegment(activity.tabSegment, 24, true, true);
        TabSegment tabSegment = activity.tabSegment;
        tabSegment.setIndicatorDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_balck_line));
        activity.tabSegment.setMode(1);
        activity.tabSegment.setIndicatorWidthAdjustContent(true);
        activity.tabSegment.setHasIndicator(true);
        // Tabs carry empty text and show only an ImageView; first, middle and last tabs are added
        // in the same order as the fragments, so tab positions line up with fragment positions.
        TabSegment.Tab firstTab = activity.firstTab = new TabSegment.Tab("");
        activity.tabSegment.addTab(firstTab);
        ImageView firstIcon = new ImageView(activity);
        activity.firstTab.addCustomView(firstIcon);
        // Menu pictures whose URL contains .gif go through loadImage and all others through
        // loadImageSimple; an empty URL leaves the icon blank.
        if (!TextUtils.isEmpty(appBarBeanList.get(0).getMenuPic())) {
            if (appBarBeanList.get(0).getMenuPic().contains(".gif")) {
                ImageLoader.getInstance().loadImage(activity, appBarBeanList.get(0).getMenuPic(), firstIcon);
            } else {
                ImageLoader.getInstance().loadImageSimple(activity, appBarBeanList.get(0).getMenuPic(), firstIcon);
            }
        }
        if (!appBarBeanList.isEmpty()) {
            // Same bounds as the fragment loop above, so exactly one tab is added per promotion
            // page.
            for (int i = 1; i < appBarBeanList.size() - 1; i++) {
                TabSegment.Tab middleTab = new TabSegment.Tab("");
                activity.tabSegment.addTab(middleTab);
                ImageView middleIcon = new ImageView(activity);
                middleTab.addCustomView(middleIcon);
                if (!TextUtils.isEmpty(appBarBeanList.get(i).getMenuPic())) {
                    if (appBarBeanList.get(i).getMenuPic().contains(".gif")) {
                        ImageLoader.getInstance().loadImage(activity, appBarBeanList.get(i).getMenuPic(), middleIcon);
                    } else {
                        ImageLoader.getInstance().loadImageSimple(activity, appBarBeanList.get(i).getMenuPic(), middleIcon);
                    }
                }
            }
        }
        TabSegment.Tab lastTab = activity.lastTab = new TabSegment.Tab("");
        activity.tabSegment.addTab(lastTab);
        ImageView lastIcon = new ImageView(activity);
        activity.lastTab.addCustomView(lastIcon);
        if (!TextUtils.isEmpty(appBarBeanList.get(appBarBeanList.size() - 1).getMenuPic())) {
            if (((BrandAppBarBean) CommonHelper.getFromEnd(appBarBeanList, 1)).getMenuPic().contains(".gif")) {
                ImageLoader.getInstance().loadImage(activity, ((BrandAppBarBean) CommonHelper.getFromEnd(appBarBeanList, 1)).getMenuPic(), lastIcon);
            } else {
                ImageLoader.getInstance().loadImageSimple(activity, ((BrandAppBarBean) CommonHelper.getFromEnd(appBarBeanList, 1)).getMenuPic(), lastIcon);
            }
        }
        // All tabs are added before notifyDataChanged, and tab 0 is selected before the click
        // listener is attached.
        activity.tabSegment.notifyDataChanged();
        activity.tabSegment.selectTab(0, false, false);
        activity.tabSegment.setOnTabClickListener(new Brand2TabSelectListener(activity));
        // post queues fragment loading on the view pager's message queue, so it runs after this
        // callback returns.
        activity.viewPager.post(new Brand2FragmentLoader(activity));
    }
}
