/*
 * Lets the signed-in user approve or reject a web login that was started by scanning a QR code.
 * The code arrives through ARouter injection. Each of the two buttons calls confirmLogin, which
 * posts the code, a state flag, and the session token and user id. Any reply that reaches the
 * LiveData closes the screen, and a success toast appears only when approving.
 */
package com.garrario.module_me.activity;

import app.util.CommonHelper;
import app.org.UserSession;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.me.network.MeApi;
import app.viewmodel.UserViewModel;
import app.viewmodel.StringLiveDataRequest;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Flowable;

/**
 * web端扫码登录
 */
@Route(path = "/me/web_login")
public class WebQrLoginActivity extends BaseMvpFragment<UserViewModel> implements View.OnClickListener {

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.me_activity_web_qr_login;
    }

    @Override
    public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.me_qr_login);
    }

    @Autowired
    public String code;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        findViewById(com.pribevel.yunzhiniao.R.id.surePCButton).setOnClickListener(this);
        findViewById(com.pribevel.yunzhiniao.R.id.cancelOffPCButton).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * 状态恢复时直接关闭页面
     */
    @Override
    public void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
      super.onRestoreInstanceState(savedInstanceState);
      finish();
    }
    public final void confirmLogin(boolean confirm) {
        // State flag sent to the server: "0" approves the web login and "1" rejects it.
        String state = confirm ? "0" : "1";
        MutableLiveData data = CommonHelper.createLiveData(viewModel);
        MeApi api = viewModel.repository.api;
        UserSession session = UserSession.Holder.INSTANCE;
        // The token and user id are read from the session at click time, not cached earlier.
        Flowable request = CommonHelper.applySchedulers(api.scanQrLogin(code, state, session.token, session.userId));
        StringLiveDataRequest observer = new StringLiveDataRequest(viewModel, data);
        request.subscribe(observer);
        viewModel.addDisposable(observer);
        // Any emitted value, null included, finishes the screen; a rejection finishes without a
        // toast.
        data.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (confirm) {
                  ToastUtils.showShort(getString(com.pribevel.yunzhiniao.R.string.me_login_success));
                }
                finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Each tap starts a separate request, because confirmLogin keeps no in-flight state.
        if (v.getId() == com.pribevel.yunzhiniao.R.id.surePCButton) {
            confirmLogin(true);
        } else if (v.getId() == com.pribevel.yunzhiniao.R.id.cancelOffPCButton) {
            confirmLogin(false);
        }
    }

}
