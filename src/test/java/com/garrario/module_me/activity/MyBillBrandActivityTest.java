package com.garrario.module_me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_shop.activity.order.OrderDetailsActivity;
import com.garrario.module_shop.activity.order.OrderInvoiceActivity;
import com.garrario.module_shop.activity.order.OrderMineActivity;
import com.garrario.module_shop.fragment.order.OrderListFragment;
import com.google.gson.JsonObject;
import com.pribevel.yunzhiniao.main.HomeActivity;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.home.HomeSteps;
import app.host.Screens;
import app.me.ui.MeFragment;
import me.callbacks.bill.BillListFragment;
import server.Server;

/** My invoices by shop (a seeded one's 详情 shows its order), and the orders or cart of a shop; an invoice applied for on an order among them. */
@RunWith(RobolectricTestRunner.class)
public class MyBillBrandActivityTest {

    @Test
    public void invoicesOfAShop() {
        MeSteps.signIn();
        MyBillBrandActivity page = (MyBillBrandActivity) Screens.start(MeSteps.route("/me/bill_brand"));
        assertTrue(MeSteps.await(() -> page.adapter.getData().size() == 1));
        MeSteps.clickChild(page.adapter.getRecyclerView(), 0, 0);
        Intent bills = Screens.nextStarted();
        assertEquals(MyBillActivity.class.getName(), bills.getComponent().getClassName());
        MyBillActivity billPage = (MyBillActivity) Screens.start(bills);
        assertTrue(MeSteps.await(() -> billPage.applyingTab != null && billPage.applyingTab.getText().toString().contains("1")));

        // The seeded invoice's 详情 shows its order, at the invoice's amount
        BillListFragment applying = (BillListFragment) billPage.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BillListFragment && ((BillListFragment) f).billStatus == 0).findFirst().get();
        assertTrue(MeSteps.await(() -> applying.adapter.getData().size() == 1 && applying.recyclerView.isShown()));
        Screens.tap(row(applying.recyclerView, 0).findViewById(com.pribevel.yunzhiniao.R.id.item_bill_list_detail));
        OrderDetailsActivity order = (OrderDetailsActivity) Screens.start(Screens.nextStarted());
        assertTrue(MeSteps.await(() -> "NO9003".contentEquals(order.orderNumberText.getText())));
        List<String> shown = Screens.texts(order.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.stream().noneMatch(t -> t.contains("该订单已删除")));
        assertTrue(order.actuallyPaidText.getText().toString(), order.actuallyPaidText.getText().toString().startsWith("¥268"));
    }

    /**
     * From the launcher, each seeded invoice's 详情 shows an order at the store the invoice names;
     * the order holds the invoice, its 发票 line showing the invoice's title, and offers no 申请开票.
     */
    @Test
    public void eachInvoicesOrderIsAtTheInvoicesStore() {
        JsonObject guide = Server.store().userByPhone("13800138000").jumpGuide;
        HomeSteps.guideToOrg("101");
        try {
            HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
            Screens.tap(home.rbMe);
            MeFragment me = (MeFragment) home.presenter.fragments[4];
            assertTrue(MeSteps.await(() -> me.adapter.getData().size() == 18));
            while (Screens.nextStarted() != null) {
                // screens the home shell asked for on the way are not followed here
            }
            Screens.tap(menu(me, "我的发票"));
            MyBillBrandActivity page = (MyBillBrandActivity) Screens.start(Screens.nextStarted());
            assertTrue(MeSteps.await(() -> page.adapter.getData().size() > 0));
            int seen = 0;
            for (int b = 0; b < page.adapter.getData().size(); b++) {
                Screens.tap(row(page.adapter.getRecyclerView(), b));
                MyBillActivity bills = (MyBillActivity) Screens.start(Screens.nextStarted());
                // the tabs count the shop's invoices once loaded (a tab without any shows no count)
                assertTrue(MeSteps.await(() -> (bills.applyingTab.getText() + "" + bills.completeTab.getText()).contains("(")));
                for (int status = 0; status < 2; status++) {
                    TabSegment.Tab tab = status == 0 ? bills.applyingTab : bills.completeTab;
                    int count = Integer.parseInt("0" + tab.getText().toString().replaceAll("\\D", ""));
                    ArrayList<View> tabView = new ArrayList<>();
                    bills.tabSegment.findViewsWithText(tabView, tab.getText(), View.FIND_VIEWS_WITH_TEXT);
                    Screens.tap(tabView.get(0));
                    int shown = status;
                    BillListFragment list = (BillListFragment) bills.getSupportFragmentManager().getFragments().stream()
                            .filter(f -> f instanceof BillListFragment && ((BillListFragment) f).billStatus == shown).findFirst().get();
                    assertTrue(MeSteps.await(() -> list.adapter.getData().size() == count && list.recyclerView.isShown()));
                    for (int i = 0; i < count; i++) {
                        View bill = row(list.recyclerView, i);
                        String store = ((TextView) bill.findViewById(com.pribevel.yunzhiniao.R.id.item_bill_list_shop)).getText().toString();
                        String title = ((TextView) bill.findViewById(com.pribevel.yunzhiniao.R.id.item_bill_list_company)).getText().toString();
                        Screens.tap(bill.findViewById(com.pribevel.yunzhiniao.R.id.item_bill_list_detail));
                        OrderDetailsActivity order = (OrderDetailsActivity) Screens.start(Screens.nextStarted());
                        assertTrue(MeSteps.await(() -> order.detailAdapter != null && order.detailAdapter.getData().size() > 0));
                        // the order's store header shows the store's name
                        View header = row(order.recyclerView, order.detailAdapter.getHeaderLayoutCount()).findViewById(com.pribevel.yunzhiniao.R.id.linearLayout_store);
                        assertEquals(store, String.join(" ", Screens.texts(header)));
                        assertEquals(Arrays.asList("Invoice", title), Screens.texts(order.billLayout));
                        assertFalse(title, order.invoiceApplyButton.isShown());
                        seen++;
                    }
                }
            }
            assertEquals(3, seen);
        } finally {
            Server.store().userByPhone("13800138000").jumpGuide = guide;
        }
    }

    /**
     * From the launcher, an invoice applied for on a done order shows under 我的发票's 申请中, whose count rises by one;
     * in 全部订单 the orders of the seeded invoices offer no 申请开票, so it goes to the order without one.
     */
    @Test
    public void invoiceAppliedForOnAnOrderShowsAsApplying() throws InterruptedException {
        JsonObject guide = Server.store().userByPhone("13800138000").jumpGuide;
        HomeSteps.guideToOrg("101"); // the launcher's sign-in lands a member of 101 on the home shell
        try {
            HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
            Screens.tap(home.rbMe);
            MeFragment me = (MeFragment) home.presenter.fragments[4];
            assertTrue(MeSteps.await(() -> me.adapter.getData().size() == 18));
            while (Screens.nextStarted() != null) {
                // screens the home shell asked for on the way are not followed here
            }
            MyBillActivity before = applying(me);
            assertTrue(MeSteps.await(() -> before.applyingTab.getText().toString().contains("(1)")));

            // Me → 全部订单 → the shop → the done order NO9005 (保温杯, ¥129), without an invoice: 申请开票 → 个人 → 提交
            // (after the Me menu's 1.5 s tap guard, which 我的发票's tap started)
            Thread.sleep(1500);
            Screens.tap(menu(me, "全部订单"));
            MyBrandOfOrderAndCartActivity brands = (MyBrandOfOrderAndCartActivity) Screens.start(Screens.nextStarted());
            assertTrue(MeSteps.await(() -> brands.adapter.getData().size() == 1));
            Screens.tap(row(brands.adapter.getRecyclerView(), 0));
            OrderListFragment all = ((OrderMineActivity) Screens.start(Screens.nextStarted())).allOrdersFragment;
            assertTrue(MeSteps.await(() -> all.orderAdapter != null && all.orderAdapter.getData().stream().anyMatch(o -> "9005".equals(o.getOrderId()))));
            for (String billed : new String[]{"9002", "9003", "9004"}) {
                assertFalse(billed, orderRow(all, billed).findViewById(com.pribevel.yunzhiniao.R.id.order_invoice_apply).isShown());
            }
            Screens.tap(orderRow(all, "9005").findViewById(com.pribevel.yunzhiniao.R.id.order_invoice_apply));
            OrderInvoiceActivity invoice = (OrderInvoiceActivity) Screens.start(Screens.nextStarted());
            Screens.tap(invoice.personTypeButton);
            invoice.personNameInput.setText("岳鹿鸣");
            invoice.personEmailInput.setText("yueluming@example.com");
            Screens.tap(invoice.findViewById(com.pribevel.yunzhiniao.R.id.next_step));
            assertTrue(MeSteps.await(invoice::isFinishing));

            // back on Me: 我的发票's 申请中 counts two, the new one among them with its amount and title
            Thread.sleep(1500); // the Me menu's tap guard again, from 全部订单's tap
            MyBillActivity after = applying(me);
            assertTrue(MeSteps.await(() -> after.applyingTab.getText().toString().contains("(2)")));
            BillListFragment list = (BillListFragment) after.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof BillListFragment && ((BillListFragment) f).billStatus == 0).findFirst().get();
            assertTrue(MeSteps.await(() -> list.adapter.getData().size() == 2));
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                rows.add(String.join(" ", Screens.texts(row(list.recyclerView, i))));
            }
            assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.contains("个人") && r.contains("¥129.00") && r.contains("星河书店旗舰店")));
            assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.contains("¥268.00")));
        } finally {
            // the stand-in's store outlives the test
            Server.store().userByPhone("13800138000").jumpGuide = guide;
            Server.store().me.user("10001").bills.removeIf(b -> "9005".equals(b.get("orderId").getAsString()));
            Server.store().shopOrders.order("9005").addProperty("billStatus", 0);
            Server.store().shopOrders.order("9005").addProperty("billTitle", "");
        }
    }

    /** Me → 我的发票 → the shop of brand 201: its invoices. */
    private static MyBillActivity applying(MeFragment me) {
        Screens.tap(menu(me, "我的发票"));
        MyBillBrandActivity page = (MyBillBrandActivity) Screens.start(Screens.nextStarted());
        assertTrue(MeSteps.await(() -> page.adapter.getData().size() == 1));
        Screens.tap(row(page.adapter.getRecyclerView(), 0));
        return (MyBillActivity) Screens.start(Screens.nextStarted());
    }

    /** The menu entry of Me showing the name. */
    private static View menu(MeFragment me, String name) {
        ArrayList<View> found = new ArrayList<>();
        me.recyclerView.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(name, 1, found.size());
        return found.get(0);
    }

    /** The row of the list at the position, laid out at phone size. */
    private static View row(RecyclerView list, int position) {
        DisplayMetrics metrics = list.getResources().getDisplayMetrics();
        list.measure(View.MeasureSpec.makeMeasureSpec(Math.round(360 * metrics.density), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.round(640 * metrics.density), View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The order's row in the list, scrolled to and laid out at phone size. */
    private static View orderRow(OrderListFragment list, String orderId) {
        int at = 0;
        while (!orderId.equals(list.orderAdapter.getData().get(at).getOrderId())) at++;
        list.orderAdapter.getRecyclerView().scrollToPosition(at);
        return row(list.orderAdapter.getRecyclerView(), at);
    }

    @Test
    public void ordersOfAShop() {
        MeSteps.signIn();
        MyBrandOfOrderAndCartActivity page = (MyBrandOfOrderAndCartActivity) Screens.start(
                MeSteps.route("/me/shop_order", "parameter", "18"));
        // the brands of my orders: the seeded orders are all at the stores of brand 201
        assertTrue(MeSteps.await(() -> page.adapter.getData().size() == 1));
        MeSteps.clickChild(page.adapter.getRecyclerView(), 0, 0);
        Intent next = Screens.nextStarted();
        assertEquals("com.garrario.module_shop.activity.order.OrderMineActivity", next == null ? null : next.getComponent().getClassName());
    }
}
