package cn.brimetec.chat.kit.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivityTest;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_home.activity.enterprise.BrandActivity2;
import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_sign.SignSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.home.HomeSteps;
import app.host.Screens;
import app.org.UserSession;
import server.Server;

/** Edit my profile (my own portrait in a chat opens my profile; its header opens 修改信息). */
@RunWith(RobolectricTestRunner.class)
public class UserInfoModifyActivityTest {

    private static UserInfoModifyActivity open() {
        // a member of an organisation lands on its home screen, which loads my profile
        HomeSteps.guideToOrg("101");
        Screens.start(HomeSteps.signInToLanding());
        AppStatusManager.setAppStatus(2);
        assertTrue(MeSteps.await(() -> UserSession.getInstance().userInfo != null));
        UserInfoActivity me = myProfileInAChat();
        me.findViewById(R.id.ll_top_userinfo).performClick();
        return (UserInfoModifyActivity) Screens.start(Screens.nextStarted());
    }

    /** My profile as my own portrait in a chat opens it. */
    private static UserInfoActivity myProfileInAChat() {
        ConversationActivity chat = ConversationActivityTest.loaded((ConversationActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class)
                .putExtra("conversation", new Conversation(Conversation.ConversationType.Single, "20002", 0))));
        ConversationActivityTest.send(chat, "你好");
        MeSteps.clickChild(chat.findViewById(R.id.msgRecyclerView), 0, R.id.portraitImageView);
        return (UserInfoActivity) Screens.start(Screens.nextStarted());
    }

    private static String nickName() {
        synchronized (Server.store()) {
            return Server.store().usersById.get("10001").profile.get("userNickName").getAsString();
        }
    }

    @Test
    public void newNicknameIsSaved() {
        UserInfoModifyActivity modify = open();
        EditText name = modify.findViewById(R.id.edt_input_name);
        assertEquals("测试用户", name.getText().toString());
        name.setText("小测");
        modify.findViewById(R.id.btn_ok).performClick();
        assertTrue(MeSteps.await(modify::isFinishing));
        assertEquals("小测", nickName());
        // The chat's profile follows the account
        assertEquals("小测", ChatManager.Instance().getUserInfo("10001", false).displayName);
        UserInfoActivity me = myProfileInAChat();
        assertTrue(MeSteps.await(() -> Screens.texts(me.getWindow().getDecorView()).contains("小测")));
    }

    @Test
    public void emptyNicknameIsRefused() {
        UserInfoModifyActivity modify = open();
        String before = nickName();
        ((EditText) modify.findViewById(R.id.edt_input_name)).setText("");
        modify.findViewById(R.id.btn_ok).performClick();
        assertTrue(SignSteps.toastShown("请输入新的昵称"));
        assertFalse(modify.isFinishing());
        assertEquals(before, nickName());
    }

    /** A new user, landed on the brand directory (no HomeActivity), renames themselves; others see the new name. */
    @Test
    public void newUserOnTheBrandDirectoryRenamesThemselves() {
        String me = ConversationActivityTest.signInBySms("13566660431");
        assertEquals(BrandActivity2.class.getName(), ConversationActivityTest.landing.getComponent().getClassName());
        myProfileInAChat().findViewById(R.id.ll_top_userinfo).performClick();
        UserInfoModifyActivity modify = (UserInfoModifyActivity) Screens.start(Screens.nextStarted());
        ((EditText) modify.findViewById(R.id.edt_input_name)).setText("小新");
        modify.findViewById(R.id.btn_ok).performClick();
        assertTrue(MeSteps.await(modify::isFinishing));
        SignSteps.signIn();
        assertEquals("小新", ChatManager.Instance().getUserInfo(me, true).displayName);
    }
}
