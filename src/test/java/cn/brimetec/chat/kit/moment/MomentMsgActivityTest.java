package cn.brimetec.chat.kit.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.chat.R;

import com.garrario.module_me.activity.MeSteps;
import com.pribevel.yunzhiniao.main.MainActivity;
import com.pribevel.yunzhiniao.main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.host.Screens;

/** Issue 12 job 5: interaction notifications (the moments tab's unread button); a tap opens the post. */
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
}
