package com.garrario.module_publish.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrario.module_publish.PublishFlow;
import com.garrario.module_publish.entity.NewsInfoBean;
import com.garrario.module_publish.fragment.CompanyNewsTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: an organisation's company news, one tab per category, the first tab's list loaded. */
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
}
