/*
 * Handles a successful login response by saving the user's credentials and IM session, then
 * starting the jump-guide request.
 */
package app.login.ui;

import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;

import android.text.TextUtils;

import com.garrario.module_base.entity.EventKey;
import com.garrario.module_sign.data.pojo.LoginBean;

public class LoginCallback extends BaseSubscriber<LoginBean> {

    public final LoginViewModel viewModel;
    public final String account;

    public LoginCallback(LoginViewModel viewModel, int loading, BaseViewModel baseViewModel, String account) {
        super(loading, baseViewModel);
        this.viewModel = viewModel;
        this.account = account;
    }

    @Override
    public void onData(LoginBean loginBean) {
        // The phone comes from the account given at construction, not from the response.
        viewModel.repository.saveUserInfo(loginBean.getUserId(),
                loginBean.getToken(), account, loginBean.getPermit());
        // The IM session is saved and the login event is posted only when an IM token is present;
        // otherwise both steps are skipped.
        if (!TextUtils.isEmpty(loginBean.getYznImToken())) {
            viewModel.repository.saveUserSession(loginBean.getUserId(), loginBean.getYznImToken());
            EventKey.EventTool.postLoginEvent();
        }
        // This call must follow saveUserInfo, because loadJumpGuide reads the user id from
        // UserSession to build both its request and its cache key.
        viewModel.loadJumpGuide();
    }
}
