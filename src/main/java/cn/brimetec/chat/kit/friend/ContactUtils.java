/*
 * Reads the device contact list into UserInfo objects. It walks every contact, then queries that
 * contact's phone rows by id. It fills name, mobile and displayName, and returns an empty list
 * when the contacts query yields no cursor.
 */
package cn.brimetec.chat.kit.friend;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import cn.wildfirechat.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ContactUtils {
    public static List<UserInfo> getAllContacts(Context context) {
        List<UserInfo> Contacts = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                UserInfo systemContact = new UserInfo();
                // The contact _ID filters the phone table query that follows.
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                systemContact.name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                Cursor phonesCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                        new String[]{contactId}, null);
                if (phonesCursor != null) {
                    while (phonesCursor.moveToNext()) {
                        String phone = phonesCursor.getString(phonesCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Dashes and spaces are stripped, so "12-34 56" becomes "123456". Each
                        // phone row overwrites mobile, so a contact with several numbers keeps the
                        // last one.
                        systemContact.mobile = phone.replace("-", "").replace(" ", "");
                    }
                    phonesCursor.close();
                }
                // Unnamed contacts fall back to their number; mobile stays null when the contact
                // has no phone rows.
                if (systemContact.name == null || systemContact.name.isEmpty()) {
                    systemContact.name = systemContact.mobile;
                }
                systemContact.displayName = systemContact.name;
                Contacts.add(systemContact);
            }
            cursor.close();
        }
        return Contacts;
    }
}
