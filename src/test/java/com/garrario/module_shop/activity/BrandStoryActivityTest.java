package com.garrario.module_shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrario.module_me.activity.MeSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;

/** A brand's story and the shop's help centre. */
@RunWith(RobolectricTestRunner.class)
public class BrandStoryActivityTest {

    @Test
    public void brandStoryShowsItsTitle() {
        MeSteps.signIn();
        BrandStoryActivity page = (BrandStoryActivity) Screens.start(ShopSteps.route("/shop/brand_story", ShopSteps.shop()));
        assertTrue(MeSteps.await(() -> page.titleView.getText().toString().endsWith("的故事")));
    }

    @Test
    public void helpCentreListsTheShopsCategories() {
        MeSteps.signIn();
        ShopServiceHelpActivity page = (ShopServiceHelpActivity) Screens.start(ShopSteps.route("/shop/serviceHelp", ShopSteps.shop()));
        assertTrue(MeSteps.await(() -> page.helpLists != null && page.helpLists.size() == 2));
        assertEquals("订单与支付", page.categorySpinner.getAdapter().getItem(0));
    }
}
