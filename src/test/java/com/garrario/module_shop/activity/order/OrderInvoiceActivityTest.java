package com.garrario.module_shop.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_shop.ShopSteps;
import com.garrario.module_shop.entity.order.OrderListBean;
import com.pribevel.yunzhiniao.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import app.host.Screens;
import server.Server;

/** From the detail of a done order without an invoice (the seeded invoices' orders offer none), leave the invoice form by 上一步, then request a personal electronic invoice by 提交; the order keeps its title, shown in its details; the form shows the order's number and amount. */
@RunWith(RobolectricTestRunner.class)
public class OrderInvoiceActivityTest {

    /** The stand-in's store outlives the test: order 9005 is again without an invoice. */
    @After
    public void unbill() {
        Server.store().shopOrders.order("9005").addProperty("billStatus", 0);
        Server.store().shopOrders.order("9005").addProperty("billTitle", "");
        Server.store().me.user("10001").bills.removeIf(b -> "9005".equals(b.get("orderId").getAsString()));
    }

    @Test
    public void personalInvoiceIsStoredOnTheOrder() {
        ShopSteps.signIn();
        OrderListBean bean = new OrderListBean();
        bean.setOrderId("9005");
        OrderDetailsActivity detail = (OrderDetailsActivity) ShopSteps.open(ARouter.getInstance().build("/shop/order_details")
                .withObject("parameter", bean).withObject("mShopParam", ShopSteps.store()));
        assertTrue(ShopSteps.await(() -> detail.detailAdapter.getData().size() > 0));
        // 上一步 leaves the form without a request
        detail.findViewById(R.id.order_invoice_apply).performClick();
        OrderInvoiceActivity back = (OrderInvoiceActivity) Screens.start(Screens.nextStarted());
        Screens.tap(back.findViewById(R.id.previous_step));
        assertTrue(back.isFinishing());

        detail.findViewById(R.id.order_invoice_apply).performClick();
        OrderInvoiceActivity invoice = (OrderInvoiceActivity) Screens.start(Screens.nextStarted());
        // the order's number and amount stand in their own rows
        assertEquals(Collections.singletonList(detail.orderDetail.getOrderNo()), Screens.texts(invoice.orderNumberArea));
        assertEquals(Collections.singletonList("\uffe5" + String.format("%.2f", detail.orderDetail.getPayAmount())), Screens.texts(invoice.invoiceAmountArea));
        // 单位 shows the company's fields alone, 个人 the person's
        Screens.tap(invoice.companyTypeButton);
        assertTrue(invoice.companyNameInput.isShown() && !invoice.personNameInput.isShown());
        Screens.tap(invoice.personTypeButton);
        assertTrue(invoice.personNameInput.isShown() && !invoice.companyNameInput.isShown());
        invoice.personNameInput.setText("张三");
        invoice.personEmailInput.setText("zhangsan@example.com");
        assertTrue(invoice.findViewById(R.id.next_step).isEnabled());
        Screens.tap(invoice.findViewById(R.id.next_step));
        assertTrue(ShopSteps.await(invoice::isFinishing));
        assertEquals("张三", Server.store().shopOrders.order("9005").get("billTitle").getAsString());
        OrderDetailsActivity again = (OrderDetailsActivity) ShopSteps.open(ARouter.getInstance().build("/shop/order_details")
                .withObject("parameter", bean).withObject("mShopParam", ShopSteps.store()));
        assertTrue(ShopSteps.await(() -> again.orderDetail != null));
        assertEquals(Arrays.asList("Invoice", "张三"), Screens.texts(again.billLayout)); // the invoice's title in its row, beside its words
    }

    /** A paid amount with a fraction reaches the invoice form whole. */
    @Test
    public void invoiceFormShowsThePaidFraction() {
        ShopSteps.signIn();
        JsonElement paid = Server.store().shopOrders.order("9005").get("payAmount");
        Server.store().shopOrders.order("9005").addProperty("payAmount", 128.5);
        try {
            OrderListBean bean = new OrderListBean();
            bean.setOrderId("9005");
            OrderDetailsActivity detail = (OrderDetailsActivity) ShopSteps.open(ARouter.getInstance().build("/shop/order_details")
                    .withObject("parameter", bean).withObject("mShopParam", ShopSteps.store()));
            assertTrue(ShopSteps.await(() -> detail.detailAdapter.getData().size() > 0));
            Screens.tap(detail.findViewById(R.id.order_invoice_apply));
            OrderInvoiceActivity invoice = (OrderInvoiceActivity) Screens.start(Screens.nextStarted());
            assertEquals(Collections.singletonList("\uffe5128.50"), Screens.texts(invoice.invoiceAmountArea));
        } finally {
            Server.store().shopOrders.order("9005").add("payAmount", paid);
        }
    }

    /** The order list's invoice form (no screen opens it now): 单位 shows the company's fields alone, 个人 the person's. */
    @Test
    public void listInvoiceFormShowsOneKindsFields() {
        ShopSteps.signIn();
        AppStatusManager.setAppStatus(2); // as the launcher leaves it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListInvoiceActivity.class);
        intent.putExtra("orderId", "9002");
        intent.putExtra("orderNo", "NO9002");
        intent.putExtra("orderPrice", "99");
        OrderListInvoiceActivity form = (OrderListInvoiceActivity) Screens.start(intent);
        Screens.tap(form.findViewById(R.id.order_invoice_company));
        assertTrue(form.findViewById(R.id.order_invoice_company_name).isShown() && !form.findViewById(R.id.order_invoice_person_name).isShown());
        Screens.tap(form.findViewById(R.id.order_invoice_person));
        assertTrue(form.findViewById(R.id.order_invoice_person_name).isShown() && !form.findViewById(R.id.order_invoice_company_name).isShown());
    }

    /** From the done order without an invoice: 电子普通发票 and 增值税专用发票 each show their own named fields alone; a VAT invoice is stored under its title. */
    @Test
    public void eachInvoiceKindShowsItsOwnNamedFields() {
        ShopSteps.signIn();
        OrderListBean bean = new OrderListBean();
        bean.setOrderId("9005");
        OrderDetailsActivity detail = (OrderDetailsActivity) ShopSteps.open(ARouter.getInstance().build("/shop/order_details")
                .withObject("parameter", bean).withObject("mShopParam", ShopSteps.store()));
        assertTrue(ShopSteps.await(() -> detail.detailAdapter.getData().size() > 0));
        Screens.tap(detail.findViewById(R.id.order_invoice_apply));
        OrderInvoiceActivity invoice = (OrderInvoiceActivity) Screens.start(Screens.nextStarted());
        Screens.tap(invoice.invoiceTypeView);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.invoice_type_electronic));
        assertTrue(invoice.personTypeButton.isShown() && invoice.personNameInput.isShown());
        assertFalse(invoice.invoiceTitleInput.isShown() || invoice.invoiceEmailInput.isShown());
        assertEquals("请输入姓名", invoice.personNameInput.getHint().toString());
        Screens.tap(invoice.invoiceTypeView);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.invoice_type_upgrade));
        assertTrue(invoice.invoiceTitleInput.isShown() && invoice.invoiceEmailInput.isShown());
        assertFalse(invoice.personTypeButton.isShown() || invoice.personNameInput.isShown() || invoice.companyNameInput.isShown());
        assertEquals("请输入发票抬头", invoice.invoiceTitleInput.getHint().toString());
        invoice.invoiceTitleInput.setText("星河文化有限公司");
        invoice.invoiceNumberInput.setText("91440300MA5EXAMPLE");
        invoice.invoiceAddressInput.setText("深圳市南山区科技园");
        invoice.invoicePhoneInput.setText("075512345678");
        invoice.invoiceBankInput.setText("招商银行深圳分行");
        invoice.invoiceBankNumberInput.setText("6225880123456789");
        invoice.invoiceEmailInput.setText("finance@");
        TextView emailError = invoice.findViewById(R.id.invoice_email_show);
        assertTrue(emailError.isShown());
        assertEquals("请输入正确的邮箱地址", emailError.getText().toString());
        invoice.invoiceEmailInput.setText("finance@example.com");
        assertFalse(emailError.isShown());
        Screens.tap(invoice.findViewById(R.id.next_step));
        assertTrue(ShopSteps.await(invoice::isFinishing));
        assertEquals("星河文化有限公司", Server.store().shopOrders.order("9005").get("billTitle").getAsString());
    }
}
