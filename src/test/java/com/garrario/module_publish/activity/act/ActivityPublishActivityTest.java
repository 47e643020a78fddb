package com.garrario.module_publish.activity.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_publish.PublishFlow;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.imageio.ImageIO;

import app.host.Screens;
import app.org.OrgParamHolder;
import app.publish.callback.PublishPermissionCallback;
import app.ui.widget.PickedPhotos;
import server.Server;

/** Publish an activity (cover, form, description), preview it, publish from the preview. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPublishActivityTest {

    /** What the editor's page reports after the user types (its re-callback:// URL). */
    static void type(WebView editor, String html) throws Exception {
        Shadows.shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://" + URLEncoder.encode(html, "UTF-8"));
    }

    static String inDays(int days, int hour) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + days * 86400000L))
                + String.format(Locale.CHINA, " %02d:00", hour);
    }

    static ActivityPublishActivity open() {
        PublishFlow.login();
        OrgParam org = PublishFlow.org("101");
        org.setOrgName("星河文化协会");
        OrgParamHolder.orgParam = org;
        ARouter.getInstance().build("/publish/ACT").navigation();
        return (ActivityPublishActivity) Screens.start(Screens.nextStarted());
    }

    static ActivityPublishActivity openFilled() throws Exception {
        ActivityPublishActivity page = open();
        // inserting a picture first asks for the camera and storage, which the manifest declares
        Screens.tap(page.findViewById(io.rong.sight.R.id.iv_image));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Screens.nextStarted().getAction());
        PickedPhotos.allow();
        new PublishPermissionCallback(page).onItemSelected(0, page.getString(com.pribevel.yunzhiniao.R.string.publish_mobile_album));
        PickedPhotos.pick("cover.png");
        assertTrue(PublishFlow.until(() -> !page.actParam.getActivityBackgroundImg().isEmpty()));
        page.themeEdit.setText("夏季读书会");
        page.addressEdit.setText("图书馆三楼");
        page.closeTimeView.setText(inDays(1, 9));
        page.cancelTimeView.setText(inDays(1, 10));
        page.startTimeView.setText(inDays(2, 9));
        page.endTimeView.setText(inDays(2, 12));
        page.actNumberEdit.setText("30");
        page.peerNumberEdit.setText("2");
        page.contactNameEdit.setText("王老师");
        page.contactPhoneEdit.setText("13800138000");
        type(page.contentEditor, "<p>一起读书</p>");
        return page;
    }

    /** The camera button (iv_take) takes a picture for the content, as the form's onClick has it. */
    @Test
    public void cameraButtonPutsAPictureInTheContent() throws Exception {
        ActivityPublishActivity page = open();
        PickedPhotos.allow();
        Screens.tap(page.findViewById(com.pribevel.yunzhiniao.R.id.iv_take));
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        PictureSelectionConfig.listener.onResult(PickedPhotos.photo("shot.png"));
        // uploaded, the picture goes to the editor's insertion (PublishVideoListObserver)
        assertTrue(PublishFlow.until(() -> page.viewModel.getImageUploadResult().getValue() != null));
    }

    /** A big picture's upload reports its progress while the main thread takes the writes 20 ms apart. */
    @Test
    public void aBigUploadReportsItsProgressAsItGoes() throws Exception {
        ActivityPublishActivity page = open();
        List<Object> posts = new ArrayList<>();
        LiveEventBus.get("uploadProgress").observeForever(posts::add);
        PickedPhotos.allow();
        Screens.tap(page.findViewById(com.pribevel.yunzhiniao.R.id.iv_take));
        Screens.nextStarted();
        List<LocalMedia> photo = PickedPhotos.photo("big.png");
        BufferedImage noise = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int i = 0; i < 300 * 300; i++) {
            noise.setRGB(i % 300, i / 300, random.nextInt());
        }
        ImageIO.write(noise, "png", new File(photo.get(0).getPath()));
        PictureSelectionConfig.listener.onResult(photo);
        // the whole file is sent before the main thread runs the progress steps, one by one
        for (int i = 0; i < 250 && Server.store().me.uploads.keySet().stream().noneMatch(k -> k.endsWith("big.png")); i++) {
            Thread.sleep(20);
        }
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 200 && !main.isIdle(); i++) {
            main.runOneTask();
            // 20 ms on both the emulated and the wall clock
            SystemClock.sleep(20);
            Thread.sleep(20);
        }
        assertTrue(posts.size() > 2);
    }

    /** The clear button the form shows while a field holds text can be tapped, and empties the field. */
    @Test
    public void clearingAFieldByItsButton() throws Exception {
        ActivityPublishActivity page = openFilled();
        Screens.tap(page.themeEdit);
        page.themeEdit.append("（第二期）");
        Screens.tap(page.findViewById(com.pribevel.yunzhiniao.R.id.ed_theme_delete));
        assertEquals("", page.themeEdit.getText().toString());
    }

    /** A time field takes an hour and minute, so an activity can close, start and end on one day. */
    @Test
    public void aTimeFieldTakesTheHourAndMinute() {
        ActivityPublishActivity page = open();
        Screens.tap(page.startTimeView);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // the picker shows the date, then the clock
        TimePicker clock = (TimePicker) ((ViewGroup) Shadows.shadowOf(picker).getView()).getChildAt(1);
        clock.setHour(19);
        clock.setMinute(30);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(PublishFlow.until(() -> page.startTimeView.getText().toString().endsWith(" 19:30")));
    }

    @Test
    public void previewsThenPublishesAnActivity() throws Exception {
        ActivityPublishActivity page = openFilled();
        page.previewButton.performClick();
        ActivityPreViewActivity preview = (ActivityPreViewActivity) Screens.start(Screens.nextStarted());
        assertEquals("夏季读书会", preview.titleView.getText().toString());
        assertEquals("图书馆三楼", ((TextView) preview.addressView).getText().toString());
        // The picked cover, served, fills the phone's width, 180dp high
        assertTrue(PublishFlow.until(() -> preview.coverView.getDrawable() instanceof BitmapDrawable));
        assertEquals("360x180", preview.coverView.getWidth() + "x" + preview.coverView.getHeight());

        preview.findViewById(com.pribevel.yunzhiniao.R.id.btn_publish).performClick();
        assertTrue(PublishFlow.until(() -> !Server.store().me.user("10001").activities.isEmpty()
                && "夏季读书会".equals(Server.store().me.user("10001").activities.get(0).get("title").getAsString())));
        JsonObject activity = Server.store().me.user("10001").activities.get(0);
        assertEquals("101", activity.get("orgId").getAsString());
        assertTrue(activity.get("cover").getAsString().contains("/files/upload/"));
        assertTrue(activity.get("textHtml").getAsString().contains("一起读书"));
        PublishFlow.until(() -> false);
        Intent next = Screens.nextStarted();
        assertEquals(PublishSuccessActivity.class.getName(), next.getComponent().getClassName());
    }
}
