package cn.brimetec.chat.kit.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.search.FileDetailActivity;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.ProductShareContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.YunShareMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.model.ConversationInfo;

import com.garrario.module_base.entity.ShopProductShareBean;
import com.garrario.module_base.web.YunWebViewActivity;
import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_sign.SignSteps;
import com.garrario.module_sign.activity.VerifyCodeLoginActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pribevel.yunzhiniao.main.MainActivity;
import com.pribevel.yunzhiniao.main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.host.Screens;
import app.org.UserSession;
import server.Server;

/** One-to-one text chat (the chat a consultant's row opens), through the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    /** Opens the chat with the user on the line, as the consultant list and the chat list do. */
    public static ConversationActivity open(String target, int line) {
        MainActivityTest.signIn();
        return start(target, line);
    }

    /** The chat with the user on the line, as the chat list opens it, its stored messages shown. */
    public static ConversationActivity start(String target, int line) {
        return loaded((ConversationActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class)
                .putExtra("conversation", new Conversation(Conversation.ConversationType.Single, target, line))));
    }

    /** The landing the last SMS sign-in asked for. */
    public static Intent landing;

    /**
     * Signs in with an SMS code on the login screen, as a new phone's owner does (the first login
     * registers the account); returns the account's user id.
     */
    public static String signInBySms(String phone) {
        Screens.awaitHttp();
        UserSession.getInstance().clear();
        VerifyCodeLoginActivity login = (VerifyCodeLoginActivity) Screens.start(SignSteps.route("/sign/Login"));
        login.phoneEditText.setText(phone);
        login.onClick(login.countdownButton);
        assertTrue(MeSteps.await(() -> Server.smsCode(phone) != null));
        login.verifyCodeEditText.setText(Server.smsCode(phone));
        login.agreeCheckBox.setChecked(true);
        login.onClick(login.loginButton);
        assertTrue("signed in", MeSteps.await(() -> !UserSession.getInstance().getUserId().isEmpty() && login.isFinishing()));
        for (Intent next = Screens.nextStarted(); next != null; next = Screens.nextStarted()) {
            landing = next; // the landing is not followed here
        }
        AppStatusManager.setAppStatus(2);
        return UserSession.getInstance().getUserId();
    }

    /**
     * Waits for the chat's stored messages, which it reads on the IM client's work thread: shown
     * after a row added before them (a sent message, a product), they would replace that row.
     */
    public static ConversationActivity loaded(ConversationActivity chat) {
        AtomicBoolean read = new AtomicBoolean();
        ChatManager.Instance().getWorkHandler().post(() -> read.set(true));
        assertTrue(MeSteps.await(read::get));
        ShadowLooper.idleMainLooper(); // the messages the read posted
        return chat;
    }

    /** Types the text in the chat's input and taps send. */
    public static void send(ConversationActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.editText)).setText(text);
        chat.findViewById(R.id.sendButton).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<Message> stored(String target, int line) {
        return ChatManager.Instance().getMessages(new Conversation(Conversation.ConversationType.Single, target, line), 0, true, 20, null);
    }

    @Test
    public void sentTextShowsInTheChatAndIsStored() {
        ConversationActivity chat = open("20001", 501);
        send(chat, "你好，请问这款有货吗");
        assertTrue(MeSteps.await(() -> Screens.texts(chat.getWindow().getDecorView()).contains("你好，请问这款有货吗")));
        List<Message> messages = stored("20001", 501);
        assertEquals(1, messages.size());
        assertEquals("你好，请问这款有货吗", ((TextMessageContent) messages.get(0).content).getContent());
        assertEquals(ChatManager.Instance().getUserId(), messages.get(0).sender);
    }

    /** What I send to a user shows in their chat with me, unread until they read it. */
    @Test
    public void sentTextReachesTheOtherUserUnreadUntilRead() {
        String friend = signInBySms("13566660201");
        ConversationActivity chat = open(friend, 0);
        send(chat, "明早九点门店见");
        chat.finish();
        assertEquals(friend, signInBySms("13566660201"));
        MainActivity home = (MainActivity) Screens.start(MeSteps.route("/im/main"));
        RecyclerView list = home.findViewById(R.id.conversationRecyclerView);
        assertTrue(MeSteps.await(() -> list.getAdapter().getItemCount() == 1));
        MeSteps.clickChild(list, 0, 0);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).containsAll(Arrays.asList("测试用户", "明早九点门店见", "1")));
        Conversation withMe = new Conversation(Conversation.ConversationType.Single, "10001", 0);
        ConversationInfo info = ChatManager.Instance().getConversation(withMe);
        assertEquals("10001", info.lastMessage.sender);
        assertEquals(1, info.unreadCount.unread);
        ConversationActivity read = loaded((ConversationActivity) Screens.start(Screens.nextStarted()));
        assertTrue(MeSteps.await(() -> Screens.texts(read.getWindow().getDecorView()).contains("明早九点门店见")));
        assertEquals(0, ChatManager.Instance().getConversation(withMe).unreadCount.unread);
    }

    /** Signed in as another account, the chat client is that account's. */
    @Test
    public void anotherAccountSignedInChatsAsItself() {
        ConversationActivity mine = open("20004", 0);
        send(mine, "我是测试用户");
        mine.finish();
        String other = signInBySms("13566660302");
        ConversationActivity theirs = start("20004", 0);
        assertFalse(Screens.texts(theirs.getWindow().getDecorView()).contains("我是测试用户"));
        send(theirs, "我是新用户");
        List<Message> messages = stored("20004", 0);
        assertEquals(1, messages.size());
        assertEquals(other, messages.get(0).sender);
    }

    @Test
    public void blankTextIsNotSent() {
        ConversationActivity chat = open("20002", 502);
        send(chat, "   ");
        assertEquals(0, stored("20002", 502).size());
        assertEquals("   ", ((EditText) chat.findViewById(R.id.editText)).getText().toString());
    }

    /** Picks a file of that name through the chat's "+" panel (文件) and the system's file chooser. */
    public static void sendFile(ConversationActivity chat, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[2048]);
        Screens.tap(chat.findViewById(R.id.extImageView));
        ViewGroup entries = chat.findViewById(R.id.extEntriesLayout);
        for (int i = 0; i < entries.getChildCount(); i++) {
            View words = entries.getChildAt(i).findViewById(R.id.extTitleTextView);
            if ("文件".contentEquals(((TextView) words).getText())) {
                Screens.tap(words); // by finger: every entry shows, 文件 beside 相册
            }
        }
        Intent pick = Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Shadows.shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void fileChosenFromThePlusPanelIsSentAsAFile() throws Exception {
        ConversationActivity chat = open("20005", 0);
        sendFile(chat, "报价单.pdf");
        List<Message> messages = stored("20005", 0);
        assertEquals(1, messages.size());
        assertEquals("报价单.pdf", ((FileMessageContent) messages.get(0).content).getName());
        assertTrue(MeSteps.await(() -> Screens.texts(chat.getWindow().getDecorView()).contains("报价单.pdf")));
    }

    @Test
    public void productFromTheShopIsAskedAboutAsACard() {
        ConversationActivity chat = open("20006", 0);
        // the product page posts its product once it has opened the chat
        LiveEventBus.get("event_key_product").post(new ShopProductShareBean("p88", "199", null, "羊绒围巾", "s1").setOrgId("o1"));
        RecyclerView list = chat.findViewById(R.id.msgRecyclerView);
        assertTrue(MeSteps.await(() -> list.getAdapter().getItemCount() == 1));
        assertEquals(0, stored("20006", 0).size());
        MeSteps.clickChild(list, 0, R.id.btn_ask);
        ShadowLooper.idleMainLooper();
        List<Message> messages = stored("20006", 0);
        assertEquals(1, messages.size());
        ProductShareContent card = (ProductShareContent) messages.get(0).content;
        assertEquals("p88", card.productId);
        assertEquals("s1", card.storeId);
        MeSteps.clickChild(list, 0, 0);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).containsAll(Arrays.asList("羊绒围巾", "￥199")));
    }

    /** The view of that id in the chat's only message row, the chat laid out at phone size. */
    private static View inTheMessage(ConversationActivity chat, int id) {
        RecyclerView list = chat.findViewById(R.id.msgRecyclerView);
        assertTrue(MeSteps.await(() -> list.getAdapter().getItemCount() == 1));
        View root = chat.getWindow().getDecorView();
        int width = Math.round(360 * root.getResources().getDisplayMetrics().density);
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(width * 16 / 9, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    /** A file message opens the file's page on a tap on its name. */
    @Test
    public void fileMessageOpensOnATapOnItsName() throws Exception {
        ConversationActivity chat = open("20007", 0);
        sendFile(chat, "合同.pdf");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the file chooser
        Screens.tap(inTheMessage(chat, R.id.fileNameTextView));
        Intent next = Screens.nextStarted();
        assertEquals(FileDetailActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /** A shared link in the chat opens on a tap on its words. */
    @Test
    public void sharedLinkOpensOnATapOnItsWords() {
        MainActivityTest.signIn();
        Message shared = new Message();
        shared.conversation = new Conversation(Conversation.ConversationType.Single, "20008", 0);
        shared.content = new YunShareMessageContent("直播运营入门", "回放", "", "http://127.0.0.1/course?id=c1");
        ChatManager.Instance().sendMessage(shared, null);
        ConversationActivity chat = start("20008", 0);
        Screens.tap(inTheMessage(chat, R.id.tv_share_text));
        Intent next = Screens.nextStarted();
        assertEquals(YunWebViewActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/course?id=c1", next.getStringExtra("url"));
    }
}
