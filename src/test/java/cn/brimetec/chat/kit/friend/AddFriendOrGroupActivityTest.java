package cn.brimetec.chat.kit.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.contact.newfriend.FriendRequestListActivity;
import cn.brimetec.chat.kit.contact.newfriend.FriendVerifyActivity;
import cn.brimetec.chat.kit.contact.newfriend.InviteFriendActivity;
import cn.brimetec.chat.kit.contact.newfriend.SearchUserActivity;
import cn.brimetec.chat.kit.moment.MineMomentActivity;
import cn.brimetec.chat.kit.qrcode.QRCodeActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.widget.SearchView;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.garrario.module_me.activity.MeSteps;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lqr.imagepicker.bean.ImageItem;
import com.lqr.imagepicker.ui.ImageGridActivity;
import com.garrario.module_sign.SignSteps;
import com.pribevel.yunzhiniao.main.MainActivity;
import com.pribevel.yunzhiniao.main.MainActivityTest;
import com.pribevel.yunzhiniao.main.qrcode.ScanQRCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import app.host.Screens;

/** Add a friend (the contacts tab's add entry), accepted with an alias by the other side; my QR code. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendOrGroupActivityTest {

    /** The add-friend screen as the contacts tab's last header (the seeded user has consultants and customers) opens it. */
    private static AddFriendOrGroupActivity open() {
        MainActivity home = MainActivityTest.open();
        home.findViewById(R.id.rb_chat_contact).performClick();
        RecyclerView contacts = home.findViewById(R.id.usersRecyclerView);
        assertTrue(SignSteps.idleUntil(() -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() >= 5));
        MeSteps.clickChild(contacts, 4, 0);
        return (AddFriendOrGroupActivity) Screens.start(Screens.nextStarted());
    }

    /** The IM client connects the user, as on that user's own phone after login. */
    public static void connectAs(String uid) {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("id", uid).commit();
        ChatManager.Instance().forceConnect();
    }

    /** The list laid out on a phone screen, and its texts. */
    private static List<String> layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return Screens.texts(list);
    }

    @Test
    public void requestIsAcceptedWithAnAliasAndTheFriendIsListed() {
        AddFriendOrGroupActivity add = open();
        // the search card holds its words: a tap on 搜索 opens the user search
        Screens.tap(add.findViewById(R.id.tv_hint_search));
        SearchUserActivity search = (SearchUserActivity) Screens.start(Screens.nextStarted());
        ((SearchView) search.findViewById(R.id.search_view)).getEditText().setText("13900000003");
        RecyclerView found = search.findViewById(R.id.usersRecyclerView);
        assertTrue(MeSteps.await(() -> found.getAdapter().getItemCount() == 1));
        MeSteps.clickChild(found, 0, 0);
        UserInfoActivity profile = (UserInfoActivity) Screens.start(Screens.nextStarted());
        profile.findViewById(R.id.inviteButton).performClick();
        InviteFriendActivity invite = (InviteFriendActivity) Screens.start(Screens.nextStarted());
        invite.findViewById(R.id.btn_send).performClick();
        assertTrue(MeSteps.await(invite::isFinishing));

        // the other side finds the request among the new friends and accepts it, naming the sender
        connectAs("20003");
        FriendRequestListActivity requests = (FriendRequestListActivity) Screens.start(
                new Intent(RuntimeEnvironment.getApplication(), FriendRequestListActivity.class));
        RecyclerView list = requests.findViewById(R.id.friendRequestListRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        layout(list);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("我是测试用户"));
        MeSteps.clickChild(list, 0, R.id.acceptButton);
        FriendVerifyActivity verify = (FriendVerifyActivity) Screens.start(Screens.nextStarted());
        // the sender's profile: its words, and each row within a finger's reach
        List<String> words = Screens.texts(verify.getWindow().getDecorView());
        assertTrue(words.toString(), words.containsAll(Arrays.asList("测试用户", "我是测试用户", "手机号", "13800138000", "我的二维码", "朋友圈", "接受")));
        Screens.tap(verify.findViewById(R.id.portraitImageView));
        Screens.tap(verify.findViewById(R.id.phoneOptionItemView));
        Screens.tap(verify.findViewById(R.id.qrCodeOptionItemView));
        assertEquals(QRCodeActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        Screens.tap(verify.findViewById(R.id.ll_moment_list));
        Intent moments = Screens.nextStarted();
        assertEquals(MineMomentActivity.class.getName(), moments.getComponent().getClassName());
        assertEquals("10001", ((UserInfo) moments.getParcelableExtra("userInfo")).uid);
        Screens.tap(verify.findViewById(R.id.ll_accept));
        ShadowLooper.idleMainLooper();
        ((EditText) verify.findViewById(R.id.aliaTextView)).setText("老客户小测");
        Screens.tap(verify.findViewById(R.id.fl_pass));
        assertTrue(MeSteps.await(verify::isFinishing));
        assertEquals("老客户小测", ChatManager.Instance().getUserDisplayName("10001"));
        // the accepting side lists the new friend under that alias
        MainActivity mine = (MainActivity) Screens.start(MeSteps.route("/im/main"));
        Screens.tap(mine.findViewById(R.id.rb_chat_contact));
        RecyclerView named = mine.findViewById(R.id.usersRecyclerView);
        assertTrue(MeSteps.await(() -> layout(named).contains("老客户小测")));

        // back on the sender's phone the new friend is in the contacts
        connectAs("10001");
        assertTrue(ChatManager.Instance().isMyFriend("20003"));
        MainActivity home = (MainActivity) Screens.start(MeSteps.route("/im/main"));
        home.findViewById(R.id.rb_chat_contact).performClick();
        RecyclerView contacts = home.findViewById(R.id.usersRecyclerView);
        assertTrue(MeSteps.await(() -> layout(contacts).contains("张顾问")));
    }

    /** The scanner (the third entry) opens; the code, read from a picture picked through its 相册, goes back to the screen. */
    private static void scan(AddFriendOrGroupActivity add, String code) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView entries = add.findViewById(R.id.recycler);
        entries.scrollToPosition(2);
        layout(entries);
        Screens.tap(entries.findViewHolderForAdapterPosition(2).itemView);
        Intent opened = Screens.nextStarted();
        ScanQRCodeActivity scanner = (ScanQRCodeActivity) Screens.start(opened);
        Screens.tap(scanner.mRightTitle);
        Intent picker = Screens.nextStarted();
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        // the picture of the code, as the picker hands a tapped one back
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        ImageIO.write(image, "png", picture);
        ArrayList<ImageItem> picked = new ArrayList<>(Arrays.asList(new ImageItem(picture.getAbsolutePath())));
        Shadows.shadowOf(scanner).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", picked));
        assertTrue(scanner.isFinishing());
        Shadows.shadowOf(add).receiveResult(opened, Shadows.shadowOf(scanner).getResultCode(), Shadows.shadowOf(scanner).getResultIntent());
    }

    @Test
    public void scannedUserCodeOpensTheProfile() throws Exception {
        scan(open(), "wildfirechat://user/20002");
        Intent next = Screens.nextStarted();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        UserInfoActivity profile = (UserInfoActivity) Screens.start(next);
        assertTrue(Screens.texts(profile.getWindow().getDecorView()).contains("李顾问"));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.inviteButton).getVisibility());
    }

    @Test
    public void otherCodesFindNobody() throws Exception {
        scan(open(), "https://example.com/store/s1");
        assertTrue(SignSteps.toastShown("无法找到对应的好友"));
    }

    @Test
    public void unknownNumberFindsNobody() {
        open().findViewById(R.id.cardView_search).performClick();
        SearchUserActivity search = (SearchUserActivity) Screens.start(Screens.nextStarted());
        ((SearchView) search.findViewById(R.id.search_view)).getEditText().setText("13999999999");
        assertTrue(MeSteps.await(() -> search.findViewById(R.id.emptyTextView).getVisibility() == View.VISIBLE));
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.usersRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void myQrCodeShowsMyName() {
        open().findViewById(R.id.ll_qrcode_into).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(QRCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wildfirechat://user/10001", next.getStringExtra("qrCodeValue"));
        QRCodeActivity qr = (QRCodeActivity) Screens.start(next);
        assertTrue(Screens.texts(qr.getWindow().getDecorView()).contains("我的二维码"));
        assertTrue(Screens.texts(qr.getWindow().getDecorView()).contains("测试用户"));
        assertNotNull(((ImageView) qr.findViewById(R.id.qrCodeImageView)).getDrawable());
    }

    /** The picture of my QR code, in its entry, opens my QR code on a tap. */
    @Test
    public void myQrCodeOpensOnATapOnItsPicture() {
        Screens.tap(open().findViewById(R.id.iv_qr_view));
        Intent next = Screens.nextStarted();
        assertEquals(QRCodeActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }
}
