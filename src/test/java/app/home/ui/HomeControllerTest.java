package app.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.sign.JumpGuideResponse;
import com.garrario.module_publish.activity.details.CompanyNewsDetailsActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pribevel.yunzhiniao.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.attrs.AppUtils;
import app.home.HomeSteps;
import app.host.Screens;
import server.Server;

/** A shared link brought to /main/merge (HomeController.handleNavPage) opens its content. */
@RunWith(RobolectricTestRunner.class)
public class HomeControllerTest {

    /** Signs in, then opens /main/merge with the link as the launcher does for a shared link. */
    private static HomeActivity openLink(String orgId, String linkType, String resourcesId) {
        HomeSteps.guideToOrg("101");
        HomeSteps.signIn();
        NavPageBean link = new NavPageBean();
        link.setOrgId(orgId);
        link.setLinkType(linkType);
        link.setResourcesId(resourcesId);
        JsonObject guide = Server.store().userByPhone("13800138000").jumpGuide;
        AppUtils.navigateByJumpGuide(new Gson().fromJson(guide, JumpGuideResponse.class), link);
        return (HomeActivity) Screens.start(Screens.nextStarted());
    }

    /** The screen the link opens: it asks the server first (whether the org can open it), so past nextStarted's 2 s. */
    private static Intent opened() {
        Intent[] next = new Intent[1];
        assertTrue(HomeSteps.await(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        return next[0];
    }

    @Test
    public void sharedCompanyNewsOpensItsDetail() {
        HomeActivity home = openLink("101", "3", "cn1");
        Intent detail = opened();
        assertEquals(CompanyNewsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, home.presenter.currentTab);
    }

    /** A shared link of a store (星河画廊湖滨店) switches the shop and leaves 探索 filled. */
    @Test
    public void sharedShopLinkLeavesTheOrgHomeFilled() {
        HomeActivity home = openLink("101", "50", "104");
        home.onNewIntent(opened()); // the shell is singleTask: Android hands the intent to the living one
        Screens.tap(home.rbExplore);
        assertTrue(HomeSteps.await(() -> Screens.texts(home.getWindow().getDecorView()).contains("会费缴纳通知")));
    }

    @Test
    public void linkOfAnOrgThatCannotOpenItGoesToThatOrgsHome() {
        openLink("999", "3", "cn1");
        Intent orgHome = opened();
        assertEquals(HomeActivity.class.getName(), orgHome.getComponent().getClassName());
        assertTrue(orgHome.getBooleanExtra("isCompany", false));
    }
}
