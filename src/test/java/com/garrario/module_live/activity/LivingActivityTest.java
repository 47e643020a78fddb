package com.garrario.module_live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_live.entity.LiveUIMessage;
import com.garrario.module_sign.activity.PassLoginActivity;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;

import app.api.UserApi;
import app.host.Screens;
import app.http.HttpManager;
import app.org.UserSession;
import app.socket.SocketHolder;
import server.LiveSocketServer;
import server.Server;

/** Jobs: watch a live room (count, chat over the room's socket) and send a chat message. */
@RunWith(RobolectricTestRunner.class)
public class LivingActivityTest {

    static void signIn() {
        Screens.awaitHttp();
        if (!UserSession.getInstance().userId.isEmpty()) {
            return;
        }
        PassLoginActivity login = (PassLoginActivity) Screens.start(
                new Intent(RuntimeEnvironment.getApplication(), PassLoginActivity.class));
        ((EditText) login.findViewById(com.pribevel.yunzhiniao.R.id.tv_phone)).setText("13800138000");
        login.passwordEdit.setText("abc123456");
        login.agreeCheckBox.setChecked(true);
        login.loginButton.performClick();
        LiveSoonListActivityTest.settle(() -> !UserSession.getInstance().userId.isEmpty());
        while (Screens.nextStarted() != null) {
            // drop the screens the login opened
        }
        // the home screen (/main/merge, not in the build yet) loads the user's profile (nick
        // name, head picture) into the session; the same request is made here
        UserSession session = UserSession.getInstance();
        session.setUserInfo(HttpManager.retrofit.create(UserApi.class)
                .getUserDetail(session.userId, session.token).blockingFirst().getData());
    }

    /** Enters the room the way the app does: from the live's detail, tapping "enter". */
    static LivingActivity enterRoom() {
        signIn();
        ARouter.getInstance().build("/live/soon_detail").withString("parameter", "room-live")
                .withString("host", System.getProperty("app.baseUrl")).withString("orgId", "101").navigation();
        LiveSoonDetailActivity detail = (LiveSoonDetailActivity) Screens.start(Screens.nextStarted());
        LiveSoonListActivityTest.settle(() -> detail.liveItem != null);
        detail.onClick(null);
        LivingActivity room = (LivingActivity) Screens.start(Screens.nextStarted());
        LiveSoonListActivityTest.settle(() -> SocketHolder.SingletonHolder.instance.manager.isConnected()
                && LiveSocketServer.online("room-live") > 0);
        return room;
    }

    static String last(LivingActivity room) {
        List<LiveUIMessage> list = room.viewModel.messages;
        LiveUIMessage last = list.get(list.size() - 1);
        return last.getMsg() == null ? null : last.getMsg().text;
    }

    @Test
    public void roomShowsCountAndOthersChat() {
        LivingActivity room = enterRoom();
        LiveSoonListActivityTest.settle(() -> room.personNumText.getText().length() > 0);
        // 100 default viewers plus this app on the room's socket
        assertEquals("101", room.personNumText.getText().toString());

        JsonObject notice = new JsonObject();
        notice.addProperty("type", 1);
        notice.addProperty("roomId", "room-live");
        notice.addProperty("senderId", "10002");
        notice.addProperty("userId", "10002");
        notice.addProperty("nickName", "Bob");
        notice.addProperty("content", "{\"text\":\"hello room\"}");
        LiveSocketServer.send("room-live", notice);
        LiveSoonListActivityTest.settle(() -> "hello room".equals(last(room)));
        assertEquals("hello room", last(room));
        assertEquals(room.viewModel.messages.size(), room.messageAdapter.getItemCount());
    }

    @Test
    public void sentMessageReachesTheRoom() {
        LivingActivity room = enterRoom();
        int before = Server.store().live.messages("room-live").size();
        room.editComment.setText("我的提问");
        room.editComment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        LiveSoonListActivityTest.settle(() -> "我的提问".equals(last(room)));
        assertEquals("我的提问", last(room));
        assertEquals("", room.editComment.getText().toString());
        List<JsonObject> stored = Server.store().live.messages("room-live");
        assertEquals(before + 1, stored.size());
        assertEquals(UserSession.getInstance().userId, stored.get(stored.size() - 1).get("senderId").getAsString());
        assertTrue(stored.get(stored.size() - 1).get("content").getAsString().contains("我的提问"));
    }

    @Test
    public void fullscreenFromTheButtonStaysWhenThePhoneIsHeldUpright() {
        LivingActivity room = enterRoom();
        LiveSoonListActivityTest.settle(() -> GSYVideoManager.instance().isPlaying());
        // the player set to follow the sensor
        room.player.setLockOrientation(false);

        room.player.getFullscreenButton().performClick();
        assertTrue(GSYVideoManager.isFullState(room));
        room.player.orientationSensor.listener.onRotation(90);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(GSYVideoManager.isFullState(room));
    }
}
