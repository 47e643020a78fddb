package cn.brimetec.chat.kit.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.contact.newfriend.InviteFriendActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivityTest;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.remote.ChatManager;

import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_me.activity.MeSteps;
import com.google.gson.JsonObject;
import com.pribevel.yunzhiniao.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import app.home.HomeSteps;
import app.host.Screens;
import app.org.UserSession;
import server.Server;
import server.Store;

/** Find friends among the phone contacts (add friend, 添加手机联系人) and invite the others by SMS. */
@RunWith(RobolectricTestRunner.class)
public class PhoneIndexContactActivityTest {

    /** The phone's address book: 张顾问, who has an account, and 老同学 and 新同事, who have none. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                contacts.addRow(new Object[]{"1", "张顾问"});
                contacts.addRow(new Object[]{"2", "老同学"});
                contacts.addRow(new Object[]{"3", "新同事"});
                return contacts;
            }
            MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            phones.addRow(new Object[]{"1".equals(args[0]) ? "139-0000 0003" : "2".equals(args[0]) ? "137 1234 5678" : "136 5555 0404"});
            return phones;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The contacts screen as the add-friend screen (the contacts tab's last header) opens it. */
    private static PhoneIndexContactActivity open() {
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        // a member of an organisation lands on its home screen, which loads my profile
        HomeSteps.guideToOrg("101");
        Screens.start(HomeSteps.signInToLanding());
        AppStatusManager.setAppStatus(2);
        assertTrue(MeSteps.await(() -> UserSession.getInstance().userInfo != null));
        MainActivity home = (MainActivity) Screens.start(MeSteps.route("/im/main"));
        synchronized (Server.store()) {
            // 张顾问 (20003 in the IM) has an account on the app's server too
            Store.User zhang = new Store.User();
            zhang.userId = "20003";
            zhang.telephone = "13900000003";
            Server.store().usersById.put(zhang.userId, zhang);
        }
        home.findViewById(R.id.rb_chat_contact).performClick();
        RecyclerView contacts = home.findViewById(R.id.usersRecyclerView);
        assertTrue(MeSteps.await(() -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() >= 5));
        MeSteps.clickChild(contacts, 4, 0);
        AddFriendOrGroupActivity add = (AddFriendOrGroupActivity) Screens.start(Screens.nextStarted());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        RecyclerView entries = add.findViewById(R.id.recycler);
        entries.scrollToPosition(1);
        MeSteps.clickChild(entries, 1, 0);
        PhoneIndexContactActivity phoneBook = (PhoneIndexContactActivity) Screens.start(Screens.nextStarted());
        RecyclerView list = phoneBook.findViewById(R.id.recyclerView);
        assertTrue(MeSteps.await(() -> list.getAdapter().getItemCount() == 3));
        return phoneBook;
    }

    /** The position of the row showing the text, the list laid out; -1 when none does. */
    private static int row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && Screens.texts(holder.itemView).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    private static List<String> texts(RecyclerView list, int position) {
        return Screens.texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void userIsShownAsSuchAndOthersAreInvitedBySms() {
        RecyclerView list = open().findViewById(R.id.recyclerView);
        List<String> user = texts(list, row(list, "张顾问"));
        assertTrue(user.toString(), user.contains("13900000003") && user.contains("添加") && !user.contains("邀请"));
        int other = row(list, "老同学");
        assertTrue(texts(list, other).toString(), texts(list, other).contains("学") && texts(list, other).contains("邀请"));
        assertFalse(texts(list, other).toString(), texts(list, other).contains("已添加"));

        MeSteps.clickChild(list, other, R.id.btn_add);
        Intent[] sms = new Intent[1];
        assertTrue(MeSteps.await(() -> (sms[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_SENDTO, sms[0].getAction());
        assertEquals("smsto:13712345678", sms[0].getDataString());
        String page;
        synchronized (Server.store()) {
            JsonObject landing = Server.store().publish.sharePages.values().iterator().next();
            assertEquals(30, landing.get("bizType").getAsInt());
            page = landing.get("shareUrl").getAsString();
        }
        assertEquals("测试用户通过手机通讯录邀请你加为好友 ， 点击进入" + page + "?from=10001  【云知鸟】", sms[0].getStringExtra("sms_body"));
    }

    /** A contact who registered in the app since is offered 添加, not an SMS invite. */
    @Test
    public void contactRegisteredSinceIsOfferedAsAUser() {
        String joined = ConversationActivityTest.signInBySms("13655550404");
        RecyclerView list = open().findViewById(R.id.recyclerView);
        List<String> contact = texts(list, row(list, "13655550404"));
        assertTrue(contact.toString(), contact.contains("添加") && !contact.contains("邀请"));
        assertEquals("13655550404", ChatManager.Instance().getUserInfo(joined, false).mobile);
    }

    @Test
    public void userRowsOpenTheProfileAndTheFriendRequest() {
        RecyclerView list = open().findViewById(R.id.recyclerView);
        MeSteps.clickChild(list, row(list, "老同学"), 0);
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        MeSteps.clickChild(list, row(list, "张顾问"), 0);
        assertEquals(UserInfoActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        MeSteps.clickChild(list, row(list, "张顾问"), R.id.btn_add);
        Intent request = Screens.nextStarted();
        assertEquals(InviteFriendActivity.class.getName(), request.getComponent().getClassName());
    }

    @Test
    public void searchNarrowsByNumberAndClearingBringsAllBack() {
        PhoneIndexContactActivity phoneBook = open();
        RecyclerView list = phoneBook.findViewById(R.id.recyclerView);
        EditText search = phoneBook.findViewById(R.id.edt_search);
        search.setText("137");
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(row(list, "老同学") < 0);
        search.setText("");
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
