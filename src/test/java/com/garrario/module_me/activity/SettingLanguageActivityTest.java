package com.garrario.module_me.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_home.activity.CompanyMainActivity;
import com.garrario.module_me.fragment.SettingLanguageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;

/** Job 3: switch the app language from Settings; the choice is saved when "finish" is tapped and the relaunched app reads English. */
@RunWith(RobolectricTestRunner.class)
public class SettingLanguageActivityTest {

    @Test
    public void englishIsSavedAndTheAppRestarts() {
        MeSteps.signIn();
        AppStatusManager.setAppStatus(2); // as the launcher leaves it
        SPUtils.getInstance().put("key_language", "");
        SettingActivity settings = (SettingActivity) Screens.start(MeSteps.route("/me/Setting"));
        settings.findViewById(com.pribevel.yunzhiniao.R.id.superTextView_set_language).performClick();
        SettingLanguageActivity page = (SettingLanguageActivity) Screens.start(Screens.nextStarted());

        View language = page.getSupportFragmentManager().findFragmentByTag(SettingLanguageFragment.class.getName()).getView();
        language.findViewById(com.garrario.module_me.R.id.superTextView_en).performClick();
        assertEquals("", SPUtils.getInstance().getString("key_language"));
        language.findViewById(com.garrario.module_me.R.id.tv_right_title).performClick();
        assertEquals("en", SPUtils.getInstance().getString("key_language"));
        Intent main = Screens.nextStarted();
        assertEquals(CompanyMainActivity.class.getName(), main.getComponent().getClassName());
        // the relaunched shell reads its labels in English
        CompanyMainActivity shell = (CompanyMainActivity) Screens.start(main);
        assertEquals("Me", ((TextView) shell.findViewById(com.pribevel.yunzhiniao.R.id.rb_me)).getText().toString());
    }
}
