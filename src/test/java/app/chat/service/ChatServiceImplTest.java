package app.chat.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivityTest;
import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.YunShareMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.garrario.module_base.interfaces.service.IChatService;
import com.garrario.module_base.web.AndroidInterface;
import com.garrario.module_live.activity.LiveRecordDetailActivity;
import com.garrario.module_live.activity.LiveRecordDetailActivityTest;
import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_sign.SignSteps;
import com.pribevel.yunzhiniao.main.qrcode.ScanQRCodeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.api.service.ChatServiceProvider;
import app.host.Screens;
import io.rong.imkit.conversation.RongConversationActivity;

/** Contact a store's consultant (shop menu "StoreGuide", member card). */
@RunWith(RobolectricTestRunner.class)
public class ChatServiceImplTest {

    static AppCompatActivity shop() {
        ScanQRCodeActivityTest.signIn();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return activity;
    }

    static Intent chatOpened(AppCompatActivity activity) {
        Intent[] next = new Intent[1];
        ScanQRCodeActivityTest.await(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void storeWithMyExclusiveConsultantOpensTheChat() {
        AppCompatActivity activity = shop();
        IChatService service = ChatServiceProvider.getChatService();
        service.startChat(activity, "", "201", "101", "星河书店旗舰店");
        Intent chat = chatOpened(activity);
        assertNotNull(chat);
        assertEquals(RongConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("20001", chat.getStringExtra(RongConversationActivity.EXTRA_TARGET_ID));
        assertEquals("王顾问", chat.getStringExtra(RongConversationActivity.EXTRA_TITLE));
    }

    @Test
    public void storeWithoutOneOffersItsConsultants() {
        AppCompatActivity activity = shop();
        ChatServiceProvider.getChatService().startChat(activity, "", "201", "102", "星河书店王府井店");
        ScanQRCodeActivityTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.pribevel.yunzhiniao.R.id.shop_name) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(com.pribevel.yunzhiniao.R.id.shop_name));
        androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(io.rong.recognizer.R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(app.host.Screens.texts(dialog.getWindow().getDecorView()).contains("星河书店王府井店"));
    }

    /** 讯聊 in a page's share sheet forwards its link into a chat; the other user reads it there. */
    @Test
    public void xunliaoInAShareSheetForwardsTheLinkToAChat() {
        String friend = ConversationActivityTest.signInBySms("13566660411");
        ConversationActivityTest.send(ConversationActivityTest.start("10001", 0), "有门课推荐给你");
        MeSteps.clickChild(shareSheetOfAPage().findViewById(com.pribevel.yunzhiniao.R.id.rv_share_list), 0, 0); // 讯聊
        ForwardActivity forward = (ForwardActivity) Screens.start(Screens.nextStarted());
        MeSteps.clickChild(forward.findViewById(cn.wildfirechat.chat.R.id.forwardRecyclerView), 0, 0);
        ((AlertDialog) SignSteps.dialogWith("发送给：测试用户")).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ConversationActivity chat = ConversationActivityTest.open(friend, 0);
        assertTrue(Screens.texts(chat.getWindow().getDecorView()).contains("直播运营入门"));
        Message shared = ChatManager.Instance().getConversation(new Conversation(Conversation.ConversationType.Single, friend, 0)).lastMessage;
        assertEquals(friend, shared.sender);
        assertTrue(((YunShareMessageContent) shared.content).shareUrl.contains("resourcesId=c1"));
    }

    /** A course page whose script asks the app to share it (window.android.nativeInterfaceShare): the share sheet it opens. */
    public static Dialog shareSheetOfAPage() {
        LiveRecordDetailActivity page = (LiveRecordDetailActivity) Screens.start(LiveRecordDetailActivityTest.navById("c1"));
        WebView web = webView(page.getWindow().getDecorView());
        // the page's "android" object comes with the course's detail, loaded after the page opens
        assertTrue(MeSteps.await(() -> Shadows.shadowOf(web).getJavascriptInterface("android") != null));
        ((AndroidInterface) Shadows.shadowOf(web).getJavascriptInterface("android"))
                .nativeInterfaceShare("{\"shareTitle\":\"直播运营入门\",\"shareDescribe\":\"回放\",\"shareUrl\":\"http://127.0.0.1/course?id=c1\"}");
        return SignSteps.dialogWith("讯聊");
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView web = webView(((ViewGroup) view).getChildAt(i));
            if (web != null) {
                return web;
            }
        }
        return null;
    }
}
