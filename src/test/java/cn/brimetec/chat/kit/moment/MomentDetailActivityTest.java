package cn.brimetec.chat.kit.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.mm.preview.YunMediaPreviewActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.UserInfo;

import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_sign.SignSteps;
import com.google.gson.JsonObject;
import com.pribevel.yunzhiniao.main.MainActivity;
import com.pribevel.yunzhiniao.main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.host.Screens;
import server.Server;

/** A moment's detail (a tap on a feed post), with like, comment, reply and delete. */
@RunWith(RobolectricTestRunner.class)
public class MomentDetailActivityTest {

    /** The detail of the feed's post (row 1: 王顾问's newest post, rows 2 and 3: my own), as a tap on it opens it. */
    private static MomentDetailActivity open(int row) {
        MainActivity home = MainActivityTest.open();
        home.findViewById(R.id.rb_chat_moment).performClick();
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        assertTrue(MeSteps.await(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > row));
        // the feed is scrolled to the post
        feed.scrollToPosition(row);
        laidOut(feed);
        feed.findViewHolderForAdapterPosition(row).itemView.performClick();
        MomentDetailActivity detail = (MomentDetailActivity) Screens.start(Screens.nextStarted());
        assertTrue(MeSteps.await(() -> ((TextView) detail.findViewById(R.id.tv_send_name)).length() > 0));
        return detail;
    }

    /** The detail of the feed's post with this id, as a tap on it opens it. */
    private static MomentDetailActivity open(String id) {
        MainActivity home = MainActivityTest.open();
        home.findViewById(R.id.rb_chat_moment).performClick();
        post(home.findViewById(R.id.recyclerView), id).performClick();
        MomentDetailActivity detail = (MomentDetailActivity) Screens.start(Screens.nextStarted());
        assertTrue(MeSteps.await(() -> ((TextView) detail.findViewById(R.id.tv_send_name)).length() > 0));
        return detail;
    }

    /** The feed's row of the post with this id, scrolled into sight (also when the window next lays the feed out). */
    static View post(RecyclerView feed, String id) {
        assertTrue(MeSteps.await(() -> row(feed, id) >= 0));
        int row = row(feed, id);
        feed.scrollToPosition(row);
        laidOut(feed);
        View post = feed.findViewHolderForAdapterPosition(row).itemView;
        feed.scrollToPosition(row);
        return post;
    }

    private static int row(RecyclerView feed, String id) {
        if (!(feed.getAdapter() instanceof MomentListAdapter)) {
            return -1;
        }
        MomentListAdapter adapter = (MomentListAdapter) feed.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (id.equals(adapter.getData().get(i).getId())) {
                return adapter.getHeaderLayoutCount() + i;
            }
        }
        return -1;
    }

    /** 王顾问's post of one picture (6002), as seeded. */
    static void onePicture() {
        synchronized (Server.store()) {
            JsonObject post = Server.store().chat.moment("6002");
            post.addProperty("image", post.get("image").getAsString().split(",")[0]);
        }
    }

    /** A post of 王顾问 that shares a page (type 1: the page's title and picture), the feed's oldest; the page's link. */
    static String sharedPage() {
        String link = System.getProperty("app.baseUrl") + "/files/member_notice.html";
        synchronized (Server.store()) {
            if (Server.store().chat.moment("6900") == null) {
                JsonObject post = new JsonObject();
                post.addProperty("id", "6900");
                post.addProperty("userId", "20001");
                post.addProperty("content", "推荐一读");
                post.addProperty("address", "");
                post.addProperty("image", Server.store().chat.moment("6002").get("image").getAsString().split(",")[0]);
                post.addProperty("videoState", "1");
                post.addProperty("type", "1");
                post.addProperty("title", "会员须知");
                post.addProperty("url", link);
                post.addProperty("powerType", "0");
                post.addProperty("addTime", "2024-04-01 08:00:00");
                Server.store().chat.moments.add(post);
            }
        }
        return link;
    }

    /** The class of the screen the app asked for next, or null. */
    static String started() {
        Intent next = Screens.nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Types the text in the comment box shown last and sends it. */
    private static void write(String text) {
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.edt_discuss_content)).setText(text);
        box.findViewById(R.id.tv_sub_discuss).performClick();
    }

    /** The list laid out on a phone screen, and its texts. */
    static List<String> laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return Screens.texts(list);
    }

    private static JsonObject comment(String momentId, String content) {
        synchronized (Server.store()) {
            for (JsonObject c : Server.store().chat.comments(momentId)) {
                if (content.equals(c.get("content").getAsString())) {
                    return c;
                }
            }
        }
        return null;
    }

    @Test
    public void likeShowsAndIsKept() {
        MomentDetailActivity detail = open(1);
        Screens.tap(detail.findViewById(R.id.tv_zan));
        assertTrue(MeSteps.await(() -> ((TextView) detail.findViewById(R.id.praise_content)).getText().toString().contains("测试用户")));
        MomentDetailActivity again = (MomentDetailActivity) Screens.start(
                new Intent(detail, MomentDetailActivity.class).putExtra("momentId", "6002"));
        assertTrue(MeSteps.await(() -> again.findViewById(R.id.tv_zan).isSelected()));
    }

    @Test
    public void nameOfAPostWithPicturesOpensTheAuthorsProfile() {
        // 王顾问's post holds three pictures: its name lies above their grid
        synchronized (Server.store()) {
            JsonObject post = Server.store().chat.moment("6002");
            String picture = post.get("image").getAsString();
            post.addProperty("image", picture + "," + picture + "," + picture);
        }
        Screens.tap(open(1).findViewById(R.id.tv_send_name));
        Intent next = Screens.nextStarted();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20001", ((UserInfo) next.getParcelableExtra("userInfo")).uid);
    }

    /** A post of words only shows no video, play or share boxes. */
    @Test
    public void textPostShowsNoMediaBoxes() {
        MomentDetailActivity detail = open("6001");
        List<String> shown = new ArrayList<>();
        for (int id : new int[]{R.id.imageView_video, R.id.playImageView, R.id.iv_share_img, R.id.tv_share_text}) {
            if (detail.findViewById(id).isShown()) {
                shown.add(detail.getResources().getResourceEntryName(id));
            }
        }
        assertEquals(new ArrayList<String>(), shown);
    }

    /** A post's single picture opens the preview when the picture itself is tapped. */
    @Test
    public void singlePictureOpensThePreview() {
        onePicture();
        Screens.tap(open("6002").findViewById(R.id.imageView_video));
        assertEquals(YunMediaPreviewActivity.class.getName(), started());
    }

    /** A shared page opens when its title is tapped. */
    @Test
    public void sharedPageOpensOnItsTitle() {
        String link = sharedPage();
        MomentDetailActivity detail = open("6900");
        Screens.tap(detail.findViewById(R.id.tv_share_text));
        Intent next = Screens.nextStarted();
        assertEquals(link, next == null ? null : next.getStringExtra("url"));
    }

    @Test
    public void commentIsListed() {
        MomentDetailActivity detail = open(1);
        detail.findViewById(R.id.tv_discuss).performClick();
        write("这款颜色很好看");
        RecyclerView comments = detail.findViewById(R.id.recycle_comment);
        assertTrue(MeSteps.await(() -> laidOut(comments).contains("这款颜色很好看")));
        assertEquals("0", comment("6002", "这款颜色很好看").get("pid").getAsString());
    }

    /** On a phone, each of a post's three comments is laid out and shows when scrolled to. */
    @Test
    public void everyCommentShows() {
        synchronized (Server.store()) {
            List<JsonObject> list = Server.store().chat.comments("6001");
            for (String text : new String[]{"几点开门？", "周末人多吗？"}) {
                JsonObject c = list.get(0).deepCopy();
                c.addProperty("commentId", "610" + (list.size() + 1));
                c.addProperty("content", text);
                list.add(c);
            }
        }
        RecyclerView comments = open("6001").findViewById(R.id.recycle_comment);
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder row = comments.findViewHolderForAdapterPosition(i);
            assertTrue("comment " + i + " laid out", row != null);
            Screens.tap(row.itemView);
        }
    }

    @Test
    public void replyGoesToTheCommenter() {
        MomentDetailActivity detail = open(2);
        RecyclerView comments = detail.findViewById(R.id.recycle_comment);
        laidOut(comments);
        Screens.tap(comments.getChildAt(0));
        // the comments lie below the post's text, name and 赞
        View zan = detail.findViewById(R.id.tv_zan);
        int[] commentsAt = new int[2];
        int[] zanAt = new int[2];
        comments.getLocationInWindow(commentsAt);
        zan.getLocationInWindow(zanAt);
        assertTrue(commentsAt[1] >= zanAt[1] + zan.getHeight());
        assertEquals("回复王顾问", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_discuss_content)).getHint().toString());
        write("谢谢，周末见");
        assertTrue(MeSteps.await(() -> comment("6001", "谢谢，周末见") != null));
        assertEquals("6101", comment("6001", "谢谢，周末见").get("pid").getAsString());
        assertEquals("20001", comment("6001", "谢谢，周末见").get("replyuserId").getAsString());
    }

    @Test
    public void emptyCommentIsNotSent() {
        MomentDetailActivity detail = open(1);
        int before;
        synchronized (Server.store()) {
            before = Server.store().chat.comments("6002").size();
        }
        detail.findViewById(R.id.tv_discuss).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        write("");
        assertTrue(box.isShowing());
        MeSteps.await(() -> false);
        synchronized (Server.store()) {
            assertEquals(before, Server.store().chat.comments("6002").size());
        }
    }

    @Test
    public void deletedPostSaysSo() {
        MainActivityTest.signIn();
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), MomentDetailActivity.class).putExtra("momentId", "6999"));
        assertTrue(SignSteps.toastShown("该动态已删除"));
    }

    @Test
    public void myPostIsDeleted() {
        MomentDetailActivity detail = open(3);
        detail.findViewById(R.id.tv_delete).performClick();
        MeSteps.confirm();
        assertTrue(MeSteps.await(detail::isFinishing));
        synchronized (Server.store()) {
            assertNull(Server.store().chat.moment("6003"));
        }
    }
}
