/*
 * Rebuilds the company news tabs and pages whenever a new category list arrives. Each category
 * gets a tab title and a routed list fragment tied to the current organization. The pager is then
 * emptied, stale pager fragments are removed, and the new adapter is attached at the first tab. An
 * empty category list leaves the existing tabs and pages as they were.
 */
package news.ui.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.pager.TabPagerAdapter;
import app.ui.widget.ViewBackgroundHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_publish.activity.news.CompanyNewsActivity;
import com.garrario.module_publish.entity.NewsCategoryTabList;
import com.garrario.module_publish.fragment.CompanyNewsTabFragment;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.List;

/**
 * 监听tab变化
 */
public final class CompanyNewsTabsObserver implements Observer {
    public final CompanyNewsActivity activity;

    public CompanyNewsTabsObserver(CompanyNewsActivity activity) {this.activity = activity;}

    @Override
    public final void onChanged(Object o) {
        NewsCategoryTabList tabList = (NewsCategoryTabList) o;
        // Stored before the empty check, so the activity keeps even an empty list.
        activity.categoryTabList = tabList;
        // 设置当前组织
        tabList.setOrgId(activity.parameter.getOrgId());
        final List<NewsCategoryTabList.CurrentTopNavCatListBean> beans = tabList.getCurrentTopNavCatList();
        if (!ViewBackgroundHelper.isEmpty(beans)) {
            int size = beans.size();
            activity.tabSegment.reset();
            activity.fragmentAdapter = new com.xuexiang.xui.adapter.FragmentAdapter<>(activity.getSupportFragmentManager());
            // 添加子页面
            for (int i = 0; i < size; i++) {
                NewsCategoryTabList.CurrentTopNavCatListBean bean = beans.get(i);
                bean.setOrgId(activity.parameter.getOrgId());
                activity.tabSegment.addTab(new TabSegment.Tab(bean.getName()));
                // Each fragment receives the category navId, the page title, the organization
                // parameter and searchMode false.
                CompanyNewsTabFragment fragment = (CompanyNewsTabFragment) ARouter.getInstance()
                        .build("/publish/news_list")
                        .withInt("navId", bean.getNavId())
                        .withString("title", activity.getCenterTitleText())
                        .withObject("orgParam", activity.parameter)
                        .withBoolean("searchMode", false)
                        .navigation();
                activity.fragmentAdapter.addFragment(fragment, "");
            }
            // 设置pager
            activity.viewPager.removeAllViewsInLayout();
            activity.viewPager.removeAllViews();
            activity.viewPager.setAdapter(null);
            // Pages of the previous list are tagged by position; drop them so the new adapter builds its own.
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            for (int i = 0; i < size; i++) {
                Fragment f = fm.findFragmentByTag("android:switcher:" + activity.viewPager.getId() + ":" + i);
                if (f != null) ft.remove(f);
            }
            // Commits synchronously so the old fragments are gone before the new adapter looks up
            // pages by the same tags.
            ft.commitNowAllowingStateLoss();
            activity.viewPager.setAdapter(activity.fragmentAdapter);
            activity.viewPager.setCurrentItem(0);
            // A limit equal to the tab count keeps every page alive; for example, 5 tabs keep all
            // 5 fragments created.
            activity.viewPager.setOffscreenPageLimit(size);
            // Selects tab 0 to match the pager's current item.
            activity.tabSegment.selectTab(0, false, false);
        }
    }
}
