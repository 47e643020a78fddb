package com.pribevel.yunzhiniao.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeSteps;
import app.host.Screens;
import server.Server;

/** After a real login the jump guide opens /main/merge on the tab its forward type names. */
@RunWith(RobolectricTestRunner.class)
public class LoginLandingTest {

    @Test
    public void memberOfAnOrgLandsOnItsHome() {
        HomeSteps.guideToOrg("101");
        Intent landing = HomeSteps.signInToLanding();
        assertEquals(HomeActivity.class.getName(), landing.getComponent().getClassName());

        HomeActivity home = (HomeActivity) Screens.start(landing);
        assertTrue(home.isCompany);
        assertEquals("101", home.presenter.orgParam.getOrgId());
        assertEquals(1, home.presenter.currentTab);
        assertTrue(home.rbExplore.isChecked());
    }

    @Test
    public void shopGuideLandsOnTheShopHomeTab() {
        HomeSteps.guideToOrg("102");
        JsonObject guide = Server.store().userByPhone("13800138000").jumpGuide;
        guide.addProperty("forwardType", 1);
        HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        assertFalse(home.isCompany);
        assertEquals("202", home.presenter.shopParam.getBrandId());
        assertEquals(0, home.presenter.currentTab);
        assertTrue(home.rbHome.isChecked());
    }
}
