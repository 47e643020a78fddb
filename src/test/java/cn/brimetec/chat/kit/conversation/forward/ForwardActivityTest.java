package cn.brimetec.chat.kit.conversation.forward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivityTest;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_sign.SignSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.host.Screens;

/** Forward a message into another chat (long press on it, 转发, pick the chat). */
@RunWith(RobolectricTestRunner.class)
public class ForwardActivityTest {

    private static List<Message> stored(String target) {
        return ChatManager.Instance().getMessages(new Conversation(Conversation.ConversationType.Single, target, 0), 0, true, 20, null);
    }

    /** Long-presses the chat's first message and picks the menu row, as a user does. */
    private static void pickFromMessageMenu(ConversationActivity chat, int row) {
        RecyclerView list = chat.findViewById(R.id.msgRecyclerView);
        MeSteps.clickChild(list, 0, 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contentFrameLayout).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, row, row);
        ShadowLooper.idleMainLooper();
    }

    /** The forward screen for the first message of a chat with from, with a chat with to listed. */
    private static ForwardActivity openForward(String from, String to) {
        ConversationActivityTest.send(ConversationActivityTest.open(to, 0), "在吗");
        ConversationActivity chat = ConversationActivityTest.open(from, 0);
        ConversationActivityTest.send(chat, "这款新品链接发你看看");
        pickFromMessageMenu(chat, 1);
        Intent next = Screens.nextStarted();
        assertEquals(ForwardActivity.class.getName(), next.getComponent().getClassName());
        return (ForwardActivity) Screens.start(next);
    }

    @Test
    public void forwardedTextLandsInThePickedChat() {
        ForwardActivity forward = openForward("20031", "20032");
        RecyclerView targets = forward.findViewById(R.id.forwardRecyclerView);
        targets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        targets.layout(0, 0, 1080, 1920);
        View row = null;
        for (int i = 0; i < targets.getChildCount(); i++) {
            if (Screens.texts(targets.getChildAt(i)).contains("20032")) {
                row = targets.getChildAt(i);
            }
        }
        row.performClick();
        ((AlertDialog) SignSteps.dialogWith("发送给：20032")).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(forward.isFinishing());
        List<Message> there = stored("20032");
        assertEquals(2, there.size());
        assertEquals("这款新品链接发你看看", ((TextMessageContent) there.get(1).content).getContent());
        assertEquals(1, stored("20031").size());
    }

    @Test
    public void searchNarrowsTheChatsByName() {
        ForwardActivity forward = openForward("20041", "20042");
        RecyclerView targets = forward.findViewById(R.id.forwardRecyclerView);
        assertTrue(targets.getAdapter().getItemCount() >= 2);
        forward.editText.setText("20042");
        assertEquals(1, targets.getAdapter().getItemCount());
        forward.editText.setText("无此人");
        assertEquals(0, targets.getAdapter().getItemCount());
    }
}
