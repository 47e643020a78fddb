/*
 * Consumes a stream of BaseResponse results and turns each one into success, empty or error
 * handling, plus optional loading-state updates on a view model and a toast. onStart posts the
 * loading or network state. onNext treats code 200 with data as success, code 200 without data as
 * empty, and any other code as an ApiException routed to onError. onError maps the exception type
 * to a message and to the onNetworkError, onJsonException or onEmpty hooks. Once a 200 response
 * has arrived, later non-200 responses are dropped.
 */
package com.garrario.module_base.http.rx;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;
import com.tencent.bugly.crashreport.CrashReport;
import com.garrario.module_base.base.AbsRepository;
import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.EventKey;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.http.ApiException;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.AuthLoginUtil;
import com.garrario.module_base.util.pure.NetworkUtils;
import com.garrario.module_base.view.dialog.ConfirmCancelDialog;
import com.garrario.module_base.view.dialog.DialogUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import retrofit2.HttpException;

public abstract class RxSubscriber<T> extends DisposableSubscriber<BaseResponse<T>> {
    private static final String TAG = "RxSubscriber";
    /**
     * Chooses which view-model LiveData postRefreshStateValue writes. When null, as with the
     * no-argument and boolean constructors, no state is posted.
     */
    private String mProgressTyp = null;
    private AbsViewModel<AbsRepository> mAbsViewModel = null;
    private boolean isShowOut = false;
    private boolean isToast = true;
    /**
     * Gates the loading, network, empty and error state posts; the success state is posted
     * regardless.
     */
    boolean needShowEmpty = true;
    private BaseResponse<T> SuccessResponse;

    protected RxSubscriber() {
    }


    protected RxSubscriber(boolean isToast) {
        this.isToast = isToast;
    }

    protected RxSubscriber(String typ, AbsViewModel<AbsRepository> viewModel) {
        this.mProgressTyp = typ;
        this.mAbsViewModel = viewModel;
    }

    protected RxSubscriber(String typ, AbsViewModel<AbsRepository> viewModel, boolean isStateEmpty) {
        this.needShowEmpty = isStateEmpty;
        this.mProgressTyp = typ;
        this.mAbsViewModel = viewModel;

    }

    protected RxSubscriber(String typ, AbsViewModel<AbsRepository> viewModel, boolean isStateEmpty, boolean isToast) {
        this.mProgressTyp = typ;
        this.mAbsViewModel = viewModel;
        this.needShowEmpty = isStateEmpty;
        this.isToast = isToast;
    }

    protected RxSubscriber(boolean toastStyle, String typ, AbsViewModel<AbsRepository> viewModel) {
        this.isToast = toastStyle;
        this.mProgressTyp = typ;
        this.mAbsViewModel = viewModel;
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        int code = response.getCode();
        if (code == 200) {
            SuccessResponse = response;
            final T data = response.getData();
            if (data == null) {
                //数据为空
                if (needShowEmpty) {
                    postRefreshStateValue(false, "empty");
                }
                // Both empty hooks run whether or not the empty state was posted, so subclasses
                // can react even when needShowEmpty is false.
                onEmpty();
                onEmpty(code);

            } else {
                postRefreshStateValue(false, "success");
                onSuccess(data);
            }

        } else if (SuccessResponse == null) {
            // Non-200 codes become an ApiException so they share the error path, including the
            // 401, 1401 and 1000/1001 handling in onApiException.
            onError(new ApiException(code, response.getMsg()));
        }


    }

    public abstract void onSuccess(T response);

    protected void onEmpty() {

    }

    protected void onEmpty(int code) {

    }

    @Override
    protected void onStart() {
        super.onStart();

        // When offline, the network state is posted in place of the loading state. onStart does
        // not cancel the request.
        if (!NetworkUtils.isNetworkAvailable()) {
            if (!needShowEmpty) {
                return;
            }

            postRefreshStateValue(false, "network");
            return;
        }

        if (!needShowEmpty) {
            return;
        }

        postRefreshStateValue(true, "loading");

    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();

        // errors are ignored once a successful response has been delivered
        if (SuccessResponse != null) {
            return;
        }


        CrashReport.setUserId(UserNManager.getUserNManager().getUserId());
        CrashReport.postCatchedException(throwable);
        if (needShowEmpty) {
            postRefreshStateValue(false, "error");
        }

        int httpCode = 0;
        // Default message for throwables not matched below. For a 504 HttpException the message
        // leaves out the exception text; for other HTTP codes it adds the code, a colon and that
        // text.
        String msg = "网络异常";
        if (throwable instanceof UnknownHostException) {
            msg = "无法连接服务器";
            onNetworkError(httpCode, msg);
        } else if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            httpCode = httpException.code();
            if (httpException.code() == 504) {
                msg = "网络异常：" + httpException.code();
            } else {
                msg = "网络异常：" + httpException.code() + ":" + httpException.getMessage();
            }
            // The hook receives the exception's own message, not the toast text built above.
            onNetworkError(httpCode, httpException.getMessage());
        } else if (throwable instanceof SocketTimeoutException) {
            msg = "网络连接超时异常";
            onNetworkError(httpCode, "网络连接超时");
        } else if (throwable instanceof JsonParseException || throwable instanceof JSONException) {
            ApiException resException = new ApiException(0, "参数解析异常");
            onJsonException(resException);
            msg = "返回参数解析异常";

        } else if (throwable instanceof ConnectException) {
            onNetworkError(0, "无法连接服务器");
            msg = "服务器连接异常";
        } else if (throwable instanceof ApiException) {
            msg = onApiException((ApiException) throwable);

        }

        if (isToast) {
            ToastUtils.showLong(msg);
        }
    }

    @NotNull
    private String onApiException(ApiException e) {
        String msg = "" + e.message;
        int code = e.code;

        // 401 ends the session through the logout dialog, and 1401 passes the exception data to
        // re-authentication. 1000 and 1001 are handled like an empty result, and every other code
        // goes to onJsonException. The server message is returned for the toast.
        if (code == 401) {
            exitLogin();
        }else if(code == 1401){
            AuthLoginUtil.getAuthLoginUtil().reAuth(e.data);
        }else if (code == 1000 || code == 1001) {
            if (needShowEmpty) {
                postRefreshStateValue(false, "empty");
            }
            onEmpty();
        } else {
            onJsonException(e);
        }
        return msg;
    }

    private void exitLogin() {
        // isShowOut stops this subscriber from opening a second logout dialog while one is
        // pending. It is reset only when the user confirms.
        if (isShowOut) {
            return;
        }
        DialogUtils.contentDefineDialog(ActivityUtils.getTopActivity(), "登录状态过期,即将退出登录", new ConfirmCancelDialog.OnListener() {
            @Override
            public void onConfirm() {
                isShowOut = false;
                // Logout order: post the exit event, call outLogin, finish all activities, then
                // route to the login page.
                EventKey.EventTool.postExitEvent();
                UserNManager.getUserNManager().outLogin();
                ActivityUtils.finishAllActivities();
                RouterUtil.navActivity("/sign/Login");
            }
        });
        isShowOut = true;
    }

    public void onJsonException(ApiException e) {

    }

    public void onNetworkError(int code, String error) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Uses LiveData.setValue, so it must run on the main thread. "single_progress" receives only
     * the boolean and "multiState" only the state string; any other type is ignored.
     */
    protected void postRefreshStateValue(boolean isShow, String stateTyp) {
        if (TextUtils.isEmpty(mProgressTyp) || mAbsViewModel == null) {
            return;
        }

        if (mProgressTyp.equals("single_progress")) {
            mAbsViewModel.getSingleProgressLiveData().setValue(isShow);
            return;
        }
        if (mProgressTyp.equals("multiState")) {
            mAbsViewModel.getRefreshStatefulLiveData().setValue(stateTyp);
        }
    }
}
