package com.garrario.module_home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityThread;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivityTest;
import cn.brimetec.chat.kit.friend.AddFriendOrGroupActivityTest;
import cn.wildfirechat.model.Conversation;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_home.R;
import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_news.entity.ZiXuTextImgBean;
import com.garrario.module_publish.activity.act.ActivityPublishActivity;
import com.garrario.module_publish.activity.details.CompanyNewsDetailsActivity;
import com.garrario.module_publish.activity.news.CompanyNewsActivity;
import com.garrario.module_publish.activity.novelty.FashionPublishActivity;
import com.garrario.module_shop.fragment.bottom_main.CartFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pribevel.yunzhiniao.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.host.Screens;
import q.rorbin.badgeview.QBadgeView;
import server.Server;
import server.ShopStore;

/** The org shell /home/Main: its "+" publish sheet (article and activity entries), its message button and the unread badge on it, its home tab's sections. */
@RunWith(RobolectricTestRunner.class)
public class CompanyMainActivityPublishTest {

    /** Signs in and opens /home/Main on the org, as UnderOrgActivity opens one the user has joined. */
    private static CompanyMainActivity openOrg(String orgId) {
        return openOrg(orgId, null);
    }

    /** As openOrg, with the org's private domain as UnderOrgActivity passes it on. */
    private static CompanyMainActivity openOrg(String orgId, String privateDomain) {
        MeSteps.signIn();
        AppStatusManager.setAppStatus(2); // as the launcher leaves it
        OrgParam org = new OrgParam();
        org.setOrgId(orgId);
        org.setCertification(true);
        org.setPrivateDomain(privateDomain);
        RouterUtil.navActivity("/home/Main", org);
        CompanyMainActivity main = (CompanyMainActivity) Screens.start(Screens.nextStarted());
        MeSteps.await(() -> UserNManager.getUserNManager().getCurrentOrg() != null
                && orgId.equals(UserNManager.getUserNManager().getCurrentOrg().getOrgId()));
        assertEquals(orgId, UserNManager.getUserNManager().getCurrentOrg().getOrgId());
        while (Screens.nextStarted() != null) {
            // screens the home tabs asked for on the way are not followed here
        }
        return main;
    }

    /** Taps the view as a finger does: only a view on screen takes the tap. */
    private static void tap(View view) {
        assertTrue("on screen", view.isShown());
        view.performClick();
    }

    /** The "+" opens the publish sheet and the message button the chat home. */
    @Test
    public void plusAndMessageButtonsCanBeTapped() {
        CompanyMainActivity main = openOrg("102");
        tap(main.findViewById(R.id.iv_center));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        tap(main.findViewById(R.id.rb_msg));
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    /** The message button opens the chat home once; the tab still shown keeps its button checked. */
    @Test
    public void messageButtonOpensTheChatOnceAndTheShownTabStaysChecked() {
        CompanyMainActivity main = openOrg("101");
        tap(main.findViewById(R.id.rb_nearby));
        tap(main.findViewById(R.id.rb_msg));
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertNull("opened once", Screens.nextStarted());
        assertEquals(R.id.rb_nearby, ((RadioGroup) main.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
    }

    /** After a switch to the member's other org in the org-name popup, that org's titled post opens its article with that org's id and host. */
    @Test
    public void articleOfTheOrgSwitchedToInThePopupOpensWithThatOrgsIdAndHost() {
        CompanyMainActivity main = openOrg("101", Server.baseUrl() + "/org/101");
        RecyclerView home = main.findViewById(R.id.home);
        BaseBinderAdapter sections = (BaseBinderAdapter) home.getAdapter();
        assertTrue(MeSteps.await(() -> sections.getData().size() > 2));
        tap(main.findViewById(R.id.tv_org_name));
        RecyclerView orgs = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler);
        MeSteps.clickChild(orgs, 1, R.id.tv_content); // the member's second org, 102
        Object[] post = new Object[1];
        assertTrue(MeSteps.await(() -> {
            for (Object row : sections.getData()) {
                post[0] = row instanceof ZiXuTextImgBean && "创业沙龙回顾".equals(((ZiXuTextImgBean) row).getTitle()) ? row : post[0];
            }
            return post[0] != null;
        }));
        int at = sections.getItemPosition(post[0]) + sections.getHeaderLayoutCount();
        home.scrollToPosition(at);
        assertTrue(MeSteps.await(() -> home.findViewHolderForAdapterPosition(at) != null));
        Screens.tap(home.findViewHolderForAdapterPosition(at).itemView);
        Intent article = Screens.nextStarted();
        assertEquals("102", article == null ? null : article.getStringExtra("orgId"));
        assertEquals(Server.baseUrl() + "/org/102", article.getStringExtra("host"));
    }

    /** The count the badge over the view shows, null when none. */
    private static String badge(View target) {
        ViewGroup box = (ViewGroup) target.getParent();
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof QBadgeView) {
                try {
                    Field text = QBadgeView.class.getDeclaredField("text");
                    text.setAccessible(true);
                    return (String) text.get(box.getChildAt(i));
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return null;
    }

    /** A chat message another user sends the member shows as a count on the message button when the shell is back in front. */
    @Test
    public void newChatMessageShowsOnTheMessageButton() {
        CompanyMainActivity main = openOrg("101");
        View msg = main.findViewById(R.id.rb_msg);
        assertNull(badge(msg));

        // on a consultant's phone: 20003 writes to the member
        AddFriendOrGroupActivityTest.connectAs("20003");
        ConversationActivity chat = ConversationActivityTest.loaded((ConversationActivity) Screens.start(
                new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class)
                        .putExtra("conversation", new Conversation(Conversation.ConversationType.Single, "10001", 0))));
        ConversationActivityTest.send(chat, "您订的《城市简史》到店了");
        chat.finish();

        // back on the member's phone the shell comes to the front again
        AddFriendOrGroupActivityTest.connectAs("10001");
        Instrumentation device = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        device.callActivityOnPause(main);
        device.callActivityOnResume(main);
        assertTrue(MeSteps.await(() -> "1".equals(badge(msg))));
    }

    /** The shell's own tabs: home ends with the org's footer; Nearby lists the org's stores, Cart the member's goods (put in on another phone), counted on its button. */
    @Test
    public void nearbyAndCartTabsShowTheOrgsStoresAndTheMembersCart() {
        Server.store().shop.addToCart("10001", "102", "102", "1022", 2);
        CompanyMainActivity main = openOrg("101");
        RecyclerView home = main.findViewById(R.id.home);
        assertTrue(MeSteps.await(() -> {
            home.scrollToPosition(home.getAdapter().getItemCount() - 1);
            return Screens.texts(home).contains("0571-88880000");
        }));
        View cart = main.findViewById(R.id.rb_cart);
        assertTrue(MeSteps.await(() -> "1".equals(badge(cart))));

        View tabs = main.findViewById(R.id.frameLayout);
        tap(main.findViewById(R.id.rb_nearby));
        assertTrue(MeSteps.await(() -> Screens.texts(tabs).contains("星河书店王府井店")));
        tap(cart);
        assertTrue(MeSteps.await(() -> Screens.texts(tabs).contains("休闲衬衫")));
    }

    /** An org whose footer has no logo still ends its home tab with the footer's lines. */
    @Test
    public void homeFooterWithoutALogoShowsItsLines() {
        JsonObject org = Server.store().me.orgs.get("101");
        JsonElement logo = org.remove("footerLogo");
        try {
            CompanyMainActivity main = openOrg("101");
            RecyclerView home = main.findViewById(R.id.home);
            assertTrue(MeSteps.await(() -> {
                home.scrollToPosition(home.getAdapter().getItemCount() - 1);
                return Screens.texts(home).contains("0571-88880000");
            }));
        } finally {
            org.add("footerLogo", logo); // the stand-in's store outlives the test
        }
    }

    /** The Cart tab loads the cart again when it is shown again and when the shell comes back to the front on it, so goods put in meanwhile (on another phone) are listed. */
    @Test
    public void cartTabListsGoodsPutInWhileItWasAwayOrBehind() {
        ShopStore shop = Server.store().shop;
        emptyCart(shop);
        shop.addToCart("10001", "101", "104", "1041", 1);
        try {
            CompanyMainActivity main = openOrg("101");
            View cart = main.findViewById(R.id.rb_cart);
            View tabs = main.findViewById(R.id.frameLayout);
            tap(cart);
            assertTrue(MeSteps.await(() -> Screens.texts(tabs).contains("运动短裤")));
            RecyclerView list = null;
            for (androidx.fragment.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
                list = tab instanceof CartFragment ? tab.getView().findViewById(com.garrario.module_shop.R.id.recyclerView) : list;
            }
            BaseQuickAdapter<?, ?> lines = (BaseQuickAdapter<?, ?>) list.getAdapter();
            List<?> shown = lines.getData();
            tap(main.findViewById(R.id.rb_nearby));
            MeSteps.await(() -> lines.getData() != shown); // a load the tab starts on leaving ends first

            shop.addToCart("10001", "101", "103", "1031", 1);
            tap(cart);
            assertTrue(MeSteps.await(() -> Screens.texts(tabs).contains("牛仔裤")));

            shop.addToCart("10001", "101", "105", "1051", 1);
            Instrumentation device = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
            device.callActivityOnPause(main);
            device.callActivityOnResume(main);
            assertTrue(MeSteps.await(() -> Screens.texts(tabs).contains("陶瓷马克杯")));
        } finally {
            emptyCart(shop);
        }
    }

    private static void emptyCart(ShopStore shop) {
        Set<Long> lines = new HashSet<>();
        for (ShopStore.CartItem line : shop.cartOf("10001")) {
            lines.add(line.cartItemId);
        }
        shop.removeFromCart("10001", lines);
    }

    @Test
    public void articleEntryOfThePlusSheetStartsArticlePublishing() {
        CompanyMainActivity main = openOrg("101");
        main.findViewById(R.id.iv_center).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_news_publish).performClick();
        Intent publish = Screens.nextStarted();
        assertEquals(FashionPublishActivity.class.getName(), publish.getComponent().getClassName());
    }

    /** The activity entry is for the user's own org: the first of the orgs the server lists as joined. */
    @Test
    public void activityEntryOfThePlusSheetStartsActivityPublishingInTheMembersOrg() {
        CompanyMainActivity main = openOrg("101");
        MeSteps.await(() -> !UserNManager.getUserNManager().getMyOrgId().isEmpty());
        main.findViewById(R.id.iv_center).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_act_publish).performClick();
        Intent publish = Screens.nextStarted();
        assertEquals(ActivityPublishActivity.class.getName(), publish == null ? null : publish.getComponent().getClassName());
    }

    /** The home tab lays out its sections (headers with their "more" links), a news item of the org's among them. */
    @Test
    public void homeTabShowsTheOrgsSections() {
        JsonObject news = new JsonObject();
        news.addProperty("id", "cn-main");
        news.addProperty("navId", "11");
        news.addProperty("title", "书法班开始报名");
        news.addProperty("content", "每周六上午，名额二十人。");
        news.addProperty("createTime", "2030-01-01 09:00:00");
        Server.store().publish.companyNews.get("101").add(0, news);

        CompanyMainActivity main = openOrg("101");
        RecyclerView home = main.findViewById(R.id.home);
        BaseBinderAdapter sections = (BaseBinderAdapter) home.getAdapter();
        assertTrue(MeSteps.await(() -> sections.getData().size() > 2));
        // the tab is short here: each row is brought into view to be laid out (the header view is row 0)
        home.scrollToPosition(1);
        assertTrue(MeSteps.await(() -> Screens.texts(home).contains("新闻资讯")));
        home.scrollToPosition(2);
        assertTrue(MeSteps.await(() -> Screens.texts(home).contains("书法班开始报名")));
    }

    /** The home tab's banner holds 160dp with its served picture whole, its menus' icons stand above their words, and 新闻资讯's opens the news list. */
    @Test
    public void homeTabShowsItsBannerAndMenuIconsAndTheNewsIconOpensTheNews() {
        CompanyMainActivity main = openOrg("101");
        RecyclerView home = main.findViewById(R.id.home);
        float dp = main.getResources().getDisplayMetrics().density;
        View[] header = new View[1];
        ImageView[] picture = new ImageView[1];
        assertTrue("home data and banner picture loaded", MeSteps.await(() -> {
            Screens.tap(main.findViewById(R.id.rb_home));
            header[0] = ((BaseBinderAdapter) home.getAdapter()).getHeaderLayout();
            RecyclerView pages = (RecyclerView) ((Banner) header[0].findViewById(R.id.banner)).getViewPager2().getChildAt(0);
            picture[0] = pages.getChildCount() == 0 ? null : pages.getChildAt(0).findViewById(R.id.image_bg);
            return picture[0] != null && picture[0].getDrawable() instanceof BitmapDrawable;
        }));
        assertEquals(Math.round(160 * dp), header[0].findViewById(R.id.banner).getHeight());
        assertEquals(Math.round(160 * dp), picture[0].getHeight());
        assertTrue("banner picture " + picture[0].getDrawable().getIntrinsicHeight() + " px high", picture[0].getDrawable().getIntrinsicHeight() > 16);
        ViewGroup pager = header[0].findViewById(R.id.viewPager);
        RecyclerView menus = (RecyclerView) pager.getChildAt(0);
        assertEquals("menus drawn on the first page", 4, menus.getChildCount());
        Rect row = onScreen(pager);
        for (int i = 0; i < 4; i++) {
            Rect icon = onScreen(menus.getChildAt(i).findViewById(R.id.iv_menu_img));
            Rect words = onScreen(menus.getChildAt(i).findViewById(R.id.tv_Title));
            assertTrue("icon " + icon + " words " + words + " pager " + row, icon.height() == Math.round(44 * dp)
                    && row.contains(icon) && icon.bottom <= words.top && row.contains(words));
        }
        assertEquals("新闻资讯", ((TextView) menus.getChildAt(0).findViewById(R.id.tv_Title)).getText().toString());
        Screens.tap(menus.getChildAt(0).findViewById(R.id.iv_menu_img));
        assertEquals(CompanyNewsActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    /**
     * A pull on the home list ends and shows the banner and the news item the server changed
     * meanwhile. (The host's bitmaps hold no pixels, so the new banner is told by where a tap on it goes.)
     */
    @Test
    public void pullOnTheHomeListShowsTheChangedBannerAndNews() {
        CompanyMainActivity main = openOrg("101");
        RecyclerView home = main.findViewById(R.id.home);
        assertTrue("home data and banner picture loaded", MeSteps.await(() -> {
            Screens.tap(main.findViewById(R.id.rb_home));
            return bannerPicture(home) != null && bannerPicture(home).getDrawable() instanceof BitmapDrawable;
        }));

        // meanwhile the org's banner changes to a new picture that links to the news item cn2, and its first news item's title changes
        JsonObject banner = Server.store().me.orgs.get("101").getAsJsonArray("banners").get(0).getAsJsonObject();
        JsonObject bannerBefore = banner.deepCopy();
        JsonObject news = Server.store().publish.companyNews.get("101").get(0);
        String newsTitle = news.get("title").getAsString();
        banner.addProperty("picUrl", banner.get("picUrl").getAsString().replace("launch_ad.png", "brand_tab_news.png"));
        banner.addProperty("linkType", 3);
        banner.addProperty("linkUrl", "cn2");
        news.addProperty("title", "协会年度会员大会改在五月召开");
        try {
            Screens.pull(home);
            assertEquals("the pull ends", RefreshState.None, ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).getState());
            assertTrue("the changed news item shows", MeSteps.await(() -> {
                home.scrollToPosition(2);
                return Screens.texts(home).contains("协会年度会员大会改在五月召开");
            }));
            home.scrollToPosition(0);
            assertTrue("the banner's picture shows", MeSteps.await(() -> bannerPicture(home) != null
                    && bannerPicture(home).isShown() && bannerPicture(home).getDrawable() instanceof BitmapDrawable));
            Screens.tap(bannerPicture(home));
            Intent opened = Screens.nextStarted();
            assertEquals("the changed banner opens its news", CompanyNewsDetailsActivity.class.getName(),
                    opened == null ? null : opened.getComponent().getClassName());
            CompanyNewsDetailsActivity details = (CompanyNewsDetailsActivity) Screens.start(opened);
            assertTrue(MeSteps.await(() -> "会员张老师的书法展开幕".equals(details.titleView.getText().toString())));
        } finally {
            Server.store().me.orgs.get("101").getAsJsonArray("banners").set(0, bannerBefore); // the stand-in's store outlives the test
            news.addProperty("title", newsTitle);
        }
    }

    /** Likes on the home tab's two posts, the second tapped before the first is answered, count once on each post. */
    @Test
    public void likesOnTwoPostsCountOnEachPost() throws InterruptedException {
        CompanyMainActivity main = openOrg("101");
        RecyclerView home = main.findViewById(R.id.home);
        BaseBinderAdapter sections = (BaseBinderAdapter) home.getAdapter();
        List<CdzBean> posts = new ArrayList<>();
        assertTrue(MeSteps.await(() -> {
            posts.clear();
            for (Object row : sections.getData()) {
                if (row instanceof CdzBean) {
                    posts.add((CdzBean) row);
                }
            }
            return posts.size() == 2;
        }));
        View root = main.getWindow().getDecorView();
        for (CdzBean post : posts) {
            int at = sections.getItemPosition(post) + sections.getHeaderLayoutCount();
            home.scrollToPosition(at);
            // laid out at phone size without running the app's queue, so no answer arrives between the taps
            float dp = root.getResources().getDisplayMetrics().density;
            root.measure(View.MeasureSpec.makeMeasureSpec(Math.round(360 * dp), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.round(640 * dp), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            tap(home.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.tv_like));
            Thread.sleep(350); // the app takes a tap within 300 ms of the last one for a repeat
        }
        assertTrue(MeSteps.await(() -> "1".equals(posts.get(0).getZanNumber()) && "1".equals(posts.get(1).getZanNumber())));
    }

    /** The picture on the home list's banner's first page, or null before it is laid out. */
    private static ImageView bannerPicture(RecyclerView home) {
        View header = ((BaseBinderAdapter) home.getAdapter()).getHeaderLayout();
        RecyclerView pages = (RecyclerView) ((Banner) header.findViewById(R.id.banner)).getViewPager2().getChildAt(0);
        return pages.getChildCount() == 0 ? null : pages.getChildAt(0).findViewById(R.id.image_bg);
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The home tab of an org the member hasn't joined (no outside domain) loads from the home host. */
    @Test
    public void homeTabLoadsForAnOrgNotJoined() {
        Server.store().me.user("10001").joinedOrgs.remove("102");
        try {
            CompanyMainActivity main = openOrg("102");
            RecyclerView home = main.findViewById(R.id.home);
            assertTrue(MeSteps.await(() -> Screens.texts(main.findViewById(R.id.frameLayout)).contains("城东创业者联盟")));
            assertTrue(MeSteps.await(() -> ((BaseBinderAdapter) home.getAdapter()).getData().size() > 2));
        } finally {
            Server.store().me.user("10001").joinedOrgs.put("102", 1); // the stand-in's store outlives the test
        }
    }
}
