package com.garrario.module_publish.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrario.module_publish.PublishFlow;
import com.garrario.module_publish.activity.details.CompanyNewsDetailsActivity;
import com.garrario.module_publish.entity.NewsInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;

/** Company news search, from the company news screen's search button to the results screen. */
@RunWith(RobolectricTestRunner.class)
public class NewsSearchActivityTest {

    private static NewsSearchActivity openSearch() {
        CompanyNewsActivity news = CompanyNewsActivityTest.fromTheOrgHome();
        Screens.tap(news.findViewById(cn.rongcloud.im.R.id.iv_right_img)); // the title bar's search icon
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

    /** A finger on a suggestion opens that news item's details. */
    @Test
    public void aFingerOnASuggestionOpensItsDetails() {
        NewsSearchActivity search = openSearch();
        search.searchEdit.setText("会员");
        assertTrue(PublishFlow.until(() -> search.searchAdapter.getData().size() == 2));
        // newest first: 会员张老师的书法展开幕 (cn2) heads the suggestions
        Screens.tap(PublishFlow.inRow(search.recyclerView, 0, com.pribevel.yunzhiniao.R.id.tv_search_result_title));
        CompanyNewsDetailsActivity details = (CompanyNewsDetailsActivity) Screens.start(Screens.nextStarted());
        assertEquals("cn2", details.parameter);
        assertTrue(PublishFlow.until(() -> "会员张老师的书法展开幕".equals(details.titleView.getText().toString())));
    }
}
