package com.garrario.module_home.activity.register_merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeSteps;
import app.host.Screens;

/** The settle-in consultants' numbers, as the merchant form's "consult" link opens them. */
@RunWith(RobolectricTestRunner.class)
public class SettleConsultActivityTest {

    @Test
    public void listsTheConsultantsToCall() {
        HomeSteps.signIn();
        SettleConsultActivity screen = (SettleConsultActivity) Screens.start(HomeSteps.route("/home/enterprise_manager_settle_consult"));
        RecyclerView list = screen.recyclerView;
        assertTrue(HomeSteps.await(() -> screen.adapter.getData().size() == 1));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("400-000-0000"));
        assertTrue(Screens.texts(list).contains("入驻咨询："));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
