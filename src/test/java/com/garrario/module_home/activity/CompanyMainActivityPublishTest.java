package com.garrario.module_home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_home.R;
import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_publish.activity.act.ActivityPublishActivity;
import com.garrario.module_publish.activity.novelty.FashionPublishActivity;
import com.pribevel.yunzhiniao.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.host.Screens;

/** Job 4: the "+" of /home/Main opens the publish sheet; its article entry starts the article publish screen. */
@RunWith(RobolectricTestRunner.class)
public class CompanyMainActivityPublishTest {

    /** Signs in and opens /home/Main on the org, as UnderOrgActivity opens one the user has joined. */
    private static CompanyMainActivity openOrg(String orgId) {
        MeSteps.signIn();
        AppStatusManager.setAppStatus(2); // as the launcher leaves it
        OrgParam org = new OrgParam();
        org.setOrgId(orgId);
        org.setCertification(true);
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
}
