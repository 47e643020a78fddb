package cn.brimetec.chat.kit.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.chat.R;

import com.garrario.module_base.view.widget.MultipleStatusView;
import com.garrario.module_me.activity.MeSteps;
import com.google.gson.JsonObject;
import com.pribevel.yunzhiniao.main.MainActivity;
import com.pribevel.yunzhiniao.main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.host.Screens;
import server.Server;

/** Interaction notifications (the moments tab's unread button); a tap opens the post. */
@RunWith(RobolectricTestRunner.class)
public class MomentMsgActivityTest {

    @Test
    public void commentOnMyPostIsNotified() {
        MainActivity home = MainActivityTest.open();
        home.findViewById(R.id.rb_chat_moment).performClick();
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        assertTrue(MeSteps.await(() -> feed.getAdapter() != null && MomentDetailActivityTest.laidOut(feed).contains("您有1条未读消息")));
        Button unread = feed.findViewById(R.id.btn_unread_count);
        unread.performClick();
        MomentMsgActivity messages = (MomentMsgActivity) Screens.start(Screens.nextStarted());
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        assertTrue(MeSteps.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        List<String> texts = MomentDetailActivityTest.laidOut(list);
        assertTrue(texts.toString(), texts.contains("王顾问") && texts.contains("评论你:天气真好，适合逛街。"));
        Screens.tap(list.getChildAt(0).findViewById(com.garrario.module_me.R.id.swipe_content));
        assertEquals("6001", Screens.nextStarted().getStringExtra("momentId"));
        // at phone size the notice's row is as high as its content
        assertTrue(list.getChildAt(0).getHeight() + " in " + list.getHeight(), list.getChildAt(0).getHeight() < list.getHeight());
    }

    @Test
    public void messageComingAfterAnEmptyListShowsOnRetry() {
        MainActivity home = MainActivityTest.open();
        // no notices yet: the empty page shows; a comment comes in and a tap on that page reloads
        List<JsonObject> stored;
        synchronized (Server.store()) {
            stored = new ArrayList<>(Server.store().chat.messages("10001"));
            Server.store().chat.messages("10001").clear();
        }
        MomentMsgActivity messages = (MomentMsgActivity) Screens.start(new Intent(home, MomentMsgActivity.class));
        MultipleStatusView status = messages.findViewById(com.garrario.module_base.R.id.status_view);
        assertTrue(MeSteps.await(() -> status.getViewStatus() == MultipleStatusView.STATUS_EMPTY));

        synchronized (Server.store()) {
            Server.store().chat.messages("10001").addAll(stored);
        }
        Screens.tap(status.emptyView);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        assertTrue(MeSteps.await(() -> list.getAdapter().getItemCount() == 1));
        assertEquals(MultipleStatusView.STATUS_CONTENT, status.getViewStatus());
        assertTrue(MomentDetailActivityTest.laidOut(list).contains("评论你:天气真好，适合逛街。"));
        synchronized (Server.store()) {
            stored.forEach(m -> m.addProperty("read", false)); // unread again, as seeded, for the other case
        }
    }
}
