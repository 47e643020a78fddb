package com.garrario.module_base.util.bussiness;

import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.UUID;

/**
 * The id of this install, sent with every request as the "clientId" header and at login. It is
 * kept in the files directory as .wfcClientId, the same file app.attrs.AppUtils.getClientId()
 * reads, so both give the same id.
 */
public class ClientID {

    private static String sClientId;

    /**
     * The stored id; the first call makes one from the "mars_core_uid" preference, else from
     * ANDROID_ID or a random UUID followed by the current time, and stores it. "" when the file
     * cannot be used (it goes into a header, which takes no null); the next call then tries again.
     */
    public static synchronized String getClientId() {
        if (sClientId != null) {
            return sClientId;
        }
        Context context = Utils.getApp();
        String cid = null;
        try (RandomAccessFile file = new RandomAccessFile(context.getFilesDir().getAbsoluteFile() + "/.wfcClientId", "rw")) {
            // The lock also keeps other processes of the app out while the id is made.
            FileLock lock = file.getChannel().lock();
            cid = file.readLine();
            if (TextUtils.isEmpty(cid)) {
                cid = PreferenceManager.getDefaultSharedPreferences(context).getString("mars_core_uid", "");
                if (TextUtils.isEmpty(cid)) {
                    try {
                        cid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(cid)) {
                        cid = UUID.randomUUID().toString();
                    }
                    cid += System.currentTimeMillis();
                }
                file.writeBytes(cid);
            }
            lock.release();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ClientID", e.getMessage() + "");
        }
        sClientId = cid;
        return cid == null ? "" : cid;
    }
}
