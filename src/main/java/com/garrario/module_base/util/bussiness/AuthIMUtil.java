/*
 * Requests IM authorization for the current user through the top activity's view model and retries
 * when it fails. authIM reads the user's permit, phone and id. It skips the request when a "token"
 * is already stored in the "config" preferences, and otherwise observes the returned LiveData with
 * the top activity as owner. Each result other than "success" calls authIM again. The shared times
 * counter resets after a success or once it passes three.
 */
package com.garrario.module_base.util.bussiness;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.hep.UserNManager;

public class AuthIMUtil {
    private static AuthIMUtil authIMUtil;
    boolean isStart = false;
    int times = 0;

    private AuthIMUtil() {
    }

    public static AuthIMUtil getInstance() {
        if (authIMUtil == null) {
            synchronized (AuthIMUtil.class) {
                if (authIMUtil == null) {
                    authIMUtil = new AuthIMUtil();
                }
            }
        }
        return authIMUtil;
    }


    public void authIM() {
        // The top activity must be a FragmentActivity for this cast; with no activity open the
        // call does nothing.
        FragmentActivity mActivity = (FragmentActivity) ActivityUtils.getTopActivity();
        if (mActivity == null) {
            return;
        }
        String permit = UserNManager.getUserNManager().getPermit();
        String phone = UserNManager.getUserNManager().getPhone();
        String userId = UserNManager.getUserNManager().getUserId();
        String editIMToken = Utils.getApp().getSharedPreferences("config", Context.MODE_PRIVATE).getString("token", "");
        // Any non-empty stored token ends the call before a request is sent.
        if (!TextUtils.isEmpty(editIMToken)) {
            return;
        }
        PublishFileViewModel.getInstance(mActivity).authIM(permit, phone, userId).observe(mActivity, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                // times lives on the singleton, so it counts results across the recursive calls:
                // results 1 to 3 may retry, and the fourth result (times 4) stops and resets.
                times = times + 1;
                // give up after three attempts
                if (times > 3) {
                    isStart = false;
                    times = 0;
                    return;
                }

                if ("success".equals(data)) {
                    isStart = false;
                    times = 0;
                } else {
                    authIM();
                }
            }
        });
    }
}
