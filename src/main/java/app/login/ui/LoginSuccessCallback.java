/*
 * On a successful login, saves the credentials with the constructor's account as the phone. It
 * saves the IM session and posts the login event only when an IM token is present, then requests
 * the jump guide.
 */
package app.login.ui;

import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;

import android.text.TextUtils;

import com.garrario.module_base.entity.EventKey;
import com.garrario.module_sign.data.pojo.LoginBean;

public class LoginSuccessCallback extends BaseSubscriber<LoginBean> {

    public final LoginViewModel viewModel;
    public final String account;

    public LoginSuccessCallback(LoginViewModel viewModel, int loading, BaseViewModel baseViewModel, String account) {
        super(loading, baseViewModel);
        this.viewModel = viewModel;
        this.account = account;
    }

    @Override
    public void onData(LoginBean data) {
        viewModel.repository.saveUserInfo(data.getUserId(), data.getToken(), account, data.getPermit());
        if (!TextUtils.isEmpty(data.getYznImToken())) {
            viewModel.repository.saveUserSession(data.getUserId(), data.getYznImToken());
            EventKey.EventTool.postLoginEvent();
        }
        // Runs after saveUserInfo has set UserSession's userId, which loadJumpGuide uses for its
        // request and cache key.
        viewModel.loadJumpGuide();
    }
}
