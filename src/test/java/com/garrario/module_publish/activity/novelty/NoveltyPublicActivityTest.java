package com.garrario.module_publish.activity.novelty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_publish.PublishFlow;
import com.garrario.module_publish.activity.notice.NoticePublishActivityTest;
import com.garrario.module_publish.entity.OrgListBean;
import com.garrario.module_sign.SignSteps;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import app.host.Screens;
import app.ui.widget.PickedPhotos;
import server.Server;

/** Publish a quick post (text, a photo, a location, a target organisation); the org then holds the post. */
@RunWith(RobolectricTestRunner.class)
public class NoveltyPublicActivityTest {

    @Test
    public void publishesAQuickPostToAnOrganisation() throws Exception {
        PublishFlow.login();
        NoticePublishActivityTest.oldScreensSignedIn();
        ARouter.getInstance().build("/publish/novelty").navigation();
        NoveltyPublicActivity page = (NoveltyPublicActivity) Screens.start(Screens.nextStarted());
        ((EditText) page.findViewById(com.pribevel.yunzhiniao.R.id.edit_content)).setText("周末一起去爬山");

        PickedPhotos.allow();
        page.onAddPicClick();
        PickedPhotos.pick("hill.png");

        // the place chosen on the address screen comes back as its "change_location_event"
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        page.findViewById(com.pribevel.yunzhiniao.R.id.ll_publish_location).performClick();
        Intent address = Screens.nextStarted();
        assertEquals(AddressSelectActivity.class.getName(), address.getComponent().getClassName());
        LiveEventBus.get("change_location_event").post("杭州市西湖文化广场");
        PublishFlow.until(() -> false);
        assertEquals("杭州市西湖文化广场", ((TextView) page.findViewById(com.pribevel.yunzhiniao.R.id.tv_content_location)).getText().toString());

        page.findViewById(com.pribevel.yunzhiniao.R.id.tv_content_to).performClick();
        NewsShareToActivity orgs = (NewsShareToActivity) Screens.start(Screens.nextStarted());
        assertTrue(PublishFlow.until(() -> orgs.adapter12.getData().size() > 0));
        orgs.onItemClick(orgs.adapter12, null, 0);
        orgs.rightClickL();
        PublishFlow.until(() -> false);
        String orgName = ((OrgListBean) orgs.adapter12.getData().get(0)).getName();
        assertEquals(orgName, ((TextView) page.findViewById(com.pribevel.yunzhiniao.R.id.tv_content_to)).getText().toString());

        page.findViewById(com.pribevel.yunzhiniao.R.id.right_button).performClick();
        List<JsonObject> posts = Server.store().me.user("10001").posts;
        assertTrue(PublishFlow.until(() -> !posts.isEmpty() && "周末一起去爬山".equals(posts.get(0).get("noveltyContent").getAsString())));
        JsonObject post = posts.get(0);
        assertEquals("杭州市西湖文化广场", post.get("address").getAsString());
        assertEquals(orgName, post.get("orgName").getAsString());
        assertEquals(1, post.getAsJsonArray("noveltyImage").size());
        assertTrue(PublishFlow.until(page::isFinishing));
    }

    /** A text past 500 characters is cut to its first 500, with the limit's notice. */
    @Test
    public void aTextPastTheLimitIsCutTo500() {
        PublishFlow.login();
        NoticePublishActivityTest.oldScreensSignedIn();
        ARouter.getInstance().build("/publish/novelty").navigation();
        NoveltyPublicActivity page = (NoveltyPublicActivity) Screens.start(Screens.nextStarted());
        EditText content = page.findViewById(com.pribevel.yunzhiniao.R.id.edit_content);
        String text = new String(new char[60]).replace("\0", "周末一起去爬山，带上水。");
        content.setText(text);
        assertTrue(SignSteps.toastShown("超出输入500字符限制"));
        assertEquals(text.substring(0, 500), content.getText().toString());
    }
}
