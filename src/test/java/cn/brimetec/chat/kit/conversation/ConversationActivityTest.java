package cn.brimetec.chat.kit.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.garrario.module_me.activity.MeSteps;
import com.pribevel.yunzhiniao.main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.host.Screens;

/** Issue 12 job 1: one-to-one text chat (the chat a consultant's row opens), through the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    /** Opens the chat with the user on the line, as the consultant list and the chat list do. */
    public static ConversationActivity open(String target, int line) {
        MainActivityTest.signIn();
        Conversation conversation = new Conversation(Conversation.ConversationType.Single, target, line);
        return (ConversationActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class)
                .putExtra("conversation", conversation));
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

    @Test
    public void blankTextIsNotSent() {
        ConversationActivity chat = open("20002", 502);
        send(chat, "   ");
        assertEquals(0, stored("20002", 502).size());
        assertEquals("   ", ((EditText) chat.findViewById(R.id.editText)).getText().toString());
    }
}
