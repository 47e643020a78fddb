package com.garrario.module_me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.host.Screens;
import app.review.list.ReviewListFragment;
import server.Server;

/** Job 6: my organisations (quit one, a manager can't) and my activities. */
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
}
