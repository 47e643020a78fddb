package com.garrario.module_publish.activity.details;

import static org.junit.Assert.assertTrue;

import com.garrario.module_publish.PublishFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.attrs.AppUtils;
import app.host.Screens;

/** Job 2: an article of an organisation opened from a feed shows its title. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    @Test
    public void readsAnArticle() {
        PublishFlow.login();
        AppUtils.openArticleDetail("p3", "5", PublishFlow.org("102").getPrivateDomain(), "102");
        ArticleDetailActivity detail = (ArticleDetailActivity) Screens.start(Screens.nextStarted());
        assertTrue(PublishFlow.until(() -> "创业沙龙回顾".contentEquals(detail.detailsTitleText.getText())));
    }
}
