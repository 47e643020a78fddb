/*
 * Reads a picked contact's display name and phone numbers, and opens the contact picker. Both
 * getters take the contact Uri, read the first row's name and _ID, then query the Phone data table
 * for rows with that CONTACT_ID. They return a two-slot array: [0] holds the name and [1] the
 * number text. getPhoneContacts keeps only the first number; getWhilePhoneContacts joins every
 * number with commas. openContacts starts the pick with request code 0, and the Uri that comes
 * back with the result can be passed to either getter.
 */
package com.garrario.module_shop.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

public class ContactsUtil {

    //拿到联系人的姓名和号码
    public static String[] getPhoneContacts(Uri uri, Context context) {
        // Either slot stays null if nothing is found. The method returns null only when the
        // contact query gives no cursor; after any other failure it returns the array with
        // whatever was filled in before the exception.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = context.getContentResolver();
        try {
            //取得电话本中开始一项的光标
            Cursor cursor = cr.query(uri, null, null, null, null);
            if (cursor == null) {
                return null;
            } else {
                //取得联系人姓名
                cursor.moveToFirst();
                // The display name and _ID both come from the first row of the picked contact; the
                // _ID is the key into the Phone table.
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                contact[0] = cursor.getString(nameFieldColumnIndex);
                //取得联系人电话
                String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // The selection is built by concatenating the id into "CONTACT_ID=id", and only
                // the first matching row's NUMBER is read.
                Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
                if (phone != null) {
                    if (phone.moveToFirst()) {
                        contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    phone.close();
                }
                //关闭游标
                cursor.close();
            }
        } catch (Exception e) {
            // A failure such as a missing column lands here, so the caller still gets the array,
            // possibly with a null slot.
            e.printStackTrace();
        }
        return contact;
    }

    /**
     * Returns null when either the contact query or the phone query gives no cursor; otherwise it
     * returns [name, comma-joined numbers].
     */
    public static String[] getWhilePhoneContacts(Uri uri, Context context) {
        String[] contact = new String[2];
        Cursor cursor = null;
        Cursor phones = null;
        try {
            //得到ContentResolver对象
            ContentResolver cr = context.getContentResolver();
            //取得电话本中开始一项的光标
            cursor = cr.query(uri, null, null, null, null);
            if (cursor == null) {
                return null;
            } else {
                //取得联系人姓名
                cursor.moveToFirst();
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                contact[0] = cursor.getString(nameFieldColumnIndex);
                //取得联系人电话
                String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                //查看联系人有多少个号码，如果没有号码，返回0
                int phoneCount = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                //获取联系人的电话号码
                if (phoneCount > 0) {
                    phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
                    if (phones == null) {
                        return null;
                    } else {
                        if (phones.moveToFirst()) {
                            StringBuilder phoneBuilder = new StringBuilder();
                            do {
                                String phoneLabel = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                // Empty numbers and numbers longer than 20 characters are skipped;
                                // each kept number is followed by a comma.
                                if (!TextUtils.isEmpty(phoneLabel) && phoneLabel.length() <= 20) {
                                    phoneBuilder.append(phoneLabel);
                                    phoneBuilder.append(",");
                                }
                            } while (phones.moveToNext());
                            // Drops the trailing comma, so "123,456," becomes "123,456". If every
                            // number was skipped, slot 1 stays null.
                            if (phoneBuilder.toString().length() > 0) {
                                contact[1] = phoneBuilder.toString().substring(0, phoneBuilder.toString().length() - 1);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            // Catching Error as well means even an Error raised while reading is printed, and the
            // partly filled array is returned.
            e.printStackTrace();
        } finally {
            // The finally block runs on every path, including the early null returns, so whichever
            // cursors were opened get closed.
            if (phones != null) {
                phones.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return contact;
    }


    public static void openContacts(Activity activity) {
        // The pick uses request code 0, so the caller matches results on that code.
        Uri uri = Uri.parse("content://contacts/people");
        Intent it = new Intent(Intent.ACTION_PICK, uri);
        activity.startActivityForResult(it, 0);
    }
}
