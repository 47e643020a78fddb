package com.garrario.module_shop.activity.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garrario.module_shop.ShopSteps;
import com.garrario.module_shop.entity.home.HomeTopicBean;
import com.google.gson.JsonPrimitive;
import com.pribevel.yunzhiniao.R;
import com.pribevel.yunzhiniao.main.HomeActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import app.attrs.AppUtils;
import app.home.HomeSteps;
import app.host.Screens;
import app.nearby.shop.ShopHomeFragment;
import server.Server;

/**
 * A topic page with its goods, opened as the shop home opens it.
 * A topic changed between two visits shows the store's footer once.
 */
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

    /**
     * From the launcher, the shop tab's topic cover opens the topic; its goods
     * change on the server; back, and the cover opens it again: the cached answer, then the
     * server's, each set the store's footer, which shows once.
     */
    @Test
    public void topicChangedBetweenVisitsShowsTheStoresFooterOnce() {
        HomeSteps.guideToOrg("101");
        HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        Screens.tap(home.findViewById(R.id.rb_home));
        ShopHomeFragment shop = (ShopHomeFragment) home.presenter.fragments[0];
        assertTrue("home rows", HomeSteps.await(() -> shop.contentLoader.items.stream().anyMatch(HomeTopicBean.class::isInstance)));
        Activity first = openTopicByItsCover(shop);
        assertTrue(HomeSteps.await(() -> Screens.texts(first.getWindow().getDecorView()).contains("休闲衬衫")));
        assertEquals(1, footers(first));
        // the topic's first goods item becomes 牛仔裤 on the server
        Server.store().shop.topics.get("t1").getAsJsonArray("productIds").set(0, new JsonPrimitive("103"));
        Screens.tap(((ShopTopicDetailActivity) first).mIvLeftBack);
        assertTrue("back", first.isFinishing());
        Activity second = openTopicByItsCover(shop);
        assertTrue("server's answer", HomeSteps.await(() -> Screens.texts(second.getWindow().getDecorView()).contains("牛仔裤")));
        assertEquals(1, footers(second));
    }

    /** A finger on the topic row's cover in the shop tab; the topic page it opens. */
    private static Activity openTopicByItsCover(ShopHomeFragment shop) {
        RecyclerView list = shop.recyclerView;
        int row = shop.contentLoader.items.indexOf(shop.contentLoader.items.stream().filter(HomeTopicBean.class::isInstance).findFirst().get());
        ((StaggeredGridLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(row, 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
        Banner banner = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.banner);
        Screens.tap(((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildAt(0).findViewById(R.id.image_bg));
        Intent next = Screens.nextStarted();
        assertEquals(ShopTopicDetailActivity.class.getName(), next.getComponent().getClassName());
        return Screens.start(next);
    }

    /** How many times the page, laid out at phone size, shows the store's footer (its first line). */
    private static int footers(Activity page) {
        View root = page.getWindow().getDecorView();
        float dp = root.getResources().getDisplayMetrics().density;
        root.measure(View.MeasureSpec.makeMeasureSpec(Math.round(360 * dp), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.round(640 * dp), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        ShadowLooper.idleMainLooper();
        return Collections.frequency(Screens.texts(root), "©2024 星河书店");
    }
}
