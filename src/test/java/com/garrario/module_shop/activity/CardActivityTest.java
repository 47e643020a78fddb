package com.garrario.module_shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.UserFootPrintInfo;
import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_shop.entity.card.CardListBean;
import com.garrario.module_shop.entity.home.HomeVipMemberBean;
import com.google.gson.JsonObject;
import com.pribevel.yunzhiniao.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.home.HomeSteps;
import app.host.Screens;
import app.me.ui.MeFragment;
import app.nearby.shop.ShopHomeFragment;
import app.shop.member.MemberCardFragment;
import app.shop.member.MemberRegisterFragment;
import io.rong.imkit.conversation.RongConversationActivity;
import server.Server;

/** A shop's membership card shows the member's card; the shop home's 立即开通会员 registers one. */
@RunWith(RobolectricTestRunner.class)
public class CardActivityTest {

    @Test
    public void memberCardShowsTheCardNumber() {
        MeSteps.signIn();
        ARouter.getInstance().build("/shop/card").withObject("parameter", ShopSteps.shop()).withInt("mode", 2).navigation();
        CardActivity page = (CardActivity) Screens.start(Screens.nextStarted());
        MemberCardFragment[] card = new MemberCardFragment[1];
        assertTrue(MeSteps.await(() -> page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MemberCardFragment).peek(f -> card[0] = (MemberCardFragment) f)
                .anyMatch(f -> ((MemberCardFragment) f).cardDetails != null)));
        assertTrue(MeSteps.await(() -> card[0].tvCardNo.getText().toString().contains("VIP000001")));
        // 专属顾问 opens the chat with the card's consultant, 门店列表 the store list
        List<String> shown = Screens.texts(card[0].getView());
        assertTrue(shown.contains("Exclusive consultant") && shown.contains("Store list")); // the tests run in English
        Screens.tap(card[0].findViewCompat(com.pribevel.yunzhiniao.R.id.advice));
        assertEquals("20001", Screens.nextStarted().getStringExtra(RongConversationActivity.EXTRA_TARGET_ID));
        Screens.tap(card[0].findViewCompat(com.pribevel.yunzhiniao.R.id.shop_list));
        Intent stores = Screens.nextStarted();
        assertEquals(HomeActivity.class.getName(), stores.getComponent().getClassName());
        assertTrue(stores.getStringExtra("mShopParam").contains("\"FLAG_TO_NEARBY\":true"));
        // The page's own title bar, with its back arrow, sits above the card; the arrow closes the page
        View back = card[0].findViewCompat(cn.rongcloud.im.R.id.iv_left_back);
        Screens.tap(back);
        int[] arrow = new int[2];
        int[] cardAt = new int[2];
        back.getLocationInWindow(arrow);
        card[0].ivCardBackground.getLocationInWindow(cardAt);
        assertTrue(arrow[1] + back.getHeight() <= cardAt[1]);
        assertTrue(page.isFinishing());
    }

    /** Lays the list out at phone size with the row in view; returns the row's view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position); // and in sight when a tap lays the list out at its own size
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void shopHomeRegistersAMemberCard() {
        // a store of this test's own, the brand's first: the shop home shows it, and the user holds no card there
        JsonObject store = Server.store().shop.store("101").deepCopy();
        store.addProperty("storeId", "s9");
        store.addProperty("storeName", "测试品牌湖畔店");
        Server.store().shop.stores.add(0, store);
        // Two consultants serve there (李顾问 20002, 张顾问 20003)
        for (long id : new long[]{502, 503}) {
            JsonObject adviser = Server.store().chat.advisers.get(id).deepCopy();
            adviser.addProperty("id", id + 10);
            adviser.addProperty("wlEntityId", "s9");
            Server.store().chat.advisers.put(id + 10, adviser);
        }
        HomeSteps.guideToOrg("101");
        HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        home.findViewById(com.pribevel.yunzhiniao.R.id.rb_home).performClick();
        ShopHomeFragment shop = (ShopHomeFragment) home.presenter.fragments[0];
        assertTrue(HomeSteps.await(() -> !shop.contentLoader.items.isEmpty()));
        assertEquals("测试品牌湖畔店", shop.headerHolder.shopNameView.getText().toString());

        // 立即开通会员 in the member row opens the registration (mode 3)
        int member = shop.contentLoader.items.indexOf(shop.contentLoader.items.stream()
                .filter(HomeVipMemberBean.class::isInstance).findFirst().get());
        Screens.tap(row(shop.recyclerView, member).findViewById(com.pribevel.yunzhiniao.R.id.btn_enter));
        Intent next = Screens.nextStarted();
        assertNotNull(next);
        assertEquals(3, next.getIntExtra("mode", 0));
        CardActivity page = (CardActivity) Screens.start(next);
        MemberRegisterFragment[] form = new MemberRegisterFragment[1];
        assertTrue(HomeSteps.await(() -> page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MemberRegisterFragment).peek(f -> form[0] = (MemberRegisterFragment) f)
                .anyMatch(f -> f.getView() != null && ((MemberRegisterFragment) f).genderText.isShown())));

        form[0].lastNameEdit.setText("林");
        form[0].firstNameEdit.setText("晓风");
        Screens.tap(form[0].genderText);
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(cn.rongcloud.im.R.id.bottom_Recycler);
        choices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 1080, 1920);
        ArrayList<View> found = new ArrayList<>();
        choices.findViewsWithText(found, "女士", View.FIND_VIEWS_WITH_TEXT);
        Screens.tap(found.get(0));
        assertEquals("女士", form[0].genderText.getText().toString());
        // the form offers the store's consultants; the user chooses the second
        assertTrue(HomeSteps.await(() -> form[0].consultantAdapter != null));
        Screens.tap(row(form[0].consultantList, 1));
        Screens.tap(form[0].agreeCheckBox);
        Screens.tap(form[0].findViewCompat(io.rong.recognizer.R.id.btn_submit));

        // the stand-in keeps the new card at this store; the screen says so and closes
        assertTrue(HomeSteps.await(() -> Server.store().shopOrders.card("10001", "s9") != null && page.isFinishing()));
        assertEquals("注册成功", com.garrario.module_shop.ShopSteps.lastToast());
        assertEquals("林晓风", Server.store().shopOrders.card("10001", "s9").get("userNickName").getAsString());

        // The shop home, read again, knows the member: it shows the 会员卡 menu and
        // 立即开通会员 no longer reopens the registration
        assertTrue(HomeSteps.await(() -> shop.contentLoader.homeIndex.isMember() == 1));
        assertTrue(HomeSteps.await(() -> Screens.texts(row(shop.recyclerView, member)).contains("会员卡")));
        Screens.tap(row(shop.recyclerView, member).findViewById(com.pribevel.yunzhiniao.R.id.btn_enter));
        assertEquals("您已经是尊贵的VIP会员", com.garrario.module_shop.ShopSteps.lastToast());
        assertEquals(null, Screens.nextStarted());

        // The new card's 专属顾问 opens the chat with the chosen consultant
        found.clear();
        row(shop.recyclerView, member).findViewsWithText(found, "会员卡", View.FIND_VIEWS_WITH_TEXT);
        Screens.tap(found.get(0));
        CardActivity cardPage = (CardActivity) Screens.start(Screens.nextStarted());
        MemberCardFragment[] card = new MemberCardFragment[1];
        assertTrue(HomeSteps.await(() -> cardPage.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MemberCardFragment).peek(f -> card[0] = (MemberCardFragment) f)
                .anyMatch(f -> ((MemberCardFragment) f).cardDetails != null)));
        Screens.tap(card[0].findViewCompat(com.pribevel.yunzhiniao.R.id.advice));
        assertEquals("20003", Screens.nextStarted().getStringExtra(RongConversationActivity.EXTRA_TARGET_ID));
    }

    /**
     * Me → 会员卡 lists under each org only the cards of its own stores; an org with cards at stores of two brands lists them once.
     */
    @Test
    public void eachOrgListsOnlyItsOwnCards() {
        JsonObject card = Server.store().shopOrders.card("10001", "101").deepCopy();
        card.addProperty("storeId", "103"); // 东城咖啡中山店, org 102
        card.addProperty("cardNo", "VIP000103");
        Server.store().shopOrders.cards.add(card);
        JsonObject gallery = card.deepCopy();
        gallery.addProperty("storeId", "104"); // 星河画廊湖滨店, org 101's second brand
        gallery.addProperty("cardNo", "VIP000104");
        Server.store().shopOrders.cards.add(gallery);
        MeSteps.signIn();
        MeFragment me = (MeFragment) Robolectric.buildActivity(MeSteps.MeHost.class).setup().get()
                .getSupportFragmentManager().getFragments().get(0);
        Screens.tap(me.findViewCompat(com.pribevel.yunzhiniao.R.id.ll_shop));
        CardListActivity cards = (CardListActivity) Screens.start(Screens.nextStarted());
        // the screen asks for each group's cards 120 ms after the one before: ten rounds let every
        // group asked for answer
        List<String> listed = new ArrayList<>();
        int[] rounds = {0};
        assertTrue(MeSteps.await(() -> {
            ShadowLooper.idleMainLooper(120, TimeUnit.MILLISECONDS);
            listed.clear();
            for (Object item : cards.items) {
                if (item instanceof CardListBean && ((CardListBean) item).getCardNo().matches("VIP000(001|103|104)")) {
                    listed.add(((CardListBean) item).getOrgId() + ":" + ((CardListBean) item).getCardNo());
                }
            }
            return ++rounds[0] >= 10 && listed.contains("101:VIP000001") && listed.contains("102:VIP000103");
        }));
        listed.sort(null);
        assertEquals(Arrays.asList("101:VIP000001", "101:VIP000104", "102:VIP000103"), listed);
    }
}
