package com.garrario.module_me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import app.host.Screens;
import app.org.UserSession;
import com.garrario.module_base.view.widget.MultipleStatusView;
import com.garrario.module_me.entity.MessageBean;
import com.garrario.module_publish.PublishFlow;
import com.garrario.module_sign.SignSteps;
import com.garrario.module_shop.activity.order.OrderTrackingActivity;
import server.Server;

/** Read the privacy policy; read, mark read and delete system messages (the shipping one's link shows its order). */
@RunWith(RobolectricTestRunner.class)
public class SysMessageActivityTest {

    @Test
    public void privacyPolicyShowsTheServersText() {
        MeSteps.signIn();
        ProtocolInfoActivity page = (ProtocolInfoActivity) Screens.start(MeSteps.route("/me/ProtocolInfo", "parameter", "privacy"));
        assertTrue(MeSteps.await(() -> Shadows.shadowOf(page.richTextHelper.getWebCreator().getWebView())
                .getLastLoadDataWithBaseURL() != null));
        String html = Shadows.shadowOf(page.richTextHelper.getWebCreator().getWebView()).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("我们只收集提供服务所需的信息。"));
    }

    @Test
    public void messagesListReadAllAndDeleteOne() {
        MeSteps.signIn();
        SysMessageActivity page = (SysMessageActivity) Screens.start(MeSteps.route("/me/systemMessage"));
        assertTrue(MeSteps.await(() -> messages(page.adapter.getData()) == 3));

        // The shipping message's link shows its order's track
        int shipped = 0;
        while (!(page.adapter.getData().get(shipped) instanceof MessageBean)
                || !"m2".equals(((MessageBean) page.adapter.getData().get(shipped)).getId())) shipped++;
        Screens.tap(PublishFlow.inRow(page.adapter.getRecyclerView(), shipped, com.pribevel.yunzhiniao.R.id.tv_check_order_detail));
        OrderTrackingActivity track = (OrderTrackingActivity) Screens.start(Screens.nextStarted());
        assertTrue(MeSteps.await(() -> track.trackingNumberText.getText().toString().contains("SF9003")));

        page.findViewById(com.pribevel.yunzhiniao.R.id.tv_set_read).performClick();
        List<com.google.gson.JsonObject> stored = Server.store().me.user("10001").messages;
        assertTrue(MeSteps.await(() -> stored.stream().allMatch(m -> m.get("read").getAsBoolean())));

        int row = firstMessageRow(page.adapter.getData());
        MeSteps.clickChild(page.adapter.getRecyclerView(), row, com.pribevel.yunzhiniao.R.id.tv_right_delete);
        assertTrue(MeSteps.await(() -> stored.size() == 2));
        assertTrue(MeSteps.await(() -> messages(page.adapter.getData()) == 2));
    }

    @Test
    public void clearingEmptiesTheStoreAndTheScreen() {
        MeSteps.signIn();
        List<com.google.gson.JsonObject> stored = Server.store().me.user("10001").messages;
        com.google.gson.JsonObject mine = new com.google.gson.JsonObject();
        mine.addProperty("id", "m-clear-1");
        mine.addProperty("title", "积分到账");
        mine.addProperty("content", "您的 120 积分已到账");
        mine.addProperty("createTime", "2024-06-03 18:20:00");
        mine.addProperty("msgType", "2");
        mine.addProperty("read", false);
        stored.add(mine);
        int count = stored.size();
        SysMessageActivity page = (SysMessageActivity) Screens.start(MeSteps.route("/me/systemMessage"));
        assertTrue(MeSteps.await(() -> messages(page.adapter.getData()) == count));

        page.findViewById(com.pribevel.yunzhiniao.R.id.tv_clear).performClick();
        MeSteps.confirm();
        assertTrue(MeSteps.await(stored::isEmpty));
        MultipleStatusView status = page.getStatusView();
        assertTrue("status " + status.getViewStatus() + ", rows " + page.adapter.getData().size(),
                MeSteps.await(() -> messages(page.adapter.getData()) == 0));
        assertTrue(status.getViewStatus() != MultipleStatusView.STATUS_NO_NETWORK);
    }

    @Test
    public void anExpiredTokenIsRenewedAndTheListStillLoads() {
        MeSteps.signIn();
        String token = UserSession.getInstance().getToken();
        Server.expireToken(token);
        SysMessageActivity page = (SysMessageActivity) Screens.start(MeSteps.route("/me/systemMessage"));
        assertTrue(MeSteps.await(() -> messages(page.adapter.getData()) == 3));
        assertTrue(!token.equals(UserSession.getInstance().getToken()));
    }

    /** The newest message is about an order that was deleted (status 5): its link says so and opens nothing. */
    @Test
    public void aDeletedOrdersLinkSaysItIsDeleted() {
        MeSteps.signIn();
        List<com.google.gson.JsonObject> stored = Server.store().me.user("10001").messages;
        com.google.gson.JsonObject gone = new com.google.gson.JsonObject();
        gone.addProperty("id", "m-gone");
        gone.addProperty("title", "订单关闭");
        gone.addProperty("content", "您的订单已关闭");
        gone.addProperty("createTime", "2024-06-03 18:20:00");
        gone.addProperty("msgType", "3");
        gone.addProperty("read", false);
        gone.addProperty("privateDomain", "[{\"proj_type\":\"10\",\"proj_host\":\"" + Server.baseUrl() + "/org/101\"},"
                + "{\"proj_type\":\"50\",\"proj_host\":\"" + Server.baseUrl() + "\"}]");
        gone.addProperty("extObj", "{\"productPic\":\"\",\"productName\":\"衬衫\",\"orderId\":\"9009\",\"dispatcherType\":0,\"orderStatus\":5}");
        stored.add(gone);
        try {
            int count = stored.size();
            SysMessageActivity page = (SysMessageActivity) Screens.start(MeSteps.route("/me/systemMessage"));
            assertTrue(MeSteps.await(() -> messages(page.adapter.getData()) == count));
            Screens.tap(PublishFlow.inRow(page.adapter.getRecyclerView(), firstMessageRow(page.adapter.getData()),
                    com.pribevel.yunzhiniao.R.id.tv_check_order_detail));
            assertTrue(SignSteps.toastShown("该订单已删除"));
            assertNull(Screens.nextStarted());
        } finally {
            stored.remove(gone);
        }
    }

    private static long messages(List<?> rows) {
        return rows.stream().filter(r -> r instanceof MessageBean).count();
    }

    private static int firstMessageRow(List<?> rows) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof MessageBean) {
                return i;
            }
        }
        return -1;
    }
}
