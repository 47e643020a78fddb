/*
 * Runnable that turns a list of UserInfo into member entries on the activity reached through the
 * callback, skipping null entries and the current user. It then sorts the whole list and refreshes
 * the adapter with it.
 */
package g.c.b.a;

import io.rong.contactcard.activities.ContactListActivity;
import io.rong.contactcard.activities.ContactListActivity$2;
import io.rong.imkit.utils.CharacterParser;
import io.rong.imlib.model.UserInfo;

import java.util.Collections;
import java.util.List;

public final class a_2 implements Runnable {
    public final List b;
    public final ContactListActivity$2 a_5;

    public a_2(ContactListActivity$2 callback, List users) {
        this.a_5 = callback;
        this.b = users;
    }

    @Override
    public final void run() {
        ContactListActivity$2 callback = this.a_5;
        List users = this.b;
        for (int i = 0; i < users.size(); i++) {
            UserInfo info = (UserInfo) users.get(i);
            if (info != null && !app.util.AppUtils.isCurrentUser(info.getUserId())) {
                ContactListActivity.MemberInfo memberInfo = new ContactListActivity.MemberInfo(info);
                String selling = CharacterParser.getInstance().getSelling(info.getName());
                String letter;
                // The initial is the first character of the string that getSelling returns for the
                // name. A null or empty result, or a character outside A to Z, files the member
                // under '#'. Example: a result starting with 'z' gives 'Z', and one starting with
                // '3' gives '#'.
                if (selling != null && selling.length() > 0) {
                    letter = selling.substring(0, 1).toUpperCase();
                } else {
                    letter = "#";
                }
                if (letter.matches("[A-Z]")) {
                    memberInfo.setLetter(letter.toUpperCase());
                } else {
                    memberInfo.setLetter("#");
                }
                // Entries are appended to the existing list, so the sort below runs over old and
                // new entries together.
                callback.this$0.mAllMemberList.add(memberInfo);
            }
        }
        Collections.sort(callback.this$0.mAllMemberList, ContactListActivity.PinyinComparator.getInstance());
        callback.this$0.mAdapter.setData(callback.this$0.mAllMemberList);
        callback.this$0.mAdapter.notifyDataSetChanged();
    }
}
