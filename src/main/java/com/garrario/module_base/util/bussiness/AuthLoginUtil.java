/*
 * Refreshes the login token through the top activity's view model and forces a logout after
 * repeated failures. reAuth ignores a call while a request from the same activity class is still
 * pending, records that class, and observes the result. A non-empty result is saved as the user's
 * token and clears the failure count. Every third consecutive empty result calls exitLogin, which
 * shows an expiry dialog whose confirm posts an exit event, logs the user out, closes all
 * activities and opens the login route.
 */
package com.garrario.module_base.util.bussiness;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.entity.EventKey;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.view.dialog.ConfirmCancelDialog;
import com.garrario.module_base.view.dialog.DialogUtils;

public class AuthLoginUtil {
    private static AuthLoginUtil authLoginUtil;
    boolean isStart = false;
    int times = 0;
    String lastRequestPage = "";
    private boolean isShowOut = false;

    private AuthLoginUtil() {
    }

    public static AuthLoginUtil getAuthLoginUtil() {
        if (authLoginUtil == null) {
            synchronized (AuthLoginUtil.class) {
                if (authLoginUtil == null) {
                    authLoginUtil = new AuthLoginUtil();
                }
            }
        }
        return authLoginUtil;
    }

    /**重新认证 */
    public void reAuth(String token) {
        FragmentActivity mActivity = (FragmentActivity) ActivityUtils.getTopActivity();
        if(mActivity ==null){
            return;
        }
                // A repeat call from the same page is dropped until its result arrives; a call
                // from a different activity class still starts a new request.
                if(isStart&&mActivity.getClass().getName().equals(lastRequestPage)){
            return;
        }
        isStart = true;
        lastRequestPage = mActivity.getClass().getName();
        PublishFileViewModel.getInstance(mActivity).authToken(token).observe(mActivity, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                times++;
                // Cleared on any result, success or not, so the next reAuth can send again.
                isStart = false;
                if (!TextUtils.isEmpty(data)) {
                    UserNManager.getUserNManager().setToken(data);
                    times = 0;
                } else {
//          times==3退出登录
                    if (times == 3) {
                        times = 0;
                        exitLogin();
                    }
                }
            }
        });
    }

    private void exitLogin() {
        // isShowOut is set once the dialog is shown and cleared only on confirm, so later failure
        // rounds do not stack a second dialog.
        if (isShowOut) {
            return;
        }
        DialogUtils.contentDefineDialog(ActivityUtils.getTopActivity(), "登录状态过期,即将退出登录"
                , new ConfirmCancelDialog.OnListener() {
                    @Override
                    public void onConfirm() {
                        isShowOut = false;
                        EventKey.EventTool.postExitEvent();
                        UserNManager.getUserNManager().outLogin();
                        ActivityUtils.finishAllActivities();
                        RouterUtil.navActivity("/sign/Login");
                    }
                });
        isShowOut = true;
    }


}
