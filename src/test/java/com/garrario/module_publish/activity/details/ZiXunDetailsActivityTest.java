package com.garrario.module_publish.activity.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrario.module_publish.PublishFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.attrs.AppUtils;
import app.host.Screens;

/** Job 4: a news (资讯) item opened from the feed shows its detail; liking it counts one, a second tap takes it back. */
@RunWith(RobolectricTestRunner.class)
public class ZiXunDetailsActivityTest {

    @Test
    public void readsNewsDetailAndLikesIt() throws InterruptedException {
        PublishFlow.login();
        AppUtils.navigateWithString("/publishziXu/details", "n1");
        ZiXunDetailsActivity detail = (ZiXunDetailsActivity) Screens.start(Screens.nextStarted());
        assertTrue(PublishFlow.until(() -> "文化协会春季读书月启动".contentEquals(detail.titleView.getText())));

        detail.likeView.performClick();
        assertTrue(PublishFlow.until(() -> detail.likeView.isSelected()));
        assertEquals("1", detail.likeView.getText().toString());

        // a second tap, after the screen's 1 s tap guard, takes the like back: the label returns
        Thread.sleep(1100);
        detail.likeView.performClick();
        assertTrue(PublishFlow.until(() -> !detail.likeView.isSelected()));
        assertEquals(detail.getString(cn.rongcloud.im.R.string.click_like), detail.likeView.getText().toString());
    }
}
