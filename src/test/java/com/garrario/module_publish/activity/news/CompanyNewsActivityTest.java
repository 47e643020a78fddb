package com.garrario.module_publish.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_publish.PublishFlow;
import com.garrario.module_publish.activity.details.CompanyNewsDetailsActivity;
import com.garrario.module_publish.entity.NewsInfoBean;
import com.garrario.module_publish.fragment.CompanyNewsTabFragment;
import com.pribevel.yunzhiniao.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

import app.home.HomeSteps;
import app.home.enterprise.EnterpriseHomeFragment;
import app.host.Screens;
import server.Server;

/** An organisation's company news, one tab per category, the first tab's list loaded. */
@RunWith(RobolectricTestRunner.class)
public class CompanyNewsActivityTest {

    @Test
    public void showsCategoriesAndTheFirstCategorysNews() {
        PublishFlow.login();
        CompanyNewsActivity news = (CompanyNewsActivity) PublishFlow.open("/publish/news_type_list", PublishFlow.org("101"));
        assertTrue(PublishFlow.until(() -> news.fragmentAdapter != null));
        assertEquals(3, news.fragmentAdapter.getCount());
        CompanyNewsTabFragment first = news.fragmentAdapter.getItem(0);
        assertTrue(PublishFlow.until(() -> first.newsAdapter != null && first.newsAdapter.getData().size() > 0));
        assertEquals(1, first.newsAdapter.getData().size());
        assertEquals("协会召开年度会员大会", ((NewsInfoBean) first.newsAdapter.getData().get(0)).getTitle());
    }

    /** Columns saved in a new order (the manager's result 102) give each page its new column's news. */
    @Test
    public void reorderedColumnsShowTheirOwnNews() {
        PublishFlow.login();
        CompanyNewsActivity news = (CompanyNewsActivity) PublishFlow.open("/publish/news_type_list", PublishFlow.org("101"));
        assertTrue(PublishFlow.until(() -> news.fragmentAdapter != null && news.fragmentAdapter.getItem(0).newsAdapter != null));
        CompanyNewsTabFragment old = news.fragmentAdapter.getItem(0);
        Server.store().publish.userNewsCategories.put("10001|101", Arrays.asList("c2", "c1", "c3"));
        try {
            news.onActivityResult(101, 102, new Intent().putExtra("change", true));
            assertTrue(PublishFlow.until(() -> news.fragmentAdapter.getCount() == 3 && news.fragmentAdapter.getItem(0) != old));
            CompanyNewsTabFragment first = news.fragmentAdapter.getItem(0);
            assertTrue(PublishFlow.until(() -> first.isAdded() && first.newsAdapter != null && first.newsAdapter.getData().size() == 1));
            assertEquals("会员张老师的书法展开幕", ((NewsInfoBean) first.newsAdapter.getData().get(0)).getTitle());
        } finally {
            Server.store().publish.userNewsCategories.remove("10001|101");
        }
    }

    /** Signs in to org 101's home (tab 1 of /main/merge) and taps its 新闻资讯 tile by finger. */
    static CompanyNewsActivity fromTheOrgHome() {
        HomeSteps.guideToOrg("101");
        HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        EnterpriseHomeFragment feed = (EnterpriseHomeFragment) home.presenter.fragments[1];
        assertTrue(PublishFlow.until(() -> feed.presenter.kingView != null && feed.presenter.kingView.getData().size() > 0));
        RecyclerView tiles = feed.getView().findViewById(com.pribevel.yunzhiniao.R.id.recycler_king_kong);
        TextView tile = (TextView) PublishFlow.inRow(tiles, 0, com.pribevel.yunzhiniao.R.id.tv_Title);
        assertEquals("新闻资讯", tile.getText().toString());
        Screens.tap(tile);
        return (CompanyNewsActivity) Screens.start(Screens.nextStarted());
    }

    /**
     * A finger on a news row opens that item's details. The row
     * reads the plain summary and the details page loads the html body.
     */
    @Test
    public void aFingerOnANewsRowOpensItsDetails() {
        CompanyNewsActivity news = fromTheOrgHome();
        assertTrue(PublishFlow.until(() -> news.fragmentAdapter != null));
        CompanyNewsTabFragment first = news.fragmentAdapter.getItem(0);
        assertTrue(PublishFlow.until(() -> first.newsAdapter != null && first.newsAdapter.getData().size() == 1));
        TextView summary = (TextView) PublishFlow.inRow(first.recyclerView, 0, cn.rongcloud.im.R.id.tv_news_content);
        assertEquals("年度会员大会选出了新一届理事会。", summary.getText().toString());
        Screens.tap(PublishFlow.inRow(first.recyclerView, 0, cn.rongcloud.im.R.id.tv_news_title));
        CompanyNewsDetailsActivity details = (CompanyNewsDetailsActivity) Screens.start(Screens.nextStarted());
        assertEquals("cn1", details.parameter);
        assertTrue(PublishFlow.until(() -> "协会召开年度会员大会".equals(details.titleView.getText().toString())));
        ShadowWebView web = Shadows.shadowOf(details.webController.getWebCreator().getWebView());
        assertTrue(PublishFlow.until(() -> web.getLastLoadDataWithBaseURL() != null));
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<p>年度会员大会选出了新一届理事会。</p>"));
    }
}
