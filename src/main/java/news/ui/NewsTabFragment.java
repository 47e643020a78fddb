/*
 * Top-level news screen, routed at /news/News, showing one NewsListFragment per channel in a
 * ViewPager with a TabSegment header. lazyLoad asks the view model for categories. TopNavObserver
 * builds the tabs and pages when categoryLiveData emits, and TabResetObserver clears them and
 * reloads on a true "savaTab" event. Two listeners keep the pager and tabs on the same index, and
 * the manage icon opens channel management with the current navType.
 */
package news.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import app.pager.TabPagerAdapter;
import app.attrs.AppUtils;
import app.base.BaseStatusFragment;
import app.shop.web.CommonUtils;
import app.news.viewmodel.NewsViewModel;

import cn.rongcloud.im.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_news.entity.ZiXunBean;
import com.garrario.module_news.entity.ZiXunType;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.List;

@Route(path = "/news/News")
public class NewsTabFragment extends BaseStatusFragment<NewsViewModel> implements View.OnClickListener {

    public ViewPager viewPager;
    public TabSegment tabSegment;
    public TabPagerAdapter<NewsListFragment> pagerAdapter;
    /**
     * Channels from navType's current top navigation list, one page and one tab per entry.
     */
    public List<ZiXunBean> topNavList;
    /**
     * Last category data from TopNavObserver. It is null before the first load and after a tab
     * reset; while null, the manage button does nothing.
     */
    public ZiXunType navType;

    @Override
    public void onClick(View v) {
        if (null == navType) {
            return;
        }
        // Passes the whole ZiXunType to the "/news/nav_manager" route.
        AppUtils.navigateWithParam("/news/nav_manager", navType);
    }

    @Override
    public int getStatusLayoutResId() {
        return com.pribevel.yunzhiniao.R.layout.news_test_fragment;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getTitleLayoutResId() {
        return com.pribevel.yunzhiniao.R.layout.news_top_title_search;
    }

    @Override
    public void onInitialized() {
        // Creates categoryLiveData when the view model has none yet and stores it back, so the
        // observer and the view model share one instance.
        MutableLiveData categoryLiveData = viewModel.categoryLiveData;
        if (categoryLiveData == null) {
            categoryLiveData = new MutableLiveData<>();
        }
        viewModel.categoryLiveData = categoryLiveData;
        categoryLiveData.observe(this, new TopNavObserver(this));
        observeEvent("savaTab", new TabResetObserver(this));
    }


    @Override
    public void onDestroy() {

        // viewPager and tabSegment are assigned together in initViewsAfterCreate, so checking one
        // is enough before removing both listeners.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            tabSegment.removeOnTabSelectedListener(tabSelectListener);
        }
        super.onDestroy();
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);
        // Views are looked up before the listeners are attached. The listener fields are
        // initialized when the fragment is constructed, so they already exist at this point.
        findViewCompat(R.id.iv_tab_manage).setOnClickListener(this);
        tabSegment = (TabSegment) findViewCompat(R.id.tabSegment);
        CommonUtils.initTabSegmentStyle(tabSegment, 19, true, true);
        viewPager = (ViewPager) findViewCompat(R.id.view_pager);
        tabSegment.addOnTabSelectedListener(tabSelectListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void lazyLoad() {
        // Passes true here, while TabResetObserver passes false for its reload.
        viewModel.loadCategories(true);
    }

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Pager swipes select the matching tab, and tab selections move the pager, so both
            // stay on the same index.
            tabSegment.selectTab(position, true, false);
        }
    };
    public final TabSegment.OnTabSelectedListener tabSelectListener = new TabSegment.OnTabSelectedListener() {
        @Override
        public void onTabUnselected(int index) {
        }

        @Override
        public void onTabSelected(int index) {
            viewPager.setCurrentItem(index);
        }

        @Override
        public void onTabReselected(int index) {
        }

        @Override
        public void onDoubleTap(int index) {
        }
    };
}
