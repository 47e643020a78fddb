package com.garrario.module_publish.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrario.module_publish.PublishFlow;
import com.garrario.module_publish.entity.NewsInfoBean;
import com.pribevel.yunzhiniao.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeSteps;
import app.home.enterprise.EnterpriseHomeFragment;
import app.host.Screens;

/** Job 5: company news search, from the company news screen's search button to the results screen. */
@RunWith(RobolectricTestRunner.class)
public class NewsSearchActivityTest {

    private static NewsSearchActivity openSearch() {
        // org 101's home (tab 1 of /main/merge): its "新闻资讯" tile opens the company news
        HomeSteps.guideToOrg("101");
        HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        EnterpriseHomeFragment feed = (EnterpriseHomeFragment) home.presenter.fragments[1];
        assertTrue(PublishFlow.until(() -> feed.presenter.kingView != null && feed.presenter.kingView.getData().size() > 0));
        feed.presenter.kingView.getOnItemClickListener().onItemClick(feed.presenter.kingView, null, 0);
        CompanyNewsActivity news = (CompanyNewsActivity) Screens.start(Screens.nextStarted());
        news.rightClickL(); // the title bar's search icon
        return (NewsSearchActivity) Screens.start(Screens.nextStarted());
    }

    @Test
    public void searchesCompanyNewsAndOpensTheResults() {
        NewsSearchActivity search = openSearch();
        search.searchEdit.setText("会员");
        assertTrue(PublishFlow.until(() -> search.searchAdapter.getData().size() == 2));

        search.findViewById(io.rong.recognizer.R.id.tv_search).performClick();
        NewsSearchResultActivity results = (NewsSearchResultActivity) Screens.start(Screens.nextStarted());
        assertEquals("会员", results.searchEdit.getText().toString());
        assertTrue(PublishFlow.until(() -> results.tabFragment.newsAdapter != null && results.tabFragment.newsAdapter.getData().size() == 2));

        results.searchEdit.setText("书法");
        assertTrue(PublishFlow.until(() -> results.tabFragment.newsAdapter.getData().size() == 1));
        assertEquals("会员张老师的书法展开幕", ((NewsInfoBean) results.tabFragment.newsAdapter.getData().get(0)).getTitle());
    }

    @Test
    public void anEmptyKeywordStartsNoSearch() {
        NewsSearchActivity search = openSearch();
        search.findViewById(io.rong.recognizer.R.id.tv_search).performClick();
        assertNull(Screens.nextStarted());
        assertEquals(0, search.searchAdapter.getData().size());
    }
}
