package com.garrario.module_live.activity;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.host.Screens;

/** Job: hot videos of the org (route /live/soon_list), ten a page, the next page on load more. */
@RunWith(RobolectricTestRunner.class)
public class LiveSoonListActivityTest {

    static void settle(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void hotVideosPageByPage() {
        Screens.awaitHttp();
        OrgParam org = new OrgParam().setOrgId("101").setPrivateDomain(System.getProperty("app.baseUrl"));
        ARouter.getInstance().build("/live/soon_list").withObject("parameter", org).navigation();
        LiveSoonListActivity list = (LiveSoonListActivity) Screens.start(Screens.nextStarted());
        settle(() -> list.adapter.getData().size() >= 10);
        assertEquals(10, list.adapter.getData().size());
        assertEquals("城市发展论坛精彩回顾", list.adapter.getData().get(0).getTitle());

        list.onLoadMore(list.refreshLayout);
        settle(() -> list.adapter.getData().size() > 10);
        assertEquals(12, list.adapter.getData().size());
    }
}
