package cn.brimetec.chat.kit.conversation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.brimetec.chat.kit.moment.ReportPersonActivity;
import cn.wildfirechat.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.host.Screens;

/** Report the other user from a chat's settings (toolbar menu, then 举报). */
@RunWith(RobolectricTestRunner.class)
public class ConversationInfoActivityTest {

    @Test
    public void reportOpensThePersonReportForTheOtherUser() {
        ConversationActivity chat = ConversationActivityTest.open("20061", 0);
        Shadows.shadowOf(chat).clickMenuItem(R.id.menu_conversation_info);
        Screens.start(Screens.nextStarted()).findViewById(R.id.otvReport).performClick();
        Intent report = Screens.nextStarted();
        assertEquals(ReportPersonActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("20061", report.getStringExtra("userId"));
        // the report screen sends this as the report's channel (30: a person, as a profile's report does)
        assertEquals("30", report.getStringExtra(ReportPersonActivity.KEY_CHANNEL_FROM));
    }
}
