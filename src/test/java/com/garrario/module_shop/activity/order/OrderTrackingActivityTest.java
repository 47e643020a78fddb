package com.garrario.module_shop.activity.order;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_me.activity.SysMessageActivity;
import com.garrario.module_me.entity.MessageBean;
import com.garrario.module_publish.PublishFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;

/** Track a shipped order's delivery: the carrier, its number and the track. */
@RunWith(RobolectricTestRunner.class)
public class OrderTrackingActivityTest {

    @Test
    public void shippedOrderShowsCarrierAndTrack() {
        MeSteps.signIn();
        OrderTrackingActivity page = (OrderTrackingActivity) Screens.start(MeSteps.route("/shop/order_logistics", "parameter", "9003"));
        assertTrue(MeSteps.await(() -> page.trackingNumberText.getText().toString().contains("SF9003")));
        assertTrue(MeSteps.await(() -> page.adapter.getData().size() > 0));
    }

    /** m2's 查看订单详情 shows order 9003's first goods' (牛仔裤's) served picture, not the placeholder. */
    @Test
    public void shippedMessagesLinkShowsTheGoodsPicture() {
        MeSteps.signIn();
        SysMessageActivity messages = (SysMessageActivity) Screens.start(MeSteps.route("/me/systemMessage"));
        int[] shipped = {-1};
        assertTrue(MeSteps.await(() -> {
            for (int i = 0; i < messages.adapter.getData().size(); i++) {
                Object row = messages.adapter.getData().get(i);
                if (row instanceof MessageBean && "m2".equals(((MessageBean) row).getId())) shipped[0] = i;
            }
            return shipped[0] >= 0;
        }));
        Screens.tap(PublishFlow.inRow(messages.adapter.getRecyclerView(), shipped[0], com.pribevel.yunzhiniao.R.id.tv_check_order_detail));
        OrderTrackingActivity page = (OrderTrackingActivity) Screens.start(Screens.nextStarted());
        boolean loaded = MeSteps.await(() -> page.shopImage.getDrawable() instanceof BitmapDrawable);
        assertTrue("goods picture " + page.shopImage.getDrawable(), loaded);
    }
}
