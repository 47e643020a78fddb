package cn.brimetec.chat.kit.consultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.Conversation;

import com.garrario.module_me.activity.MeSteps;
import com.pribevel.yunzhiniao.main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;

/** Issue 12 job 2: my consultants (the Me tab's "联系客服" route), then a chat with one of them. */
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
}
