package com.garrario.module_shop.activity.afterSale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_shop.ShopSteps;
import com.garrario.module_shop.activity.order.OrderDetailsActivity;
import com.garrario.module_shop.entity.order.OrderListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.host.Screens;
import server.Server;

/** After-sale rules: an item past its after-sale window gets the timeout notice; a return needs a reason. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleRulesTest {

    static OrderDetailsActivity detail(String orderId) {
        OrderListBean bean = new OrderListBean();
        bean.setOrderId(orderId);
        OrderDetailsActivity page = (OrderDetailsActivity) ShopSteps.open(ARouter.getInstance().build("/shop/order_details")
                .withObject("parameter", bean).withObject("mShopParam", ShopSteps.store()));
        ShopSteps.await(() -> page.detailAdapter.getData().size() > 0);
        return page;
    }

    @Test
    public void anItemNotYetShippedGetsTheTimeoutNotice() {
        ShopSteps.signIn();
        View root = AfterSalesReturnGoodsActivityTest.layout(detail("9002").getWindow().getDecorView());
        root.findViewById(com.pribevel.yunzhiniao.R.id.btn_return_goods).performClick();
        ShopSteps.await(() -> false);
        assertNull(Screens.nextStarted());
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已超过售后申请时间"));
    }

    @Test
    public void aReturnWithoutAReasonIsNotSent() {
        ShopSteps.signIn();
        View root = AfterSalesReturnGoodsActivityTest.layout(detail("9003").getWindow().getDecorView());
        root.findViewById(com.pribevel.yunzhiniao.R.id.btn_return_goods).performClick();
        ShopSteps.await(() -> false);
        AfterSalesReturnGoodsActivity apply = (AfterSalesReturnGoodsActivity) Screens.start(Screens.nextStarted());
        apply.findViewById(com.pribevel.yunzhiniao.R.id.btn_post).performClick();
        ShopSteps.await(() -> false);
        assertEquals("请选择退货原因", ShopSteps.lastToast());
        assertTrue(Server.store().shopOrders.returns.isEmpty());
    }
}
