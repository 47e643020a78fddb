package news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrario.module_home.activity.enterprise.BrandActivity2;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.affiliates.Brand2TabSelectListener;
import app.home.HomeSteps;
import app.host.Screens;
import server.Server;

/** Issue 10 job 4: the news tab shows the user's channels, each channel's page listing its own news. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabFragmentTest {

    static final String[] TITLES = {"文化协会春季读书月启动", "城东创业者联盟发布年度报告", "小微企业扶持政策解读"};

    static void assertChannels(NewsTabFragment news) {
        assertTrue(HomeSteps.await(() -> news.pagerAdapter != null));
        assertEquals(3, news.pagerAdapter.getCount());
        for (int tab = 0; tab < 3; tab++) {
            news.tabSelectListener.onTabSelected(tab);
            NewsListFragment list = news.pagerAdapter.getItem(tab);
            assertTrue(HomeSteps.await(() -> list.adapter != null && list.adapter.getData().size() > 0));
            String rows = new Gson().toJson(list.adapter.getData());
            for (int other = 0; other < 3; other++) {
                assertEquals(rows, other == tab, rows.contains(TITLES[other]));
            }
        }
    }

    @Test
    public void brandPageNewsTabListsEachChannelsNews() {
        Screens.awaitHttp();
        Server.store().userByPhone("13800138000").jumpGuide.addProperty("forwardType", 2);
        BrandActivity2 brand = (BrandActivity2) Screens.start(HomeSteps.signInToLanding());
        // initData sets placeholder fragments at once; the app bars' answer replaces them (and sets the tabs)
        assertTrue(HomeSteps.await(() -> brand.tabSegment != null
                && brand.headerBinder.fragments[brand.headerBinder.fragments.length - 1] instanceof NewsTabFragment));
        NewsTabFragment news = (NewsTabFragment) brand.headerBinder.fragments[brand.headerBinder.fragments.length - 1];
        assertTrue(HomeSteps.await(news::isAdded));
        // a tap on the last (news) tab, as the tab bar's listener gets it
        new Brand2TabSelectListener(brand).a(brand.headerBinder.fragments.length - 1);
        assertChannels(news);
    }
}
