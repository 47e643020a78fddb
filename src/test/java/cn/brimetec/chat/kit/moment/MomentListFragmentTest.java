package cn.brimetec.chat.kit.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.mm.preview.YunMediaPreviewActivity;
import cn.brimetec.chat.kit.moment.publish.MomentPermissionActivity;
import cn.brimetec.chat.kit.moment.publish.MomentPublishActivity;
import cn.wildfirechat.chat.R;

import com.blankj.utilcode.util.SPUtils;
import com.garrario.module_main.activity.WelcomeActivity;
import com.garrario.module_publish.activity.novelty.AddressSelectActivity;
import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_sign.SignSteps;
import com.google.gson.JsonObject;
import com.pribevel.yunzhiniao.main.MainActivity;
import com.pribevel.yunzhiniao.main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.chat.service.ChatServiceImplTest;
import app.host.Screens;
import server.Server;

/** Moments: the feed of the chat home's moments tab, and publishing a post. */
@RunWith(RobolectricTestRunner.class)
public class MomentListFragmentTest {

    private static MainActivity moments() {
        MainActivity home = MainActivityTest.open();
        home.findViewById(R.id.rb_chat_moment).performClick();
        return home;
    }

    private static MomentPublishActivity openPublish(MainActivity home) {
        home.findViewById(R.id.iv_publish_moment).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(MomentPublishActivity.class.getName(), next.getComponent().getClassName());
        return (MomentPublishActivity) Screens.start(next);
    }

    private static boolean published(String content) {
        return moment(content) != null;
    }

    /** The stored moment with this content, or null. */
    private static JsonObject moment(String content) {
        synchronized (Server.store()) {
            for (JsonObject moment : Server.store().chat.moments) {
                if (moment.has("content") && content.equals(moment.get("content").getAsString())) {
                    return moment;
                }
            }
        }
        return null;
    }

    @Test
    public void feedShowsTheSeededPosts() {
        MainActivity home = moments();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        assertTrue(MeSteps.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2));
        MeSteps.clickChild(list, 0, 0);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("新品到店，欢迎来店里体验。"));
        // at phone size a post's row is as high as its content (measured without a limit), not the list's
        View post = list.findViewHolderForAdapterPosition(1).itemView;
        Screens.tap(post);
        int height = post.getHeight();
        post.measure(View.MeasureSpec.makeMeasureSpec(post.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(height + " in " + list.getHeight(), post.getMeasuredHeight(), height);
    }

    /** A post of words only shows no video, play or share boxes. */
    @Test
    public void textPostShowsNoMediaBoxes() {
        View post = MomentDetailActivityTest.post(moments().findViewById(R.id.recyclerView), "6001");
        List<String> shown = new ArrayList<>();
        for (int id : new int[]{R.id.imageView_video, R.id.playImageView, R.id.iv_share_img, R.id.tv_share_text}) {
            if (post.findViewById(id).isShown()) {
                shown.add(post.getResources().getResourceEntryName(id));
            }
        }
        assertEquals(new ArrayList<String>(), shown);
    }

    /** A post's single picture opens the preview when the picture itself is tapped. */
    @Test
    public void singlePictureOpensThePreview() {
        MomentDetailActivityTest.onePicture();
        View post = MomentDetailActivityTest.post(moments().findViewById(R.id.recyclerView), "6002");
        Screens.tap(post.findViewById(R.id.imageView_video));
        assertEquals(YunMediaPreviewActivity.class.getName(), MomentDetailActivityTest.started());
    }

    /** A shared page opens when its title is tapped. */
    @Test
    public void sharedPageOpensOnItsTitle() {
        String link = MomentDetailActivityTest.sharedPage();
        View post = MomentDetailActivityTest.post(moments().findViewById(R.id.recyclerView), "6900");
        Screens.tap(post.findViewById(R.id.tv_share_text));
        Intent next = Screens.nextStarted();
        assertEquals(link, next == null ? null : next.getStringExtra("url"));
    }

    /** On a phone, each of a post's three comments shows in its feed row, one under another. */
    @Test
    public void everyCommentShowsInTheFeed() {
        synchronized (Server.store()) {
            List<JsonObject> list = Server.store().chat.comments("6001");
            for (String text : new String[]{"几点开门？", "周末人多吗？"}) {
                JsonObject c = list.get(0).deepCopy();
                c.addProperty("commentId", "610" + (list.size() + 1));
                c.addProperty("content", text);
                list.add(c);
            }
        }
        ViewGroup comments = MomentDetailActivityTest.post(moments().findViewById(R.id.recyclerView), "6001").findViewById(R.id.vertical_comment_widget);
        assertEquals(3, comments.getChildCount());
        for (int i = 0; i < 3; i++) {
            Screens.tap(comments.getChildAt(i));
        }
    }

    /** A post with exactly five comments shows all five in its feed row, with no more-comments row. */
    @Test
    public void fiveCommentsAllShowInTheFeed() {
        synchronized (Server.store()) {
            JsonObject post = Server.store().chat.moment("6001").deepCopy();
            post.addProperty("id", "6091");
            Server.store().chat.moments.add(post);
            JsonObject first = Server.store().chat.comments("6001").get(0);
            for (String text : new String[]{"天气真好。", "几点开门？", "周末人多吗？", "有停车位吗？", "可以预约吗？"}) {
                JsonObject c = first.deepCopy();
                c.addProperty("commentId", "691" + Server.store().chat.comments("6091").size());
                c.addProperty("content", text);
                Server.store().chat.comments("6091").add(c);
            }
        }
        ViewGroup comments = MomentDetailActivityTest.post(moments().findViewById(R.id.recyclerView), "6091").findViewById(R.id.vertical_comment_widget);
        assertTrue(Screens.texts(comments).toString(), Screens.texts(comments).toString().contains("可以预约吗？"));
    }

    /** A tap on a video post whose video is missing leaves the feed as it is. */
    @Test
    public void videoPostWithoutItsVideoStaysOnTap() {
        synchronized (Server.store()) {
            JsonObject post = Server.store().chat.moment("6002").deepCopy();
            post.addProperty("id", "6092");
            post.addProperty("image", "");
            post.addProperty("videoState", "2");
            Server.store().chat.moments.add(post);
        }
        View post = MomentDetailActivityTest.post(moments().findViewById(R.id.recyclerView), "6092");
        Screens.tap(post.findViewById(R.id.imageView_video));
        assertEquals(null, MomentDetailActivityTest.started());
    }

    /** With no unread messages, a finger's pull at the top of the feed reloads it: a post written meanwhile shows. */
    @Test
    public void pullAtTheTopReloadsTheFeed() {
        synchronized (Server.store()) {
            for (JsonObject message : Server.store().chat.messages("10001")) {
                message.addProperty("read", true);
            }
        }
        MainActivity home = MainActivityTest.open();
        Screens.tap(home.findViewById(R.id.rb_chat_moment));
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        assertTrue(MeSteps.await(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 4));
        // 王顾问 posts meanwhile
        synchronized (Server.store()) {
            JsonObject post = Server.store().chat.moment("6001").deepCopy();
            post.addProperty("id", "6010");
            post.addProperty("userId", "20001");
            post.addProperty("content", "秋季新款到了。");
            post.addProperty("addTime", "2024-05-04 10:00:00");
            Server.store().chat.moments.add(0, post);
        }
        Screens.pull(feed);
        assertTrue(MeSteps.await(() -> Screens.texts(feed).contains("秋季新款到了。")));
    }

    /** In 发布动态 a tap on 所在位置 opens the place picker. */
    @Test
    public void placeOpensOnItsWords() {
        Screens.tap(openPublish(moments()).findViewById(R.id.tv_content_location));
        assertEquals(AddressSelectActivity.class.getName(), MomentDetailActivityTest.started());
    }

    /** In 发布动态 a tap on 好友 opens the audience picker. */
    @Test
    public void audienceOpensOnItsWords() {
        Screens.tap(openPublish(moments()).findViewById(R.id.tv_content_to));
        assertEquals(MomentPermissionActivity.class.getName(), MomentDetailActivityTest.started());
    }

    @Test
    public void textPostIsPublished() {
        MomentPublishActivity publish = openPublish(moments());
        ((EditText) publish.findViewById(R.id.edit_content)).setText("今天的新品不错");
        publish.findViewById(R.id.right_button).performClick();
        assertTrue(MeSteps.await(() -> published("今天的新品不错")));
        assertTrue(publish.isFinishing());
        // Posted without a place, the post has none
        JsonObject post = moment("今天的新品不错");
        assertEquals("", post.has("address") ? post.get("address").getAsString() : "");
        RecyclerView list = moments().findViewById(R.id.recyclerView);
        // the feed shows its cached page first; the new post comes with the server's
        assertTrue(MeSteps.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3
                && Screens.texts(list).contains("今天的新品不错")));
        MeSteps.clickChild(list, 0, 0);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("今天的新品不错") && !Screens.texts(list).contains("所在位置"));
    }

    /** The place is picked in the picker (a typed word's tip, then a place near it); the moment carries it. */
    @Test
    public void placePickedInThePickerIsPublished() {
        // the launcher, as each start of the app passes it, with the first run's terms accepted
        SPUtils.getInstance().put("first", true);
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        MomentPublishActivity publish = openPublish(moments());
        ((EditText) publish.findViewById(R.id.edit_content)).setText("搬进新家了");
        publish.findViewById(R.id.ll_publish_location).performClick();
        AddressSelectActivity picker = (AddressSelectActivity) Screens.start(Screens.nextStarted());
        picker.keyWordInput.setText("学府");
        assertTrue(MeSteps.await(() -> picker.tipList != null && picker.tipList.size() == 1));
        picker.keyWordInput.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // the homes within 1 km of the tip's place, nearest first
        assertTrue(MeSteps.await(() -> picker.poiAdapter.getCount() == 2));
        assertEquals("学府雅居", picker.poiAdapter.items.get(0).getTitle());
        picker.resultListView.performItemClick(null, 1, 1);
        picker.findViewById(R.id.tv_right_title).performClick();
        assertTrue(MeSteps.await(() -> "深圳市科苑花园".equals(((TextView) publish.findViewById(R.id.tv_content_location)).getText().toString())));
        publish.findViewById(R.id.right_button).performClick();
        assertTrue(MeSteps.await(() -> published("搬进新家了")));
        assertEquals("深圳市科苑花园", moment("搬进新家了").get("address").getAsString());
    }

    /** With location allowed and a fix on the phone, the picker lists the places near it, nearest first, and a category tapped before any word lists its places. */
    @Test
    public void pickerListsThePlacesNearThePhone() {
        SPUtils.getInstance().put("first", true);
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        // the phone stands by 学府路 in Nanshan, and the user allows location
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(22.5383);
        fix.setLongitude(113.9531);
        fix.setTime(System.currentTimeMillis());
        ShadowLocationManager phone = Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        phone.setLocationEnabled(true);
        phone.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        phone.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        MomentPublishActivity publish = openPublish(moments());
        publish.findViewById(R.id.ll_publish_location).performClick();
        AddressSelectActivity picker = (AddressSelectActivity) Screens.start(Screens.nextStarted());
        // the homes within 1 km of the phone, nearest first
        assertTrue(MeSteps.await(() -> titles(picker).equals(Arrays.asList("学府雅居", "科苑花园"))));
        // the category tabs read their names, the first (住宅) checked
        assertEquals(Arrays.asList("住宅", "学校", "美食", "商场"), Screens.texts(picker.segmentedGroup));
        assertEquals(R.id.radio0, picker.segmentedGroup.getCheckedRadioButtonId());
        picker.findViewById(R.id.radio2).performClick();
        assertTrue(MeSteps.await(() -> titles(picker).equals(Arrays.asList("湾畔茶餐厅")) && !picker.progressDialog.isShowing()));
    }

    /** With a fix in Guangzhou, a typed word's tips are the places in Guangzhou only. */
    @Test
    public void tipsAreInTheCityOfTheFix() {
        SPUtils.getInstance().put("first", true);
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        // the phone stands by 天河路 in Guangzhou, and the user allows location
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(23.1322);
        fix.setLongitude(113.3248);
        fix.setTime(System.currentTimeMillis());
        ShadowLocationManager phone = Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        phone.setLocationEnabled(true);
        phone.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        phone.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        MomentPublishActivity publish = openPublish(moments());
        publish.findViewById(R.id.ll_publish_location).performClick();
        AddressSelectActivity picker = (AddressSelectActivity) Screens.start(Screens.nextStarted());
        assertTrue(MeSteps.await(() -> titles(picker).contains("天河花园")));
        // 花园 also names 科苑花园, in Shenzhen
        picker.keyWordInput.setText("花园");
        assertTrue(MeSteps.await(() -> picker.tipList != null && picker.tipList.size() == 1
                && "天河花园".equals(picker.tipList.get(0).getName())));
    }

    private static List<String> titles(AddressSelectActivity picker) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < picker.poiAdapter.getCount(); i++) {
            titles.add(picker.poiAdapter.items.get(i).getTitle());
        }
        return titles;
    }

    @Test
    public void emptyPostIsRefused() {
        MomentPublishActivity publish = openPublish(moments());
        publish.findViewById(R.id.right_button).performClick();
        assertTrue(SignSteps.toastShown("还未填写内容"));
        assertTrue(!publish.isFinishing());
    }

    /** 朋友圈 in a page's share sheet opens the moment publisher with the page's link, and publishes it. */
    @Test
    public void momentsInAShareSheetPublishesTheLink() {
        MainActivityTest.signIn();
        MeSteps.clickChild(ChatServiceImplTest.shareSheetOfAPage().findViewById(com.pribevel.yunzhiniao.R.id.rv_share_list), 1, 0); // 朋友圈
        MomentPublishActivity publish = (MomentPublishActivity) Screens.start(Screens.nextStarted());
        assertTrue(Screens.texts(publish.getWindow().getDecorView()).contains("直播运营入门"));
        ((EditText) publish.findViewById(R.id.edit_content)).setText("这门课值得一看");
        publish.findViewById(R.id.right_button).performClick();
        assertTrue(MeSteps.await(() -> published("这门课值得一看")));
        JsonObject post = moment("这门课值得一看");
        assertEquals("直播运营入门", post.get("title").getAsString());
        assertTrue(post.get("url").getAsString().contains("resourcesId=c1"));
    }
}
