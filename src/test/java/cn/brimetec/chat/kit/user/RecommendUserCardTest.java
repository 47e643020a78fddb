package cn.brimetec.chat.kit.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.conversation.ConversationActivityTest;
import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.brimetec.chat.kit.friend.AddFriendOrGroupActivityTest;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.UserCardMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_sign.SignSteps;
import com.pribevel.yunzhiniao.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.host.Screens;

/** Send a person's card into a chat (a friend's profile, 资料设置, 把他推荐给朋友, pick the chat). */
@RunWith(RobolectricTestRunner.class)
public class RecommendUserCardTest {

    @Test
    public void friendsCardLandsInThePickedChat() {
        // a chat with 李顾问 to send the card into; 王顾问 asks to be friends on his phone and I accept on mine
        ConversationActivityTest.send(ConversationActivityTest.open("20002", 0), "在吗");
        AddFriendOrGroupActivityTest.connectAs("20001");
        ChatManager.Instance().sendFriendRequest("10001", "我是王顾问", null);
        AddFriendOrGroupActivityTest.connectAs("10001");
        ChatManager.Instance().handleFriendRequest("20001", true, null, null);

        MainActivity home = (MainActivity) Screens.start(MeSteps.route("/im/main"));
        home.findViewById(R.id.rb_chat_moment).performClick();
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        assertTrue(MeSteps.await(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 3));
        MeSteps.clickChild(feed, 1, R.id.iv_user_head);
        UserInfoActivity profile = (UserInfoActivity) Screens.start(Screens.nextStarted());
        profile.findViewById(R.id.iv_more).performClick();
        UserMoreActionActivity more = (UserMoreActionActivity) Screens.start(Screens.nextStarted());
        more.findViewById(R.id.recommand_to_friend).performClick();
        ForwardActivity forward = (ForwardActivity) Screens.start(Screens.nextStarted());

        RecyclerView targets = forward.findViewById(R.id.forwardRecyclerView);
        targets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        targets.layout(0, 0, 1080, 1920);
        for (int i = 0; i < targets.getChildCount(); i++) {
            if (Screens.texts(targets.getChildAt(i)).contains("李顾问")) {
                targets.getChildAt(i).performClick();
            }
        }
        ((AlertDialog) SignSteps.dialogWith("发送给：李顾问")).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        List<Message> there = ChatManager.Instance().getMessages(new Conversation(Conversation.ConversationType.Single, "20002", 0), 0, true, 20, null);
        assertEquals(2, there.size());
        UserCardMessageContent card = (UserCardMessageContent) there.get(1).content;
        assertEquals("20001", card.uid);
        assertEquals("王顾问", card.name);
    }
}
