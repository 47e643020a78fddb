package com.garrario.module_publish.activity.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_publish.PublishFlow;
import com.garrario.module_publish.activity.details.WonderfulDetailsActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.attrs.AppUtils;
import app.host.Screens;
import app.org.UserSession;
import app.publish.callback.WonderfulPermissionCallback;
import app.ui.widget.PickedPhotos;
import server.Server;

/** Publish a review of an activity (cover, title, text) through its preview, then read it. */
@RunWith(RobolectricTestRunner.class)
public class WonderfulPublishActivityTest {

    /** After the login the home screen loads the user's profile (UserSession.userInfo); the review names its author from it. */
    static void profileLoaded() {
        UserSession.Holder.INSTANCE.setUserInfo(new Gson().fromJson(Server.store().usersById.get("10001").profile, UserInfoBean.class));
    }

    @Test
    public void publishesAReviewThroughThePreviewAndReadsIt() throws Exception {
        PublishFlow.login();
        profileLoaded();
        OrgParam activity = PublishFlow.org("101");
        activity.setId("301");
        activity.setOrgName("星河文化协会");
        WonderfulPublishActivity page = (WonderfulPublishActivity) PublishFlow.open("/publish/review", activity);
        PickedPhotos.allow();
        new WonderfulPermissionCallback(page).onItemSelected(0, page.getString(com.pribevel.yunzhiniao.R.string.publish_mobile_album));
        PickedPhotos.pick("cover.png");
        assertTrue(PublishFlow.until(() -> page.coverPath != null));
        page.titleEdit.setText("读书会回顾");
        page.contentEditor.focusedEdit.setText("大家分享了喜欢的书");
        page.findViewById(com.pribevel.yunzhiniao.R.id.btn_preview).performClick();

        WonderfulPreViewActivity preview = (WonderfulPreViewActivity) Screens.start(Screens.nextStarted());
        assertEquals("读书会回顾", preview.titleView.getText().toString());
        // The picked cover, served, fills the phone's width, 180dp high
        assertTrue(PublishFlow.until(() -> preview.coverView.getDrawable() instanceof BitmapDrawable));
        assertEquals("360x180", preview.coverView.getWidth() + "x" + preview.coverView.getHeight());
        preview.findViewById(com.pribevel.yunzhiniao.R.id.btn_publish).performClick();
        assertEquals(PublishSuccessActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(PublishFlow.until(() -> "读书会回顾".equals(Server.store().me.user("10001").activities.get(0).get("title").getAsString())));
        JsonObject review = Server.store().me.user("10001").activities.get(0);
        assertEquals("301", review.get("actId").getAsString());
        assertTrue(review.get("content").getAsString().contains("大家分享了喜欢的书"));

        OrgParam read = PublishFlow.org("101");
        read.setId(review.get("id").getAsString());
        AppUtils.openActDetail(read, "1");
        WonderfulDetailsActivity detail = (WonderfulDetailsActivity) Screens.start(Screens.nextStarted());
        assertTrue(PublishFlow.until(() -> "读书会回顾".equals(detail.titleView.getText().toString())));
    }
}
