package app.me.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_me.activity.SettingActivity;
import com.garrario.module_me.activity.SysMessageActivity;
import com.garrario.module_shop.ShopSteps;
import com.garrario.module_shop.activity.CardListActivity;
import com.garrario.module_shop.activity.ShopProductActivity;
import com.garrario.module_shop.entity.card.CardListBean;
import com.pribevel.yunzhiniao.main.qrcode.ScanQRCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.host.Screens;
import q.rorbin.badgeview.QBadgeView;
import server.Server;

/** The Me page shows the signed-in user, the menu grid and the unread-message badge. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    public static String badge(QBadgeView view) {
        try {
            Field text = QBadgeView.class.getDeclaredField("text");
            text.setAccessible(true);
            return (String) text.get(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void profileMenuAndUnreadBadge() {
        MeFragment me = MeSteps.openMe();
        // 3 group titles and the 15 features of the seeded menu
        assertTrue(MeSteps.await(() -> me.adapter.getData().size() == 18));
        // an unread system message: the badge shows a dot
        assertTrue(MeSteps.await(() -> me.badgeView != null && "".equals(badge(me.badgeView))));
        // the refresh asks for the flag again: with the dot hidden first, the wait covers that answer,
        // which shown after the tap below would bring the dot back
        me.showSysMsgBadge(false);
        me.onRefresh(me.refreshLayout);
        assertTrue(MeSteps.await(() -> "测试用户".equals(me.nicknameText.getText().toString()) && "".equals(badge(me.badgeView))));
        assertTrue(me.phoneText.getText().toString().contains("13800138000"));

        Screens.tap(icon(me, com.pribevel.yunzhiniao.R.id.iv_sys_msg));
        Intent next = Screens.nextStarted();
        assertEquals(SysMessageActivity.class.getName(), next.getComponent().getClassName());
        assertNull(badge(me.badgeView));

        // The title bar's scan and settings icons show and open their screens
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screens.tap(icon(me, com.pribevel.yunzhiniao.R.id.iv_scan));
        assertEquals(ScanQRCodeActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        Screens.tap(icon(me, com.pribevel.yunzhiniao.R.id.iv_setting));
        assertEquals(SettingActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    /** The title bar icon of the id; fails when it shows no picture. */
    static View icon(MeFragment me, int id) {
        ImageView icon = me.findViewCompat(id);
        assertNotNull("no picture: " + icon, icon.getDrawable());
        return icon;
    }

    /** Lays the list out at phone size and returns its texts. */
    static List<String> shown(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return Screens.texts(list);
    }

    /** Me's cart badge and its member cards come from what the user holds. */
    @Test
    public void cartBadgeAndMemberCards() {
        MeSteps.signIn();
        // goods into the cart through the goods detail's SKU sheet
        ShopProductActivity detail = (ShopProductActivity) ShopSteps.open(
                ARouter.getInstance().build("/shop/details").withObject("parameter", ShopSteps.store().setId("106")));
        assertTrue(MeSteps.await(() -> detail.presenter.product != null && detail.presenter.product.getStock() != null));
        detail.findViewById(com.pribevel.yunzhiniao.R.id.btn_to_shopcart).performClick();
        assertTrue(MeSteps.await(() -> detail.stateHelper != null));
        View sheet = detail.stateHelper.getWindow().getDecorView();
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, 1080, sheet.getMeasuredHeight());
        ArrayList<View> blue = new ArrayList<>();
        sheet.findViewsWithText(blue, "蓝色", View.FIND_VIEWS_WITH_TEXT);
        blue.get(0).performClick();
        sheet.findViewById(com.pribevel.yunzhiniao.R.id.btn_sure).performClick();
        assertTrue(MeSteps.await(() -> !Server.store().shop.cartOf("10001").isEmpty()));

        MeFragment me = (MeFragment) Robolectric.buildActivity(MeSteps.MeHost.class).setup().get()
                .getSupportFragmentManager().getFragments().get(0);
        // the count reaches the menu 200 ms after it arrives
        assertTrue(MeSteps.await(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return me.adapter.getData().size() == 18 && me.adapter.orderBadgeCount == 1;
        }));
        List<String> menu = shown(me.recyclerView);
        assertEquals("1", menu.get(menu.indexOf("购物车") - 1)); // the badge on its icon

        // 会员卡 lists the card the user holds at brand 201's store
        me.findViewCompat(com.pribevel.yunzhiniao.R.id.ll_shop).performClick();
        CardListActivity cards = (CardListActivity) Screens.start(Screens.nextStarted());
        assertTrue(MeSteps.await(() -> cards.items.stream().anyMatch(c -> c instanceof CardListBean)));
        assertTrue(MeSteps.await(() -> shown(cards.recyclerView).contains("NO. VIP000001")));
    }
}
