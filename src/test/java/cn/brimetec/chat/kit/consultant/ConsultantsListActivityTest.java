package cn.brimetec.chat.kit.consultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivityTest;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_sign.SignSteps;
import com.google.gson.JsonObject;
import com.pribevel.yunzhiniao.main.MainActivity;
import com.pribevel.yunzhiniao.main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;
import server.Server;

/** My consultants (the Me tab's "联系客服" route), then a chat with one of them. */
@RunWith(RobolectricTestRunner.class)
public class ConsultantsListActivityTest {

    @Test
    public void myConsultantsAreListedAndOneOpensTheChat() {
        MainActivityTest.signIn();
        Activity screen = Screens.start(MeSteps.route("/Chat/ConsultantsListActivity", "parameter", "1"));
        assertEquals(ConsultantsListActivity.class, screen.getClass());
        RecyclerView list = screen.findViewById(R.id.recyclerView_consultants_list);
        assertTrue(MeSteps.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        assertTrue(Screens.texts(list).contains("王顾问"));
        MeSteps.clickChild(list, 0, 0);
        Intent chat = Screens.nextStarted();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        Conversation conversation = chat.getParcelableExtra("conversation");
        assertEquals("20001", conversation.target);
        assertEquals(501, conversation.line);
    }

    /** A chat with one of my consultants shows in the chat home's list, on the consultant's line. */
    @Test
    public void chatWithMyConsultantShowsInTheChatHome() {
        MainActivityTest.signIn();
        Activity screen = Screens.start(MeSteps.route("/Chat/ConsultantsListActivity", "parameter", "1"));
        RecyclerView list = screen.findViewById(R.id.recyclerView_consultants_list);
        assertTrue(MeSteps.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        MeSteps.clickChild(list, 0, 0);
        ConversationActivity chat = ConversationActivityTest.loaded((ConversationActivity) Screens.start(Screens.nextStarted()));
        ConversationActivityTest.send(chat, "周六的会员日还有名额吗");
        chat.finish();
        Conversation line = new Conversation(Conversation.ConversationType.Single, "20001", 501);
        assertEquals("周六的会员日还有名额吗", ChatManager.Instance().getConversation(line).lastMessage.digest());
        MainActivity home = (MainActivity) Screens.start(MeSteps.route("/im/main"));
        RecyclerView chats = home.findViewById(R.id.conversationRecyclerView);
        assertTrue(MeSteps.await(() -> chats.getAdapter().getItemCount() == 1));
        MeSteps.clickChild(chats, 0, 0);
        assertTrue(Screens.texts(chats).toString(), Screens.texts(chats).contains("周六的会员日还有名额吗"));
    }

    @Test
    public void consultantWhoLeftIsReplacedWithTheOfferedOne() {
        MainActivityTest.signIn();
        Activity screen = Screens.start(MeSteps.route("/Chat/ConsultantsListActivity", "parameter", "1"));
        RecyclerView list = screen.findViewById(R.id.recyclerView_consultants_list);
        assertTrue(MeSteps.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        // 赵顾问 left 星河书店王府井店: the store offers 陈顾问
        MeSteps.clickChild(list, 1, 0);
        assertTrue(MeSteps.await(() -> SignSteps.shownDialogWith("您在星河书店王府井店的专属顾问已更换为陈顾问，是否继续与新顾问沟通？") != null));
        MeSteps.confirm();
        assertTrue(MeSteps.await(() -> SignSteps.shownDialogWith("您的专属顾问已更换为“陈顾问”") != null));
        int serving = 0;
        synchronized (Server.store()) {
            for (JsonObject relation : Server.store().chat.relations) {
                if ("10001".equals(relation.get("userId").getAsString()) && relation.get("adviserId").getAsLong() == 505) {
                    serving = relation.get("wlRelStatus").getAsInt();
                }
            }
        }
        assertEquals(1, serving);
    }

    @Test
    public void myCustomersAreListed() {
        MainActivity home = MainActivityTest.open();
        home.findViewById(R.id.rb_chat_contact).performClick();
        RecyclerView contacts = home.findViewById(R.id.usersRecyclerView);
        assertTrue(MeSteps.await(() -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() >= 5));
        MeSteps.clickChild(contacts, 2, 0);
        Activity customers = Screens.start(Screens.nextStarted());
        assertEquals(CustomersListActivity.class, customers.getClass());
        RecyclerView list = customers.findViewById(R.id.recyclerView_consultants_list);
        // a customer's row opens the chat on my own consultant line, which the contacts tab's header asked for
        assertTrue(MeSteps.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && UserNManager.getUserNManager().getMyConsultantInfo() != null));
        MeSteps.clickChild(list, 0, 0);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("王顾问"));
    }
}
