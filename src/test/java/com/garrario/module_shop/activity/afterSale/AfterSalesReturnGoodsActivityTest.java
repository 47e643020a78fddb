package com.garrario.module_shop.activity.afterSale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_shop.ShopSteps;
import com.garrario.module_shop.activity.order.OrderDetailsActivity;
import com.garrario.module_shop.activity.order.OrderReturnDetailActivity;
import com.garrario.module_shop.activity.order.OrderReturnRecordListActivity;
import com.garrario.module_shop.entity.order.OrderListBean;
import com.google.gson.JsonObject;
import com.pribevel.yunzhiniao.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import app.host.Screens;
import app.order.ReturnRecordListFragment;
import app.ui.widget.PickedPhotos;
import server.Server;
import server.ShopOrderStore;

import java.util.List;

/** Apply for after-sale on a shipped order's item (reason, photo), see it in the return records, revoke it. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesReturnGoodsActivityTest {

    static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        return root;
    }

    @Test
    public void appliesListsAndRevokesAReturn() throws Exception {
        ShopSteps.signIn();
        ShopOrderStore orders = Server.store().shopOrders;
        OrderListBean bean = new OrderListBean();
        bean.setOrderId("9003");
        OrderDetailsActivity detail = (OrderDetailsActivity) ShopSteps.open(ARouter.getInstance().build("/shop/order_details")
                .withObject("parameter", bean).withObject("mShopParam", ShopSteps.store()));
        ShopSteps.await(() -> detail.detailAdapter.getData().size() > 0);
        View root = layout(detail.getWindow().getDecorView());
        root.findViewById(com.pribevel.yunzhiniao.R.id.btn_return_goods).performClick();
        ShopSteps.await(() -> false);

        AfterSalesReturnGoodsActivity apply = (AfterSalesReturnGoodsActivity) Screens.start(Screens.nextStarted());
        assertTrue(ShopSteps.await(() -> !apply.rejectOptions.isEmpty()));
        // 退货原因 lists the reasons, a finger picks the first; the grid's add cell picks a photo
        Screens.tap(apply.reasonText);
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(cn.rongcloud.im.R.id.bottom_Recycler);
        Screens.tap(reasons.getChildAt(0));
        PickedPhotos.allow();
        Screens.tap(apply.picRecycler.getChildAt(0));
        PickedPhotos.pick("proof.png");
        // The picked photo shows in its cell
        assertTrue(ShopSteps.await(() -> ((ImageView) apply.picRecycler.getChildAt(0)).getDrawable() != null));
        apply.describeEdit.setContentText("尺码不合适");
        Screens.tap(apply.findViewById(com.pribevel.yunzhiniao.R.id.btn_post));
        assertTrue(ShopSteps.await(() -> !orders.returns.isEmpty()));
        JsonObject applied = orders.returns.get(orders.returns.size() - 1);
        assertEquals(apply.rejectOptions.get(0), applied.get("reason").getAsString());
        assertEquals("尺码不合适", applied.get("description").getAsString());
        assertTrue(applied.get("proofPics").getAsString().length() > 0);

        OrderReturnRecordListActivity records = (OrderReturnRecordListActivity) ShopSteps.open(
                ARouter.getInstance().build("/shop/return_record").withObject("parameter", ShopSteps.store()));
        ReturnRecordListFragment list = records.recordFragment;
        assertTrue(ShopSteps.await(() -> list.adapter10 != null && list.adapter10.getData().size() == orders.returns.size()));
        layout(records.getWindow().getDecorView());
        View row = list.adapter10.getRecyclerView().findViewHolderForAdapterPosition(list.adapter10.getData().size() - 1).itemView;
        // the row opens the record's detail, the store's name the store, 撤销申请 revokes it
        Screens.tap(row.findViewById(com.pribevel.yunzhiniao.R.id.tv_state));
        Intent[] opened = new Intent[1]; // a loaded machine's router may take longer than one wait
        assertTrue(ShopSteps.await(() -> (opened[0] = Screens.nextStarted()) != null));
        Intent shown = opened[0];
        assertEquals(OrderReturnDetailActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(applied.get("saleId").getAsString(), shown.getStringExtra("parameter"));
        // The detail of the return sent with one photo shows that photo and no empty boxes
        OrderReturnDetailActivity page = (OrderReturnDetailActivity) Screens.start(shown);
        assertTrue(ShopSteps.await(() -> page.returnDetail != null));
        layout(page.getWindow().getDecorView());
        assertTrue(page.returnImage1.isShown());
        assertFalse(page.returnImage2.isShown() || page.returnImage3.isShown());
        Screens.tap(row.findViewById(com.pribevel.yunzhiniao.R.id.tv_reason));
        assertEquals(HomeActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        Screens.tap(row.findViewById(io.rong.imkit.R.id.btn_cancel));
        ShadowDialog.getLatestDialog().findViewById(com.pribevel.yunzhiniao.R.id.btn_confirm).performClick();
        assertTrue(ShopSteps.await(() -> applied.get("status").getAsInt() == ShopOrderStore.RETURN_REVOKED));
    }

    /** A pending return sent without photos shows no refusal lines and no picture boxes. */
    @Test
    public void aPendingReturnWithoutPhotosShowsNoRefusalAndNoPictures() {
        ShopSteps.signIn();
        ShopOrderStore orders = Server.store().shopOrders;
        JsonObject item = orders.order("9003").getAsJsonArray("orderListItemInfos").get(0).getAsJsonObject();
        JsonObject pending = new JsonObject();
        pending.addProperty("saleId", "77001");
        pending.addProperty("saleNo", "TH77001");
        pending.addProperty("userId", "10001");
        pending.addProperty("orderId", "9003");
        pending.addProperty("orderItemId", item.get("orderItemId").getAsString());
        pending.addProperty("reason", "尺码不合适");
        pending.addProperty("proofPics", "");
        pending.addProperty("status", ShopOrderStore.RETURN_PENDING);
        orders.returns.add(0, pending);

        OrderReturnDetailActivity page = (OrderReturnDetailActivity) ShopSteps.open(
                ARouter.getInstance().build("/shop/return_record_detail").withString("parameter", "77001"));
        assertTrue(ShopSteps.await(() -> page.returnDetail != null));
        layout(page.getWindow().getDecorView());
        List<String> shown = Screens.texts(page.getWindow().getDecorView());
        assertTrue(shown.contains("等待商家处理"));
        // the pending steps show their words, the done ones stay hidden
        assertTrue(shown.contains("退货中"));
        assertFalse(shown.contains("商家已处理"));
        // the refusal group and the picture area are hidden with their words and picture boxes
        assertFalse(page.refuseReasonTitle.isShown());
        assertFalse(page.refuseReasonTime.isShown());
        assertFalse(page.returnImage1.isShown());
    }
}
