package com.garrario.module_me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_main.activity.WelcomeActivity;
import com.pribevel.yunzhiniao.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.common.JsonUtils;
import app.home.HomeSteps;
import app.host.Screens;
import app.me.ui.MeFragment;
import app.review.list.ReviewListFragment;
import server.Server;

/** My organisations (quit one, a manager can't) and my activities. */
@RunWith(RobolectricTestRunner.class)
public class MyOrgActivityTest {

    /** The tests of this class share the server: each starts in both seeded orgs. */
    private static void signInAsMember() {
        Server.store().me.user("10001").joinedOrgs.put("101", 1);
        Server.store().me.user("10001").joinedOrgs.put("102", 1);
        MeSteps.signIn();
    }

    private static MyOrgActivity openOrgs() {
        signInAsMember();
        MyOrgActivity page = (MyOrgActivity) Screens.start(MeSteps.route("/me/Join_list_Org"));
        assertTrue(MeSteps.await(() -> page.adapter.getData().size() == 2));
        return page;
    }

    private static int row(MyOrgActivity page, String orgId) {
        for (int i = 0; i < page.adapter.getData().size(); i++) {
            if (orgId.equals(page.adapter.getData().get(i).getOrgId())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void quitAnOrgWaitsForReview() {
        MyOrgActivity page = openOrgs();
        int row = row(page, "101");
        MeSteps.clickChild(page.adapter.getRecyclerView(), row, com.pribevel.yunzhiniao.R.id.btn_out);
        MeSteps.confirm();
        Map<String, Integer> joined = Server.store().me.user("10001").joinedOrgs;
        assertTrue(MeSteps.await(() -> joined.get("101") == 2));
        assertTrue(MeSteps.await(() -> page.adapter.getData().get(row).getState() == 2));
    }

    @Test
    public void aManagerCannotQuit() {
        MyOrgActivity page = openOrgs();
        int row = row(page, "102");
        MeSteps.clickChild(page.adapter.getRecyclerView(), row, com.pribevel.yunzhiniao.R.id.btn_out);
        MeSteps.confirm();
        android.app.Dialog confirmDialog = ShadowDialog.getLatestDialog();
        assertTrue(MeSteps.await(() -> ShadowDialog.getLatestDialog() != confirmDialog));
        assertEquals(Integer.valueOf(1), Server.store().me.user("10001").joinedOrgs.get("102"));
    }

    @Test
    public void myActivitiesListPerOrg() {
        signInAsMember();
        MyActActivity page = (MyActActivity) Screens.start(MeSteps.route("/me/Act"));
        java.util.function.BooleanSupplier listed = () -> page.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ReviewListFragment && "0".equals(((ReviewListFragment) f).type)
                        && ((ReviewListFragment) f).adapter.getData().size() >= 2);
        // one request per org domain; the list shows when the last one answers
        assertTrue(MeSteps.await(listed) || MeSteps.await(listed));
    }

    /** Me → 我的组织 → 进入 the org, with the shell's launch mode applied as Robolectric does not. */
    private static void enter(ActivityController<HomeActivity> shell, String orgId) throws PackageManager.NameNotFoundException {
        HomeActivity home = shell.get();
        home.rbMe.performClick();
        home.presenter.fragments[4].getView().findViewById(com.pribevel.yunzhiniao.R.id.ll_community).performClick();
        shell.pause().stop(); // under 我的组织
        MyOrgActivity page = (MyOrgActivity) Screens.start(Screens.nextStarted());
        assertTrue(MeSteps.await(() -> page.adapter.getData().size() == 2));
        MeSteps.clickChild(page.adapter.getRecyclerView(), row(page, orgId), com.pribevel.yunzhiniao.R.id.btn_enter);
        Intent enter = Screens.nextStarted();
        assertEquals(HomeActivity.class.getName(), enter.getComponent().getClassName());
        // singleTask: Android hands the intent to the living shell and closes the screens above it
        ActivityInfo info = home.getPackageManager().getActivityInfo(new ComponentName(home, HomeActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        page.finish();
        shell.newIntent(enter).restart().resume();
    }

    /** 进入 brings the one shell back, on the org's home; another org switches it. */
    @Test
    public void enterSwitchesTheOneShell() throws PackageManager.NameNotFoundException {
        Screens.awaitHttp();
        SPUtils.getInstance().put("first", true);
        Screens.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        Screens.nextStarted(); // its login screen: the password login below signs in
        Server.store().me.user("10001").joinedOrgs.put("101", 1);
        Server.store().me.user("10001").joinedOrgs.put("102", 1);
        HomeSteps.guideToOrg("101");
        ActivityController<HomeActivity> shell = Robolectric.buildActivity(HomeActivity.class, HomeSteps.signInToLanding()).setup();
        HomeActivity home = shell.get();
        enter(shell, "101");
        assertTrue(home.rbExplore.isChecked());
        assertFalse(home.presenter.fragments[1].isHidden());
        enter(shell, "102");
        assertTrue(MeSteps.await(() -> Screens.texts(home.getWindow().getDecorView()).contains("城东创业者联盟")));

        // Me → 全部订单 passes the store of the new org's brand
        home.rbMe.performClick();
        MeFragment me = (MeFragment) home.presenter.fragments[4];
        assertTrue(MeSteps.await(() -> me.adapter.getData().size() == 18));
        MeSteps.clickChild(me.recyclerView, 1, com.pribevel.yunzhiniao.R.id.layout_menu); // first under 我的商城
        Intent orders = Screens.nextStarted();
        assertEquals("18", orders.getStringExtra("parameter"));
        assertEquals("103", JsonUtils.fromJson(orders.getStringExtra("shopParam"), ShopParam.class).getStoreId());
    }
}
