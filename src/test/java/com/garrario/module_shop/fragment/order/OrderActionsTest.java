package com.garrario.module_shop.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_shop.activity.ShopSteps;
import com.garrario.module_shop.activity.order.OrderMineActivity;
import com.garrario.module_shop.activity.order.OrderPayActivity;
import com.pribevel.yunzhiniao.R;
import com.pribevel.yunzhiniao.main.HomeActivity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;
import server.Server;

/** An unpaid order's buttons in the list: the store's name opens the store, 立即付款 the pay screen, 取消订单 closes it. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {

    @Test
    public void unpaidOrdersButtonsOpenItsStoreAndPayScreenAndCancelIt() {
        MeSteps.signIn();
        OrderMineActivity page = (OrderMineActivity) Screens.start(ShopSteps.route("/shop/order_my", ShopSteps.shop()));
        ((ViewPager) page.findViewById(cn.rongcloud.im.R.id.viewPager)).setCurrentItem(1, false);
        OrderListFragment unpaid = page.waitPayFragment;
        assertTrue(MeSteps.await(() -> unpaid.orderAdapter != null && unpaid.orderAdapter.getData().size() == 1));
        RecyclerView list = unpaid.orderAdapter.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        Screens.tap(row.findViewById(R.id.tv_reason));
        assertEquals(HomeActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        Screens.tap(row.findViewById(R.id.btn_payment));
        Intent pay = Screens.nextStarted();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("parameter").contains("9001"));
        Screens.tap(row.findViewById(io.rong.imkit.R.id.btn_cancel));
        MeSteps.confirm();
        assertTrue(MeSteps.await(() -> Server.store().shopOrders.order("9001").get("orderStatus").getAsInt() == 4));
    }
}
