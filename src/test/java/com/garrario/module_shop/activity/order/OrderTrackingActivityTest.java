package com.garrario.module_shop.activity.order;

import static org.junit.Assert.assertTrue;

import com.garrario.module_me.activity.MeSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;

/** Job 5: track a shipped order's delivery: the carrier, its number and the track. */
@RunWith(RobolectricTestRunner.class)
public class OrderTrackingActivityTest {

    @Test
    public void shippedOrderShowsCarrierAndTrack() {
        MeSteps.signIn();
        OrderTrackingActivity page = (OrderTrackingActivity) Screens.start(MeSteps.route("/shop/order_logistics", "parameter", "9003"));
        assertTrue(MeSteps.await(() -> page.trackingNumberText.getText().toString().contains("SF9003")));
        assertTrue(MeSteps.await(() -> page.adapter.getData().size() > 0));
    }
}
