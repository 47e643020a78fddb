package cn.brimetec.chat.kit.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivityTest;
import cn.brimetec.chat.kit.conversation.ConversationInfoActivity;
import cn.brimetec.chat.kit.widget.SearchView;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.garrario.module_me.activity.MeSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;

import app.host.Screens;

/** Search a chat's history, from the chat's settings (toolbar menu, then 查找聊天记录). */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /** Writes the texts in the chat with target, then opens its search as the settings screen does. */
    private static SearchActivity openSearch(String target, String... texts) {
        ConversationActivity chat = ConversationActivityTest.open(target, 0);
        for (String text : texts) {
            ConversationActivityTest.send(chat, text);
        }
        return openSearch(chat);
    }

    private static SearchActivity openSearch(ConversationActivity chat) {
        Shadows.shadowOf(chat).clickMenuItem(R.id.menu_conversation_info);
        Intent info = Screens.nextStarted();
        assertEquals(ConversationInfoActivity.class.getName(), info.getComponent().getClassName());
        Screens.start(info).findViewById(R.id.searchMessageOptionItemView).performClick();
        Intent search = Screens.nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        return (SearchActivity) Screens.start(search);
    }

    private static void type(SearchActivity search, String keyword) {
        ((SearchView) search.findViewById(R.id.search_view)).getEditText().setText(keyword);
    }

    @Test
    public void keywordListsTheMatchingMessagesAndOpensOne() {
        SearchActivity search = openSearch("20011", "周六到店取货", "好的", "到店前打电话");
        type(search, "到店");
        RecyclerView list = search.findViewById(R.id.recyclerView);
        assertTrue(MeSteps.await(() -> list.getAdapter().getItemCount() == 2));
        MeSteps.clickChild(list, 0, 0);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("到店前打电话"));
        assertTrue(Screens.texts(list).contains("周六到店取货"));
        assertEquals(View.GONE, search.findViewById(R.id.descLinearLayout).getVisibility());
        Intent opened = Screens.nextStarted();
        assertEquals(ConversationActivity.class.getName(), opened.getComponent().getClassName());
        long newest = ChatManager.Instance().searchMessage(new Conversation(Conversation.ConversationType.Single, "20011", 0), "到店前").get(0).messageId;
        assertEquals(newest, opened.getLongExtra("toFocusMessageId", -1));
    }

    @Test
    public void noMatchSaysSoAndClearingShowsTheWaysToSearch() {
        SearchActivity search = openSearch("20012", "明天见");
        type(search, "发票");
        assertTrue(MeSteps.await(() -> search.findViewById(R.id.emptyLinearLayout).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, search.findViewById(R.id.recyclerView).getVisibility());
        type(search, " ");
        assertEquals(View.VISIBLE, search.findViewById(R.id.descLinearLayout).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.emptyLinearLayout).getVisibility());
        // a one-to-one chat has no members to pick from
        assertEquals(View.GONE, search.findViewById(R.id.tv_history_person).getVisibility());
    }

    @Test
    public void filesEntryListsTheFilesOfTheChat() throws Exception {
        ConversationActivity chat = ConversationActivityTest.open("20013", 0);
        ConversationActivityTest.send(chat, "合同发你");
        ConversationActivityTest.sendFile(chat, "合同.docx");
        openSearch(chat).findViewById(R.id.tv_file_history).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(SearchFileActivity.class.getName(), next.getComponent().getClassName());
        SearchFileActivity files = (SearchFileActivity) Screens.start(next);
        RecyclerView list = files.findViewById(R.id.recycle_pic_result);
        // a header for this week, then the one file (the text is left out)
        assertTrue(MeSteps.await(() -> list.getAdapter().getItemCount() == 2));
        MeSteps.clickChild(list, 0, 0);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).containsAll(Arrays.asList("本周", "合同.docx")));
    }

    /** The files entry of a chat without files shows the empty state, not a blank group. */
    @Test
    public void filesEntryOfAChatWithoutFilesSaysSo() {
        ConversationActivity chat = ConversationActivityTest.open("20014", 0);
        ConversationActivityTest.send(chat, "明天见");
        openSearch(chat).findViewById(R.id.tv_file_history).performClick();
        SearchFileActivity files = (SearchFileActivity) Screens.start(Screens.nextStarted());
        assertTrue(MeSteps.await(() -> Screens.texts(files.findViewById(R.id.state_layout)).contains("暂无数据")));
        assertEquals(0, ((RecyclerView) files.findViewById(R.id.recycle_pic_result)).getAdapter().getItemCount());
    }
}
