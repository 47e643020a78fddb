package com.garrario.module_me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;
import app.me.ui.MeFragment;
import server.Server;

/** Edit my profile from the Me page header; the server keeps it and the Me page shows it. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private static UserInfoActivity openProfile(MeFragment me) {
        me.onRefresh(me.refreshLayout);
        assertTrue(MeSteps.await(() -> "测试用户".equals(me.nicknameText.getText().toString())));
        me.findViewCompat(com.pribevel.yunzhiniao.R.id.layout_info).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        return (UserInfoActivity) Screens.start(next);
    }

    @Test
    public void nicknameAndSexAreSavedAndShown() {
        MeFragment me = MeSteps.openMe();
        UserInfoActivity page = openProfile(me);
        assertEquals("测试用户", page.nicknameEdit.getText().toString());
        page.nicknameEdit.setText("读书人");
        page.sexText.performClick();
        MeSteps.pick(1);
        assertEquals(page.getString(com.pribevel.yunzhiniao.R.string.me_sex_female), page.sexText.getText().toString());
        page.findViewById(io.rong.recognizer.R.id.btn_ok).performClick();
        assertTrue(MeSteps.await(page::isFinishing));
        assertEquals("读书人", Server.store().user("10001").profile.get("userNickName").getAsString());
        assertEquals(2, Server.store().user("10001").profile.get("sex").getAsInt());
        assertTrue(MeSteps.await(() -> "读书人".equals(me.nicknameText.getText().toString())));
    }

    @Test
    public void anEmptyNicknameIsNotSent() {
        Server.store().user("10001").profile.addProperty("userNickName", "测试用户");
        UserInfoActivity page = openProfile(MeSteps.openMe());
        page.nicknameEdit.setText("  ");
        page.findViewById(io.rong.recognizer.R.id.btn_ok).performClick();
        assertFalse(MeSteps.await(page::isFinishing));
        assertEquals("测试用户", Server.store().user("10001").profile.get("userNickName").getAsString());
    }
}
