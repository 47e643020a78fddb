package cn.brimetec.chat.kit.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.friend.AddFriendOrGroupActivityTest;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.remote.ChatManager;

import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_sign.SignSteps;
import com.kyleduo.switchbutton.SwitchButton;
import com.pribevel.yunzhiniao.main.MainActivity;
import com.pribevel.yunzhiniao.main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.host.Screens;
import server.Server;

/** A person's profile (a moment author's, a friend's) and its settings: block, delete, moment permission. */
@RunWith(RobolectricTestRunner.class)
public class UserMoreActionActivityTest {

    /** 张顾问 asks to be friends on his phone and I accept on mine; then my contacts tab, and his profile from it. */
    private static UserInfoActivity friendsProfile() {
        MainActivityTest.signIn();
        AddFriendOrGroupActivityTest.connectAs("20003");
        ChatManager.Instance().sendFriendRequest("10001", "我是张顾问", null);
        AddFriendOrGroupActivityTest.connectAs("10001");
        ChatManager.Instance().handleFriendRequest("20003", true, null, null);
        ShadowLooper.idleMainLooper();
        MainActivity home = (MainActivity) Screens.start(MeSteps.route("/im/main"));
        home.findViewById(R.id.rb_chat_contact).performClick();
        RecyclerView contacts = home.findViewById(R.id.usersRecyclerView);
        assertTrue(MeSteps.await(() -> row(contacts, "张顾问") != null));
        row(contacts, "张顾问").performClick();
        return (UserInfoActivity) Screens.start(Screens.nextStarted());
    }

    /** The list's row showing the text, scrolled into view; null when there is none. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && Screens.texts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    @Test
    public void authorIsBlocked() {
        MainActivity home = MainActivityTest.open();
        home.findViewById(R.id.rb_chat_moment).performClick();
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        assertTrue(MeSteps.await(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 3));
        MeSteps.clickChild(feed, 1, R.id.iv_user_head);
        UserInfoActivity profile = (UserInfoActivity) Screens.start(Screens.nextStarted());
        assertTrue(Screens.texts(profile.getWindow().getDecorView()).contains("王顾问"));
        profile.findViewById(R.id.iv_more).performClick();
        UserMoreActionActivity more = (UserMoreActionActivity) Screens.start(Screens.nextStarted());
        // not a friend: nothing to delete
        assertEquals(View.GONE, more.findViewById(R.id.DeleteButton).getVisibility());
        ((SwitchButton) more.findViewById(R.id.blackSwitchButton)).setChecked(true);
        assertTrue(SignSteps.toastShown("设置成功"));
        assertTrue(ChatManager.Instance().isBlackListed("20001"));
        assertTrue(MeSteps.await(() -> {
            synchronized (Server.store()) {
                return Server.store().chat.blacklist("10001").contains("20001");
            }
        }));
    }

    @Test
    public void friendIsDeleted() {
        friendsProfile().findViewById(R.id.iv_more).performClick();
        UserMoreActionActivity more = (UserMoreActionActivity) Screens.start(Screens.nextStarted());
        more.findViewById(R.id.DeleteButton).performClick();
        MeSteps.confirm();
        assertTrue(MeSteps.await(() -> !ChatManager.Instance().isMyFriend("20003")));
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        AddFriendOrGroupActivityTest.connectAs("20003");
        assertFalse(ChatManager.Instance().isMyFriend("10001"));
        AddFriendOrGroupActivityTest.connectAs("10001");
    }

    @Test
    public void friendNoLongerSeesMyMoments() {
        friendsProfile().findViewById(R.id.permisssionOptionItemView).performClick();
        UserPermisionSetActivity permission = (UserPermisionSetActivity) Screens.start(Screens.nextStarted());
        ((SwitchButton) permission.findViewById(R.id.MomentSwitchButton)).setChecked(false);
        permission.findViewById(R.id.btn_save).performClick();
        assertTrue(SignSteps.toastShown("设置成功"));
        assertTrue(permission.isFinishing());
        synchronized (Server.store()) {
            assertTrue(Server.store().chat.blocked("10001", "moment").contains("20003"));
        }
    }
}
