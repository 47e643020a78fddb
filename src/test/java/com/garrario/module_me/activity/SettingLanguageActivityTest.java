package com.garrario.module_me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_home.activity.CompanyMainActivity;
import com.garrario.module_me.fragment.PersonalCenterFragment;
import com.garrario.module_me.fragment.SettingLanguageFragment;
import com.garrario.module_publish.activity.act.ActivityPublishActivity;
import com.garrario.module_sign.activity.VerifyCodeLoginActivity;
import com.google.gson.JsonObject;
import com.pribevel.yunzhiniao.main.HomeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.home.HomeSteps;
import app.home.enterprise.EnterpriseHomeFragment;
import app.host.Screens;
import server.Server;

/** A phone set to Chinese switches the app to English in Settings; "finish" saves it and relaunches the org shell, in English, on the user's org; the main version's settings and home shell follow it, and back to Chinese. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class SettingLanguageActivityTest {

    @Test
    public void englishIsSavedAndTheShellOpensOnTheUsersOrg() {
        // the member lands on the home of their org 101 (the main version's shell), then goes Me → Settings
        HomeSteps.guideToOrg("101");
        HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        AppStatusManager.setAppStatus(2); // as the launcher leaves it
        SPUtils.getInstance().put("key_language", "");
        home.findViewById(com.pribevel.yunzhiniao.R.id.rb_me).performClick();
        home.presenter.fragments[4].getView().findViewById(com.pribevel.yunzhiniao.R.id.iv_setting).performClick();
        SettingActivity settings = (SettingActivity) Screens.start(Screens.nextStarted());
        settings.findViewById(com.pribevel.yunzhiniao.R.id.superTextView_set_language).performClick();
        SettingLanguageActivity page = (SettingLanguageActivity) Screens.start(Screens.nextStarted());

        View language = page.getSupportFragmentManager().findFragmentByTag(SettingLanguageFragment.class.getName()).getView();
        assertEquals("语言设置", ((TextView) language.findViewById(com.garrario.module_me.R.id.tv_content_title)).getText().toString());
        language.findViewById(com.garrario.module_me.R.id.superTextView_en).performClick();
        assertEquals("", SPUtils.getInstance().getString("key_language"));
        language.findViewById(com.garrario.module_me.R.id.tv_right_title).performClick();
        assertEquals("en", SPUtils.getInstance().getString("key_language"));
        Intent main = Screens.nextStarted();
        assertEquals(CompanyMainActivity.class.getName(), main.getComponent().getClassName());

        // the relaunched shell reads its labels in English and shows the org the member was in
        CompanyMainActivity shell = (CompanyMainActivity) Screens.start(main);
        assertEquals("Me", ((TextView) shell.findViewById(com.pribevel.yunzhiniao.R.id.rb_me)).getText().toString());
        assertEquals("Messages", ((TextView) shell.findViewById(com.pribevel.yunzhiniao.R.id.rb_msg)).getText().toString());
        View homeTab = shell.findViewById(com.garrario.module_home.R.id.frameLayout);
        assertTrue(HomeSteps.await(() -> Screens.texts(homeTab).contains("星河文化协会")));
        while (Screens.nextStarted() != null) {
            // screens the home tab asked for on the way are not followed here
        }
        // "+" → 发布活动 opens the form in the member's own org
        shell.findViewById(com.garrario.module_home.R.id.iv_center).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.garrario.module_home.R.id.ll_act_publish).performClick();
        assertEquals(ActivityPublishActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        // the main version's screens follow: 设置 opened from the shell, and after logging out and
        // signing in again, the home shell
        settings = settingsOf(shell);
        assertTrue(Screens.texts(settings.getWindow().getDecorView()).containsAll(Arrays.asList("Settings", "Log out")));
        settings.findViewById(com.pribevel.yunzhiniao.R.id.btn_exit_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.pribevel.yunzhiniao.R.id.tv_confirm).performClick();
        assertEquals(VerifyCodeLoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        assertEquals(Arrays.asList("Home", "Me"), Arrays.asList(home.rbHome.getText().toString(), home.rbMe.getText().toString()));

        // switching back to 简体中文 gives Chinese again
        home.rbMe.performClick();
        home.presenter.fragments[4].getView().findViewById(com.pribevel.yunzhiniao.R.id.iv_setting).performClick();
        settings = (SettingActivity) Screens.start(Screens.nextStarted());
        assertTrue(Screens.texts(settings.getWindow().getDecorView()).contains("Settings"));
        settings.findViewById(com.pribevel.yunzhiniao.R.id.superTextView_set_language).performClick();
        page = (SettingLanguageActivity) Screens.start(Screens.nextStarted());
        language = page.getSupportFragmentManager().findFragmentByTag(SettingLanguageFragment.class.getName()).getView();
        language.findViewById(com.garrario.module_me.R.id.superTextView_zh).performClick();
        language.findViewById(com.garrario.module_me.R.id.tv_right_title).performClick();
        settings = settingsOf((CompanyMainActivity) Screens.start(Screens.nextStarted()));
        assertTrue(Screens.texts(settings.getWindow().getDecorView()).containsAll(Arrays.asList("设置", "退出登录")));
    }

    /** A member of 101 looks at a brand page of org 102 from the org home's brand directory and goes back; the language switch's shell shows their own org. */
    @Test
    public void afterAnotherOrgsBrandPageTheShellShowsTheMembersOwnOrg() {
        // a new brand of org 102, listed last, with its store
        JsonObject brand = new JsonObject();
        brand.addProperty("id", 205);
        brand.addProperty("orgId", "102");
        brand.addProperty("orgName", "城东创业者联盟");
        brand.addProperty("brandName", "城东面包坊");
        brand.addProperty("brandType", "1");
        brand.addProperty("bizType", "2");
        brand.addProperty("brandState", 1);
        Server.store().brand.getAsJsonArray("brands").add(brand);
        JsonObject store = Server.store().shop.store("103").deepCopy();
        store.addProperty("storeId", "s205");
        store.addProperty("storeName", "城东面包坊鼓楼店");
        store.addProperty("brandId", "205");
        store.addProperty("brandName", "城东面包坊");
        Server.store().shop.stores.add(store);

        HomeSteps.guideToOrg("101");
        ActivityController<HomeActivity> shown = Robolectric.buildActivity(HomeActivity.class, HomeSteps.signInToLanding()).setup();
        HomeActivity home = shown.get();
        AppStatusManager.setAppStatus(2); // as the launcher leaves it
        EnterpriseHomeFragment feed = (EnterpriseHomeFragment) home.presenter.fragments[1];
        assertTrue("feed loaded", HomeSteps.await(() -> feed.presenter.enterpriseHome != null));
        feed.menuIcon.performClick();
        shown.pause(); // the directory covers the home until the member comes back
        Activity brands = Screens.start(Screens.nextStarted());
        RecyclerView list = brands.findViewById(com.pribevel.yunzhiniao.R.id.rv_brand);
        int listed = Server.store().brand.getAsJsonArray("brands").size();
        assertTrue("brands listed", HomeSteps.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == listed));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, listed - 1);
        Activity page = Screens.start(Screens.nextStarted());
        assertTrue(HomeSteps.await(() -> Screens.texts(page.getWindow().getDecorView()).contains("城东面包坊鼓楼店")));
        page.finish();
        brands.finish();
        // back on the org home, then Me → 设置 → 语言设置 → English → 完成
        shown.resume();
        home.findViewById(com.pribevel.yunzhiniao.R.id.rb_me).performClick();
        home.presenter.fragments[4].getView().findViewById(com.pribevel.yunzhiniao.R.id.iv_setting).performClick();
        SettingActivity settings = (SettingActivity) Screens.start(Screens.nextStarted());
        settings.findViewById(com.pribevel.yunzhiniao.R.id.superTextView_set_language).performClick();
        SettingLanguageActivity language = (SettingLanguageActivity) Screens.start(Screens.nextStarted());
        View view = language.getSupportFragmentManager().findFragmentByTag(SettingLanguageFragment.class.getName()).getView();
        view.findViewById(com.garrario.module_me.R.id.superTextView_en).performClick();
        view.findViewById(com.garrario.module_me.R.id.tv_right_title).performClick();
        CompanyMainActivity shell = (CompanyMainActivity) Screens.start(Screens.nextStarted());
        View homeTab = shell.findViewById(com.garrario.module_home.R.id.frameLayout);
        assertTrue(HomeSteps.await(() -> Screens.texts(homeTab).contains("星河文化协会")));
        assertFalse(Screens.texts(homeTab).contains("城东创业者联盟"));
        SPUtils.getInstance().put("key_language", ""); // the phone's language again for the next test
    }

    /** Me → the settings icon in the org shell. */
    private static SettingActivity settingsOf(CompanyMainActivity shell) {
        shell.findViewById(com.pribevel.yunzhiniao.R.id.rb_me).performClick();
        shell.getSupportFragmentManager().findFragmentByTag(PersonalCenterFragment.class.getName()).getView()
                .findViewById(com.garrario.module_me.R.id.iv_setting).performClick();
        return (SettingActivity) Screens.start(Screens.nextStarted());
    }
}
