/*
 * A ConfirmListener that, on confirm, posts an exit event, clears the user session and finishes
 * every activity. It then navigates to /sign/Login when useLoginPage is true, or to
 * /sign/pwd_login otherwise, and finally runs onSuccess, which must not be null.
 */
package app.ui.widget;

import app.attrs.AppUtils;
import app.dialog.ConfirmListener;
import app.org.UserSession;


import com.garrario.module_base.entity.EventKey;

/**
 * 登录跳转对话框处理器
 */
public final class LoginRedirectAction implements ConfirmListener {
    public final boolean useLoginPage;
    public final Runnable onSuccess;

    public LoginRedirectAction(boolean flag, Runnable runnable) {
        this.useLoginPage = flag;
        this.onSuccess = runnable;
    }

    @Override
    public void onConfirm() {
        EventKey.EventTool.postExitEvent();
        UserSession.Holder.INSTANCE.clear();
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        AppUtils.navigate(useLoginPage ? "/sign/Login" : "/sign/pwd_login");
        onSuccess.run();
    }
}
