package com.pribevel.yunzhiniao.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivityTest;

import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_me.activity.MeSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.host.Screens;

/** The conversation list of the chat home (/im/main, the shop's message button). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Signs in, plus the status the launcher sets (it lets module_base's BaseActivity build). */
    public static void signIn() {
        MeSteps.signIn();
        AppStatusManager.setAppStatus(2);
    }

    /** The chat home as the app's "/im/main" route opens it. */
    public static MainActivity open() {
        signIn();
        return (MainActivity) Screens.start(MeSteps.route("/im/main"));
    }

    @Test
    public void chatWrittenInShowsInTheList() {
        ConversationActivity chat = ConversationActivityTest.open("20003", 0);
        ConversationActivityTest.send(chat, "明天下午到店");
        chat.finish();
        MainActivity home = open();
        RecyclerView list = home.findViewById(cn.wildfirechat.chat.R.id.conversationRecyclerView);
        assertTrue(MeSteps.await(() -> list.getAdapter().getItemCount() == 1));
        MeSteps.clickChild(list, 0, 0);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("明天下午到店"));
        assertEquals(View.GONE, home.findViewById(cn.wildfirechat.chat.R.id.emptyTextView).getVisibility());
        assertEquals(ConversationActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutChatsTheListSaysSo() {
        MainActivity home = open();
        RecyclerView list = home.findViewById(cn.wildfirechat.chat.R.id.conversationRecyclerView);
        MeSteps.await(() -> false);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(cn.wildfirechat.chat.R.id.emptyTextView).getVisibility());
    }
}
