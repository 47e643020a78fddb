package com.pribevel.yunzhiniao.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivityTest;

import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_me.activity.MeSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

    /** A chat with my consultant (on the consultant's line) leaves the list when its row's long-press menu deletes it. */
    @Test
    public void chatWithMyConsultantDeletedFromItsMenuLeavesTheList() {
        signIn();
        RecyclerView consultants = Screens.start(MeSteps.route("/Chat/ConsultantsListActivity", "parameter", "1"))
                .findViewById(cn.wildfirechat.chat.R.id.recyclerView_consultants_list);
        assertTrue(MeSteps.await(() -> consultants.getAdapter() != null && consultants.getAdapter().getItemCount() == 2)); // their lines join the chat list
        ConversationActivity chat = ConversationActivityTest.start("20001", 501);
        ConversationActivityTest.send(chat, "周六的会员日还有名额吗");
        chat.finish();
        MainActivity home = (MainActivity) Screens.start(MeSteps.route("/im/main"));
        RecyclerView list = home.findViewById(cn.wildfirechat.chat.R.id.conversationRecyclerView);
        assertTrue(MeSteps.await(() -> list.getAdapter().getItemCount() > 0));
        MeSteps.clickChild(list, 0, 0); // lays the list out
        View row = list.findViewHolderForAdapterPosition(0).itemView; // the newest chat comes first
        assertTrue(Screens.texts(row).toString(), Screens.texts(row).contains("周六的会员日还有名额吗"));
        int rows = list.getAdapter().getItemCount();
        row.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0); // 删除会话
        assertTrue(MeSteps.await(() -> list.getAdapter().getItemCount() == rows - 1));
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
