package com.garrario.module_shop.fragment.order;

import static org.junit.Assert.assertTrue;

import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_shop.activity.ShopSteps;
import com.garrario.module_shop.activity.order.OrderMineActivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;
import server.Server;

/** Job 4: cancel an unpaid order from the list; the server closes it. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {

    @Test
    public void cancelAnUnpaidOrder() {
        MeSteps.signIn();
        OrderMineActivity page = (OrderMineActivity) Screens.start(ShopSteps.route("/shop/order_my", ShopSteps.shop()));
        ((ViewPager) page.findViewById(cn.rongcloud.im.R.id.viewPager)).setCurrentItem(1, false);
        OrderListFragment unpaid = page.waitPayFragment;
        assertTrue(MeSteps.await(() -> unpaid.orderAdapter != null && unpaid.orderAdapter.getData().size() == 1));
        // the row's cancel button, handed to the fragment's child-click listener
        RecyclerView list = unpaid.orderAdapter.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View cancel = list.findViewHolderForAdapterPosition(0).itemView.findViewById(io.rong.imkit.R.id.btn_cancel);
        unpaid.onItemClick(unpaid.orderAdapter, cancel, 0);
        MeSteps.confirm();
        assertTrue(MeSteps.await(() -> Server.store().shopOrders.order("9001").get("orderStatus").getAsInt() == 4));
    }
}
