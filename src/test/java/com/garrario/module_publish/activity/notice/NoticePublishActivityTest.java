package com.garrario.module_publish.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_base.entity.community.CommunityBean;
import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_publish.PublishFlow;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import javax.imageio.ImageIO;

import app.attrs.AppUtils;
import app.host.Screens;
import app.ui.widget.PickedPhotos;

/** Publish a notice from the org's management entrance; it then lists among the org's notices. */
@RunWith(RobolectricTestRunner.class)
public class NoticePublishActivityTest {

    /** The status the launcher (WelcomeActivity) sets, which lets module_base's BaseActivity build its page. */
    public static void oldScreensSignedIn() {
        AppStatusManager.setAppStatus(2);
    }

    /** The org as the management entrance passes it on (a CommunityBean of the user's managed organisations). */
    static CommunityBean org() {
        CommunityBean org = new CommunityBean();
        org.setOrgId("101");
        org.setBrandType(1);
        org.setName("星河文化协会");
        org.setCommunityId("101");
        org.setType("1");
        return org;
    }

    @Test
    public void publishesANoticeThatThenLists() {
        PublishFlow.login();
        oldScreensSignedIn();
        AppUtils.navigateWithParam("/publish/noticeCreate", org());
        NoticePublishActivity page = (NoticePublishActivity) Screens.start(Screens.nextStarted());
        ((EditText) page.findViewById(com.pribevel.yunzhiniao.R.id.edit_notice_title)).setText("年会通知");
        ((EditText) page.findViewById(com.pribevel.yunzhiniao.R.id.edt_content)).setText("年会定于周六举行");
        page.findViewById(com.pribevel.yunzhiniao.R.id.btn_publish).performClick();
        assertTrue(PublishFlow.until(page::isFinishing));
        assertEquals("发布成功", PublishFlow.toast());

        NoticeListActivity list = (NoticeListActivity) PublishFlow.open("/publish/notice_list", PublishFlow.org("101"));
        assertTrue(PublishFlow.until(() -> list.adapter.getData().stream().anyMatch(n -> "年会通知".equals(n.getNoticeTitle()))));
    }

    /** The picker cuts the picked photo to a square (small, so not compressed): the form shows the cut picture. */
    @Test
    public void aCutPictureShowsAsCut() throws Exception {
        PublishFlow.login();
        oldScreensSignedIn();
        AppUtils.navigateWithParam("/publish/noticeCreate", org());
        NoticePublishActivity page = (NoticePublishActivity) Screens.start(Screens.nextStarted());
        RecyclerView grid = page.findViewById(com.pribevel.yunzhiniao.R.id.recycle_view);
        PickedPhotos.allow();
        assertTrue(PublishFlow.until(() -> grid.getChildCount() == 1));
        Screens.tap(grid.getChildAt(0));
        Intent picker = Screens.nextStarted();
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib"));
        List<LocalMedia> picked = PickedPhotos.photo("notice.png");
        File cut = new File(page.getCacheDir(), "notice_cut.png");
        ImageIO.write(new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB), "png", cut);
        picked.get(0).setCut(true);
        picked.get(0).setCutPath(cut.getAbsolutePath());
        PictureSelectionConfig.listener.onResult(picked);

        assertTrue(PublishFlow.until(() -> loading(grid) != null));
        assertEquals(cut.getAbsolutePath(), loading(grid));
    }

    /** What the first picture's Glide request loads (the model of the request Glide keeps on the view). */
    private static Object loading(RecyclerView grid) {
        ImageView view = (ImageView) ((ViewGroup) grid.getChildAt(0)).getChildAt(0);
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        if (request == null) {
            return null;
        }
        try {
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aNoticeWithoutATitleIsNotSent() {
        PublishFlow.login();
        oldScreensSignedIn();
        AppUtils.navigateWithParam("/publish/noticeCreate", org());
        NoticePublishActivity page = (NoticePublishActivity) Screens.start(Screens.nextStarted());
        ((EditText) page.findViewById(com.pribevel.yunzhiniao.R.id.edt_content)).setText("年会定于周六举行");
        page.findViewById(com.pribevel.yunzhiniao.R.id.btn_publish).performClick();
        PublishFlow.until(() -> false);
        assertEquals("请输入标题", PublishFlow.toast());
        assertTrue(!page.isFinishing());
    }
}
