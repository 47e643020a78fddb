package com.garrario.module_news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrario.module_home.activity.enterprise.BrandActivity2;
import com.pribevel.yunzhiniao.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.home.HomeSteps;
import app.home.affiliates.Brand2TabSelectListener;
import app.home.enterprise.EnterpriseHomeFragment;
import app.host.Screens;
import app.org.UserSession;
import news.ui.NewsTabFragment;
import news.ui.NewsTabFragmentTest;
import server.Server;

/** The news tab's manage button opens the channel manager; an added channel is saved and the tab shows it. */
@RunWith(RobolectricTestRunner.class)
public class ZiXuNavManagerActivityTest {

    @Test
    public void addsAChannelAndTheNewsTabShowsIt() {
        // the org home (tab 1 of /main/merge, which also loads the user's details) opens the brand
        // search with its news tab from the menu icon
        HomeSteps.guideToOrg("101");
        HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        assertTrue(HomeSteps.await(() -> UserSession.getInstance().userInfo != null));
        EnterpriseHomeFragment feed = (EnterpriseHomeFragment) home.presenter.fragments[1];
        assertTrue(HomeSteps.await(() -> feed.menuIcon != null));
        feed.menuIcon.performClick();
        BrandActivity2 brand = (BrandActivity2) Screens.start(Screens.nextStarted());
        // initData sets placeholder fragments at once; the app bars' answer replaces them (and sets the tabs)
        assertTrue(HomeSteps.await(() -> brand.tabSegment != null));
        int last = brand.headerBinder.fragments.length - 1;
        NewsTabFragment news = (NewsTabFragment) brand.headerBinder.fragments[last];
        assertTrue(HomeSteps.await(news::isAdded));
        new Brand2TabSelectListener(brand).onTabClick(last);
        assertTrue(HomeSteps.await(() -> news.pagerAdapter != null && news.pagerAdapter.getCount() == 3));

        news.getView().findViewById(cn.rongcloud.im.R.id.iv_tab_manage).performClick();
        ZiXuNavManagerActivity manager = (ZiXuNavManagerActivity) Screens.start(Screens.nextStarted());
        assertEquals(2, manager.moreAdapter.getData().size());
        manager.rightClickL(); // 编辑
        // a tap on the first channel of "more" moves it to the user's channels
        manager.moreAdapter.getOnItemChildClickListener().onItemChildClick(manager.moreAdapter, null, 0);
        manager.rightClickL(); // 完成: saves
        assertTrue(HomeSteps.await(() -> manager.tabChanged));
        assertEquals(Arrays.asList("1", "2", "3", "4"), Server.store().publish.userNewsClasses.get("10001"));

        manager.onBackPressedSupport();
        assertTrue(HomeSteps.await(() -> news.pagerAdapter.getCount() == 4));
    }

    @Test
    public void savesChannelsAfterTheBrandPageLanding() {
        // the brand page is where a user with no org lands; only the org home loads the user's details
        NewsTabFragment news = NewsTabFragmentTest.brandLandingNews();
        assertTrue(HomeSteps.await(() -> news.pagerAdapter != null && news.pagerAdapter.getCount() == 3));
        news.getView().findViewById(cn.rongcloud.im.R.id.iv_tab_manage).performClick();
        ZiXuNavManagerActivity manager = (ZiXuNavManagerActivity) Screens.start(Screens.nextStarted());
        manager.rightClickL(); // 编辑
        // a tap on 行业 moves it out of the user's channels
        manager.currentAdapter.getOnItemChildClickListener().onItemChildClick(manager.currentAdapter, null, 1);
        manager.rightClickL(); // 完成: saves
        assertTrue(HomeSteps.await(() -> manager.tabChanged));
        assertEquals(Arrays.asList("1", "3"), Server.store().publish.userNewsClasses.get("10001"));

        manager.onBackPressedSupport();
        assertTrue(HomeSteps.await(() -> news.pagerAdapter.getCount() == 2));
    }
}
