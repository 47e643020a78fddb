package com.garrario.module_me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.footprint.collect.FootprintListFragment;
import app.host.Screens;

/** Job 7: collected goods, grouped by shop; a shop opens its collected goods. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    @Test
    public void collectedShopsListAndOpen() {
        MeSteps.signIn();
        CollectActivity page = (CollectActivity) Screens.start(MeSteps.route("/me/Collect"));
        FootprintListFragment[] list = new FootprintListFragment[1];
        assertTrue(MeSteps.await(() -> page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FootprintListFragment).peek(f -> list[0] = (FootprintListFragment) f)
                .anyMatch(f -> ((FootprintListFragment) f).adapter.getData().size() == 2)));
        assertEquals(2, Screens.texts(list[0].adapter.getRecyclerView()).stream()
                .filter(t -> t.equals("星河书店") || t.equals("东城咖啡")).count());
        MeSteps.clickChild(list[0].adapter.getRecyclerView(), 0, 0);
        Intent next = Screens.nextStarted();
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().startsWith("com.garrario.module_shop.activity."));
    }
}
