package com.garrario.module_home.activity.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.pribevel.yunzhiniao.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeSteps;
import app.home.enterprise.EnterpriseHomeFragment;
import app.host.Screens;

/** Job 9 (subsidiaries): the org home's "affiliates" tile opens /home/UnderOrg with the org's totals and tree. */
@RunWith(RobolectricTestRunner.class)
public class AffiliatesActivityTest {

    @Test
    public void tileOpensTheTotalsAndTheTreeOfTheOrg() {
        HomeSteps.guideToOrg("101");
        HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        EnterpriseHomeFragment feed = (EnterpriseHomeFragment) home.presenter.fragments[1];
        assertTrue("feed loaded", HomeSteps.await(() -> feed.presenter.enterpriseHome != null));
        feed.rankTwoLayout.performClick();
        Intent intent = Screens.nextStarted();
        assertEquals(AffiliatesActivity.class.getName(), intent.getComponent().getClassName());

        AffiliatesActivity screen = (AffiliatesActivity) Screens.start(intent);
        assertTrue("tree loaded", HomeSteps.await(() -> screen.adapter.getData().size() == 1));
        assertEquals("1", screen.orgNumText.getText().toString());
        assertEquals("1", screen.cityNumText.getText().toString());
        assertEquals("0", screen.shopNumText.getText().toString());
        // a single org: its row hides the store link, and the area panel shows under it
        assertEquals("101", screen.adapter.getData().get(0).getOrgId());
        assertTrue(screen.adapter.hideLastDivider);
        assertEquals(View.VISIBLE, screen.frameLayout.getVisibility());
    }
}
