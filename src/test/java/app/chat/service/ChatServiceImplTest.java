package app.chat.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.garrario.module_base.interfaces.service.IChatService;
import com.pribevel.yunzhiniao.main.qrcode.ScanQRCodeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.api.service.ChatServiceProvider;
import io.rong.imkit.conversation.RongConversationActivity;

/** Job 18: contact a store's consultant (shop menu "StoreGuide", member card). */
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
        service.startChat(activity, "", "201", "101", "测试品牌旗舰店");
        Intent chat = chatOpened(activity);
        assertNotNull(chat);
        assertEquals(RongConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("20001", chat.getStringExtra(RongConversationActivity.EXTRA_TARGET_ID));
        assertEquals("王顾问", chat.getStringExtra(RongConversationActivity.EXTRA_TITLE));
    }

    @Test
    public void storeWithoutOneOffersItsConsultants() {
        AppCompatActivity activity = shop();
        ChatServiceProvider.getChatService().startChat(activity, "", "201", "102", "测试品牌二店");
        ScanQRCodeActivityTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.pribevel.yunzhiniao.R.id.shop_name) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(com.pribevel.yunzhiniao.R.id.shop_name));
        androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(io.rong.recognizer.R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(app.host.Screens.texts(dialog.getWindow().getDecorView()).contains("测试品牌二店"));
    }
}
