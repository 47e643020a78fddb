package cn.brimetec.chat.kit.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.moment.publish.MomentPublishActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.remote.ChatManager;

import com.garrario.module_me.activity.MeSteps;
import com.pribevel.yunzhiniao.main.MainActivity;
import com.pribevel.yunzhiniao.main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.host.Screens;
import app.ui.widget.PickedPhotos;
import server.Server;

/** Someone's album (a feed author's profile) and my album's cover. */
@RunWith(RobolectricTestRunner.class)
public class MineMomentActivityTest {

    private static RecyclerView feed() {
        MainActivity home = MainActivityTest.open();
        home.findViewById(R.id.rb_chat_moment).performClick();
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        assertTrue(MeSteps.await(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 3));
        return feed;
    }

    /** The album a profile's moments row opens. */
    private static MineMomentActivity albumFromProfile() {
        UserInfoActivity profile = (UserInfoActivity) Screens.start(Screens.nextStarted());
        profile.findViewById(R.id.ll_moment_list).performClick();
        return (MineMomentActivity) Screens.start(Screens.nextStarted());
    }

    @Test
    public void authorsAlbumShowsTheirPosts() {
        MeSteps.clickChild(feed(), 1, R.id.iv_user_head);
        MineMomentActivity album = albumFromProfile();
        RecyclerView list = album.findViewById(R.id.list);
        assertTrue(MeSteps.await(() -> list.getAdapter().getItemCount() == 1));
        assertTrue(MomentDetailActivityTest.laidOut(list).contains("新品到店，欢迎来店里体验。"));
        // at phone size the post's row is as high as its content
        Screens.tap(list.getChildAt(0));
        assertTrue(list.getChildAt(0).getHeight() + " in " + list.getHeight(), list.getChildAt(0).getHeight() < list.getHeight());
        assertEquals(View.GONE, album.findViewById(R.id.iv_bar_msg).getVisibility());
    }

    @Test
    public void albumWithoutPostsSaysSo() {
        MainActivityTest.signIn();
        // as a profile's moments row opens it, for 李顾问, who posted nothing
        MineMomentActivity album = (MineMomentActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), MineMomentActivity.class)
                .putExtra("userInfo", ChatManager.Instance().getUserInfo("20002", false)));
        assertTrue(MeSteps.await(() -> album.findViewById(R.id.tv_content).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, album.findViewById(R.id.refreshLayout).getVisibility());
    }

    /** My album's publish row opens the publisher; a post the server refuses can be sent again. */
    @Test
    public void refusedPostFromMyAlbumCanBeSentAgain() {
        RecyclerView feed = feed();
        feed.getRootView().findViewById(R.id.iv_head).performClick();
        RecyclerView list = albumFromProfile().findViewById(R.id.list);
        assertTrue(MeSteps.await(() -> list.getAdapter().getItemCount() == 3));
        MeSteps.clickChild(list, 0, R.id.iv_pic);
        MomentPublishActivity publish = (MomentPublishActivity) Screens.start(Screens.nextStarted());
        // spaces pass the screen's check, and the server refuses the empty post
        ((EditText) publish.findViewById(R.id.edit_content)).setText("   ");
        publish.findViewById(R.id.right_button).performClick();
        assertTrue(MeSteps.await(() -> publish.findViewById(R.id.right_button).isEnabled()));
        assertTrue(!publish.isFinishing());
    }

    @Test
    public void myCoverIsReplaced() throws Exception {
        PickedPhotos.allow();
        RecyclerView feed = feed();
        feed.getRootView().findViewById(R.id.iv_head).performClick();
        MineMomentActivity album = albumFromProfile();
        RecyclerView list = album.findViewById(R.id.list);
        // my album starts with the publish row
        assertTrue(MeSteps.await(() -> list.getAdapter().getItemCount() == 3));
        album.findViewById(R.id.iv_photo_cover).performClick();
        MeSteps.pick(0);
        PickedPhotos.pick("cover.png");
        assertTrue(MeSteps.await(() -> {
            synchronized (Server.store()) {
                return Server.store().chat.covers.get("10001").contains("cover");
            }
        }));
    }
}
