package com.garrario.module_shop.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_shop.activity.ShopSteps;
import com.garrario.module_shop.activity.order.OrderDetailsActivity;
import com.garrario.module_shop.activity.order.OrderMineActivity;
import com.pribevel.yunzhiniao.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;
import server.Server;

/** My orders by status; an order's details show its pay time and pay way only once it is paid. */
@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {

    @Test
    public void ordersListByStatus() {
        MeSteps.signIn();
        OrderMineActivity page = (OrderMineActivity) Screens.start(ShopSteps.route("/shop/order_my", ShopSteps.shop()));
        int mine = Server.store().shopOrders.ordersOf("10001", -1, "201").size();
        assertTrue(MeSteps.await(() -> page.allOrdersFragment.orderAdapter != null
                && page.allOrdersFragment.orderAdapter.getData().size() == mine));
        ((ViewPager) page.findViewById(cn.rongcloud.im.R.id.viewPager)).setCurrentItem(1, false);
        assertTrue(MeSteps.await(() -> page.waitPayFragment.orderAdapter != null
                && page.waitPayFragment.orderAdapter.getData().size() == 1));
        assertEquals("9001", page.waitPayFragment.orderAdapter.getData().get(0).getOrderId());
    }

    @Test
    public void orderDetailsShowPayTimeAndWayOnlyOncePaid() {
        MeSteps.signIn();
        OrderMineActivity page = (OrderMineActivity) Screens.start(ShopSteps.route("/shop/order_my", ShopSteps.shop()));
        OrderDetailsActivity unpaid = openDetails(page, 1, page.waitPayFragment);
        assertTrue(unpaid.orderNumberText.isShown() && !unpaid.payTimeText.isShown() && !unpaid.payTypeText.isShown());
        unpaid.finish();
        OrderDetailsActivity paid = openDetails(page, 2, page.waitShipFragment);
        assertTrue(Screens.texts(paid.payTypeLayout).contains("微信支付"));
        assertEquals(Arrays.asList("Payment time", Server.store().shopOrders.order("9002").get("payTime").getAsString()),
                Screens.texts(paid.payTimeLayout));
        assertTrue(paid.orderNumberText.isShown() && !paid.discountText.isShown()); // no discount on this order
        // Each amount shows beside its words, e.g. 实付 on the paid amount's row
        int[] words = new int[2];
        int[] amount = new int[2];
        paid.payDescText.getLocationInWindow(words);
        paid.actuallyPaidText.getLocationInWindow(amount);
        assertEquals("实付", paid.payDescText.getText().toString());
        assertTrue(words[1] == amount[1] && words[0] < amount[0]);
        assertEquals(Arrays.asList("Goods total", paid.totalAmountText.getText().toString()),
                Screens.texts((View) paid.totalAmountText.getParent()));
    }

    /** A shop parameter whose map holds no "type" (as the store list leaves it: FLAG_TO_NEARBY) opens my orders on 全部. */
    @Test
    public void ordersOpenOnAllWhenTheMapHoldsNoType() {
        MeSteps.signIn();
        ShopParam shop = ShopSteps.shop();
        shop.setMapParam(new HashMap<>());
        shop.getMapParam().put("FLAG_TO_NEARBY", true);
        OrderMineActivity page = (OrderMineActivity) Screens.start(ShopSteps.route("/shop/order_my", shop));
        assertEquals(0, ((ViewPager) page.findViewById(cn.rongcloud.im.R.id.viewPager)).getCurrentItem());
    }

    /** Details opened while the order waits to ship offer 确认收货 once they reload (as on coming back) after the seller sent it. */
    @Test
    public void detailsOfferConfirmReceiptOnceShipped() {
        MeSteps.signIn();
        OrderMineActivity page = (OrderMineActivity) Screens.start(ShopSteps.route("/shop/order_my", ShopSteps.shop()));
        OrderDetailsActivity detail = openDetails(page, 2, page.waitShipFragment);
        assertFalse(detail.paymentButton.isShown());
        try {
            Server.store().shopOrders.order("9002").addProperty("orderStatus", 2);
            detail.loadOrderDetail();
            assertTrue(MeSteps.await(() -> detail.orderDetail.getOrderStatus() == 2));
            assertTrue(detail.paymentButton.isShown());
            assertEquals("确认收货", detail.paymentButton.getText().toString());
        } finally {
            Server.store().shopOrders.order("9002").addProperty("orderStatus", 1);
        }
    }

    /** Taps the first order's goods title on the tab and returns its details, scrolled to their foot. */
    private static OrderDetailsActivity openDetails(OrderMineActivity page, int tab, OrderListFragment fragment) {
        ((ViewPager) page.findViewById(cn.rongcloud.im.R.id.viewPager)).setCurrentItem(tab, false);
        assertTrue(MeSteps.await(() -> fragment.orderAdapter != null && fragment.orderAdapter.getData().size() == 1));
        RecyclerView list = fragment.orderAdapter.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        Screens.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_shop_describe));
        OrderDetailsActivity detail = (OrderDetailsActivity) Screens.start(Screens.nextStarted());
        assertTrue(MeSteps.await(() -> detail.orderDetail != null));
        RecyclerView body = detail.recyclerView; // scrolled down to the foot: order number, times, pay way, amounts
        body.scrollToPosition(detail.detailAdapter.getItemCount() - 1);
        // at phone size (360 x 640 dp)
        body.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        body.layout(0, 0, 360, 640);
        return detail;
    }
}
