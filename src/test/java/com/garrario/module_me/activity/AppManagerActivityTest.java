package com.garrario.module_me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.conversationlist.ConversationListViewModel;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrario.module_base.entity.NavManagerSection;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_home.activity.CompanyMainActivity;
import com.garrario.module_me.R;
import com.garrario.module_me.fragment.PersonalCenterFragment;
import com.google.gson.JsonObject;
import com.pribevel.yunzhiniao.main.HomeActivity;
import com.pribevel.yunzhiniao.main.qrcode.ScanQRCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import app.host.Screens;
import app.me.ui.MeFragmentTest;
import app.nearby.shop.ShopHomeFragment;
import q.rorbin.badgeview.QBadgeView;
import server.Server;

/** The old "me" tab of /home/Main: it shows the user and preloads the chats; it opens the feature shortcuts, and a feature added there is saved. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {

    /** The chat line of the seeded user's consultant (王顾问, adviser 501). */
    private static final int LINE = 501;

    @Test
    public void addingAFeatureToMyShortcutsSavesIt() {
        RecyclerView menu = openOldMe().getView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> menuAdapter = (BaseQuickAdapter<?, ?>) menu.getAdapter();
        menuAdapter.getOnItemChildClickListener().onItemChildClick(menuAdapter, menu, 0); // the section header
        Intent next = Screens.nextStarted();
        assertEquals(AppManagerActivity.class.getName(), next.getComponent().getClassName());

        AppManagerActivity shortcuts = (AppManagerActivity) Screens.start(next);
        RecyclerView list = shortcuts.findViewById(R.id.recycleview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue("features listed", MeSteps.await(() -> adapter.getItemCount() > 2));
        shortcuts.rightClickL(); // edit
        NavManagerSection first = (NavManagerSection) adapter.getItem(2); // header, header, then the first other feature
        MeSteps.clickChild(list, 2, R.id.rl_item_view);
        shortcuts.rightClickL(); // save
        String id = ((com.garrario.module_me.entity.AppBean) first.getObject()).getId();
        assertTrue("saved", MeSteps.await(() -> Arrays.asList(id).equals(Server.store().me.user("10001").shortcuts)));
    }

    /** The old me page shows the user and, once it has the user, preloads the chats: my consultant's line joins the chat list's lines. */
    @Test
    public void oldMePageShowsTheUserAndPreloadsMyChatLines() {
        PersonalCenterFragment me = openOldMe();
        TextView name = me.getView().findViewById(R.id.tv_name);
        assertTrue("name shown: " + name.getText(), MeSteps.await(() -> "张三".equals(name.getText().toString())));
        assertTrue("lines " + ConversationListViewModel.getLines(), MeSteps.await(() -> ConversationListViewModel.getLines().contains(LINE)));
    }

    /** The old me page dots the system messages when one came since the list was last seen ("time_stamp"), and only then. */
    @Test
    public void oldMePageDotsAMessageNewSinceTheListWasSeen() {
        SPUtils.getInstance().put("time_stamp", System.currentTimeMillis()); // the seeded messages are older
        PersonalCenterFragment me = openOldMe();
        ViewGroup box = (ViewGroup) me.getView().findViewById(R.id.rl_sys_msg).getParent();
        assertTrue("no dot", MeSteps.await(() -> box.getChildAt(1) instanceof QBadgeView && MeFragmentTest.badge((QBadgeView) box.getChildAt(1)) == null));

        JsonObject message = new JsonObject();
        message.addProperty("id", "m9");
        message.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + 60000)));
        message.addProperty("read", false);
        Server.store().me.user("10001").messages.add(message);
        RadioGroup tabs = me.getActivity().findViewById(com.garrario.module_home.R.id.radioGroup);
        tabs.check(com.garrario.module_home.R.id.rb_home);
        tabs.check(com.garrario.module_home.R.id.rb_me);
        assertTrue("dot", MeSteps.await(() -> "".equals(MeFragmentTest.badge((QBadgeView) box.getChildAt(1)))));
    }

    /** The old me page's scan icon opens the scanner; a store's share code read there switches the shell to that store. */
    @Test
    public void oldMePageScanOfAStoreCodeSwitchesTheShell() {
        PersonalCenterFragment me = openOldMe();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screens.tap(me.getView().findViewById(R.id.iv_scan));
        ScanQRCodeActivity scan = (ScanQRCodeActivity) Screens.start(Screens.nextStarted());
        scan.handleScanResult(Server.baseUrl() + "/h5/comShare/store?code=102"); // as the camera hands it over
        Intent merge = Screens.nextStarted();
        assertEquals(HomeActivity.class.getName(), merge.getComponent().getClassName());
        assertTrue(scan.isFinishing());
        HomeActivity shell = (HomeActivity) Screens.start(merge);
        Screens.tap(shell.findViewById(com.pribevel.yunzhiniao.R.id.rb_home));
        ShopHomeFragment shop = (ShopHomeFragment) shell.presenter.fragments[0];
        assertTrue("switched shop", MeSteps.await(() -> shop.headerHolder != null
                && "星河书店王府井店".equals(shop.headerHolder.shopNameView.getText().toString())));
    }

    /** Signs in, opens /home/Main as the org list does and switches to its "me" tab (the old-version me page, menu loaded). */
    public static PersonalCenterFragment openOldMe() {
        MeSteps.signIn();
        AppStatusManager.setAppStatus(2); // as the launcher leaves it
        OrgParam org = new OrgParam();
        org.setOrgId("101");
        org.setCertification(true);
        RouterUtil.navActivity("/home/Main", org);
        CompanyMainActivity main = (CompanyMainActivity) Screens.start(Screens.nextStarted());
        while (Screens.nextStarted() != null) {
            // screens the home tabs asked for on the way are not followed here
        }
        ((RadioGroup) main.findViewById(com.garrario.module_home.R.id.radioGroup)).check(com.garrario.module_home.R.id.rb_me);
        PersonalCenterFragment me = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) {
                me = (PersonalCenterFragment) f;
            }
        }
        BaseQuickAdapter<?, ?> menu = (BaseQuickAdapter<?, ?>) ((RecyclerView) me.getView().findViewById(R.id.recyclerView)).getAdapter();
        assertTrue("menu loaded", MeSteps.await(() -> menu.getItemCount() > 2));
        return me;
    }
}
