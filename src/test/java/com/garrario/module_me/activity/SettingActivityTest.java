package com.garrario.module_me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garrario.module_base.database.model.CacheRecord;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import org.litepal.LitePal;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;
import app.me.ui.MeFragment;
import app.org.UserSession;

/** Settings (about, protocol link, clear the cache), then log out back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void settingsOpenProtocolAndLogOut() {
        MeSteps.signIn();
        Intent intent = MeSteps.route("/me/Setting");
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity settings = (SettingActivity) Screens.start(intent);

        settings.findViewById(com.pribevel.yunzhiniao.R.id.privacy).performClick();
        Intent protocol = Screens.nextStarted();
        assertEquals(ProtocolInfoActivity.class.getName(), protocol.getComponent().getClassName());
        assertEquals("privacy", protocol.getStringExtra("parameter"));

        settings.findViewById(com.pribevel.yunzhiniao.R.id.btn_exit_login).performClick();
        MeSteps.confirm();
        assertTrue(MeSteps.await(() -> UserSession.getInstance().getToken() == null
                || UserSession.getInstance().getToken().isEmpty()));
        Intent login = Screens.nextStarted();
        assertTrue(login.getComponent().getClassName().startsWith("com.garrario.module_sign.activity."));
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        MeFragment me = MeSteps.openMe();
        assertTrue(MeSteps.await(() -> LitePal.findAll(CacheRecord.class).size() > 0));
        File picture = new File(me.getContext().getCacheDir(), "image_manager_disk_cache/1.0");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[4096]);
        SettingActivity settings = (SettingActivity) Screens.start(MeSteps.route("/me/Setting"));
        SuperTextView clean = settings.findViewById(com.pribevel.yunzhiniao.R.id.clean);
        String before = clean.getCenterString();
        assertTrue(before, before.endsWith("KB"));

        clean.performClick();
        MeSteps.confirm();
        assertFalse(picture.exists());
        assertEquals(0, LitePal.findAll(CacheRecord.class).size());
        assertFalse(clean.getCenterString().endsWith("KB"));
    }
}
