package app.home.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garrario.module_home.activity.enterprise.AffiliatesActivity;
import com.pribevel.yunzhiniao.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeSteps;
import app.host.Screens;

/** Issue 6 job 5: the organisation home feed (tab 1 of /main/merge) loads its sections; a tile or notice opens. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseHomeFragmentTest {

    private static EnterpriseHomeFragment openOrgHome() {
        HomeSteps.guideToOrg("101");
        HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        EnterpriseHomeFragment feed = (EnterpriseHomeFragment) home.presenter.fragments[1];
        assertTrue("feed loaded", HomeSteps.await(() -> feed.presenter.enterpriseHome != null));
        return feed;
    }

    @Test
    public void feedShowsItsSectionsAndTheNoticeOpens() {
        EnterpriseHomeFragment feed = openOrgHome();
        assertEquals("会费缴纳通知", feed.richTitle.getText().toString());
        assertEquals("组织概况", feed.rankOneText.getText().toString());
        assertEquals(4, feed.presenter.kingView.getData().size());
        assertEquals(3, feed.presenter.headerAdapter.getData().size());
        assertTrue(HomeSteps.await(() -> Screens.texts(feed.recyclerView2).contains("协会召开年度会员大会")));

        feed.noticeLayout.performClick();
        Intent notice = Screens.nextStarted();
        assertEquals("nt1", notice.getStringExtra("noticeId"));
    }

    @Test
    public void fixedTileOpensTheAffiliates() {
        EnterpriseHomeFragment feed = openOrgHome();
        assertEquals("旗下机构", feed.rankTwoText.getText().toString());
        feed.rankTwoLayout.performClick();
        Intent affiliates = Screens.nextStarted();
        assertEquals(AffiliatesActivity.class.getName(), affiliates.getComponent().getClassName());
    }

    @Test
    public void uncertifiedOrgKeepsItsTilesClosed() {
        EnterpriseHomeFragment feed = openOrgHome();
        feed.presenter.enterpriseHome.getIndexOrgInfo().setCertificationStatus(0);
        feed.rankOneLayout.performClick();
        assertNull(Screens.nextStarted());
    }
}
