package com.garrario.module_live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.util.AppContextHolder;
import app.host.Screens;

/** Job: search videos from the hot video list (route /live/main_SEARCH); the key goes to history. */
@RunWith(RobolectricTestRunner.class)
public class LiveSearchActivityTest {

    @Test
    public void keyFindsMatchingVideosAndIsRemembered() {
        Screens.awaitHttp();
        OrgParam org = new OrgParam().setOrgId("101").setPrivateDomain(System.getProperty("app.baseUrl"));
        ARouter.getInstance().build("/live/soon_list").withObject("parameter", org).navigation();
        LiveSoonListActivity list = (LiveSoonListActivity) Screens.start(Screens.nextStarted());
        list.rightClickL();
        Intent next = Screens.nextStarted();
        assertEquals(LiveSearchActivity.class.getName(), next.getComponent().getClassName());
        LiveSearchActivity search = (LiveSearchActivity) Screens.start(next);

        search.searchInput.setText("技术沙龙");
        LiveSoonListActivityTest.settle(() -> search.adapter.getData().size() == 2);
        assertEquals(2, search.adapter.getData().size());
        assertTrue(search.adapter.getData().get(0).getTitle().startsWith("技术沙龙"));
        assertTrue(AppContextHolder.getInstance().preferences.getString("liveSearch", "").startsWith("技术沙龙,"));
    }
}
