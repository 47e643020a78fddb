package com.garrario.module_shop.activity.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.garrario.module_shop.ShopSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.attrs.AppUtils;
import app.host.Screens;

/** Issue 7 job 5: a topic page with its goods, opened as the shop home opens it. */
@RunWith(RobolectricTestRunner.class)
public class ShopTopicDetailActivityTest {

    @Test
    public void topicShowsItsTitleAndGoods() {
        ShopSteps.signIn();
        AppUtils.openTopic("/shop/topicDetail", ShopSteps.store(), null, "t1");
        Intent intent = Screens.nextStarted();
        assertEquals(ShopTopicDetailActivity.class.getName(), intent.getComponent().getClassName());
        ShopTopicDetailActivity screen = (ShopTopicDetailActivity) Screens.start(intent);
        ShopSteps.await(() -> screen.topicBean != null && !screen.items.isEmpty());
        assertEquals("夏日上新", screen.topicBean.getTitle());
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("纯棉T恤"));
    }
}
