package com.garrario.module_live.activity;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LiveSocketServer;
import server.Server;

/** The chat input's rules: closed discussion and over-long text send nothing; reopening allows it. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatRulesTest {

    static int stored() {
        return Server.store().live.messages("room-live").size();
    }

    static void send(LivingActivity room, String text) {
        room.editComment.setText(text);
        room.editComment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        long until = System.currentTimeMillis() + 700;
        LiveSoonListActivityTest.settle(() -> System.currentTimeMillis() > until);
    }

    @Test
    public void closedDiscussionAndLongTextSendNothing() {
        LivingActivity room = LivingActivityTest.enterRoom();
        int before = stored();

        LiveSocketServer.closeDiscussion("room-live", true);
        LiveSoonListActivityTest.settle(() -> Integer.valueOf(2).equals(room.viewModel.discussStatus.getValue()));
        send(room, "还能说话吗");
        assertEquals(before, stored());
        assertEquals("", room.editComment.getText().toString());

        LiveSocketServer.closeDiscussion("room-live", false);
        LiveSoonListActivityTest.settle(() -> Integer.valueOf(0).equals(room.viewModel.discussStatus.getValue()));
        send(room, new String(new char[201]).replace('\0', 'x'));
        assertEquals(before, stored());

        send(room, "可以了");
        LiveSoonListActivityTest.settle(() -> stored() == before + 1);
        assertEquals(before + 1, stored());
    }
}
