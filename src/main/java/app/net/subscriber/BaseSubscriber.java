/*
 * Base Reactive Streams subscriber for API calls. It casts each item to BaseResponse and routes it
 * by code to overridable hooks for data, empty data, business errors and other errors. The
 * subscription sits in an AtomicReference so it is set once and cancelled by dispose.
 * updateLoadingState posts to the view model's loading state in mode 1 or its status state in mode
 * 0. The status codes are 0 while waiting, 1 on data, 2 with no network, and 4 on error or empty
 * data.
 */
package app.net.subscriber;

import app.log.Logger2;
import app.resource.util.ResourceUtils;
import com.google.gson.JsonParseException;

import app.base.BaseViewModel;
import app.base.HttpRequestHelper;
import app.http.HttpException;
import app.org.UserSession;
import app.shop.web.CommonUtils;
import app.shop.web.ConfirmDialogManager;

import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.garrario.module_base.base.BaseResponse;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.reactivestreams.Subscription;

public abstract class BaseSubscriber<T> implements FlowableSubscriber, Disposable {

    /**
     * Starts empty, is filled once in onSubscribe, and receives the CANCELLED marker from dispose,
     * which isDisposed checks.
     */
    public final AtomicReference<Subscription> subscription = new AtomicReference<>();
    /**
     * When false, updateLoadingState posts nothing in any mode.
     */
    public boolean showErrors = true;
    /**
     * This controls only the toast in onError; handleError decides its toast through
     * shouldShowErrorToast instead.
     */
    public boolean showToast = true;
    /**
     * The default of -1, like a null liveDataHolder, turns off all state updates.
     */
    public int mode = -1;
    public BaseViewModel<HttpRequestHelper> liveDataHolder;

    public BaseSubscriber() {
    }

    public BaseSubscriber(boolean showToast) {
        this.showToast = showToast;
    }

    public BaseSubscriber(int mode, BaseViewModel<HttpRequestHelper> liveDataHolder) {
        this.mode = mode;
        this.liveDataHolder = liveDataHolder;
    }

    public BaseSubscriber(int mode, BaseViewModel<HttpRequestHelper> liveDataHolder, boolean showErrors) {
        this.showErrors = showErrors;
        this.mode = mode;
        this.liveDataHolder = liveDataHolder;
    }

    public BaseSubscriber(int mode, BaseViewModel<HttpRequestHelper> liveDataHolder, boolean showErrors, boolean showToast) {
        this.showErrors = showErrors;
        this.mode = mode;
        this.liveDataHolder = liveDataHolder;
        this.showToast = showToast;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // setOnce rejects a second subscription, cancelling it and reporting it through
        // EndConsumerHelper. Only the first subscription triggers the request and the state
        // update.
        boolean subscribed = EndConsumerHelper.setOnce(subscription, s, this.getClass());
        if (subscribed) {
            // Requests an unbounded number of items, so no backpressure limit is applied.
            subscription.get().request(Long.MAX_VALUE);
            if (!CommonUtils.isNetworkAvailable()) {
                updateLoadingState(false, 2);
            } else {
                this.updateLoadingState(true, 0);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }

    /**
     * Lets subclasses suppress handleError's fallback toast for chosen codes; the default allows
     * it for all codes.
     */
    public boolean shouldShowErrorToast(int code) {
        return true;
    }

    @Override
    public void onError(Throwable e) {
        // Every error is reported to the crash reporter with the current user id before a message
        // is chosen.
        e.printStackTrace();
        CrashReport.setUserId(UserSession.getInstance().getUserId());
        CrashReport.postCatchedException(e);
        this.updateLoadingState(false, 4);
        String errorMsg = null;
        // errorMsg is only logged. The user sees the fixed msg_net_err toast, whatever the
        // exception type.
        if (e instanceof UnknownHostException) {
            errorMsg = "无法连接服务器";
        } else if (e instanceof app.http.HttpException) {
            int code = ((app.http.HttpException) e).code();
            // A 504 logs only the code. Other HTTP codes also append the exception message, as in
            // code:message.
            errorMsg = code == 504 ? new StringBuilder("网络异常：").append(code).toString() : new StringBuilder("网络异常：").append(code).append(":").append(((app.http.HttpException) e).getMessage()).toString();
        } else if (e instanceof SocketTimeoutException) {
            errorMsg = "网络连接超时异常";
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            errorMsg = "返回参数解析异常";
        } else if (e instanceof ConnectException) {
            errorMsg = "服务器连接异常";
        } else {
            errorMsg = "网络异常";
        }
        Logger2.log(Log.ERROR, "RxSubscriber", errorMsg);
        if (showToast) {
            ToastUtils.showLong(R.string.msg_net_err);
        }
    }

    @Override
    public void onComplete() {
    }

    public void onData(T data) {
    }

    /**
     * The default implementation only ends loading with state 4. An override that skips super
     * leaves the state as it was.
     */
    public void onBusinessError(T data, String msg) {
        this.updateLoadingState(false, 4);
    }

    @Override
    public void onNext(Object t) {
        // Each item is cast to BaseResponse, so any other item type throws ClassCastException
        // here.
        BaseResponse response = (BaseResponse) t;
        int code = response.getCode();
        // Code 200 with null data counts as empty: it posts state 4 and calls onEmptyData instead
        // of onData.
        if (200 == code) {
            onBeforeData();
            Object data = response.getData();
            if (data == null) {
                this.updateLoadingState(false, 4);
                onEmptyData();
            } else {
                this.updateLoadingState(false, 1);
                // The network toast can appear even though data arrived, if the device reports no
                // network at that moment.
                if (!CommonUtils.isNetworkAvailable()) {
                    ToastUtils.showShort(R.string.msg_net_err);
                }
                onData((T) data);
            }
        } else if ((203 == code
                || 52013 == code)) {
            onBusinessError((T) response.getData(), response.getMsg());
        } else {
            this.handleError(new HttpException(code, response.getMsg()));
        }
    }

    public void onBeforeData() {

    }

    public void onEmptyData() {

    }

    @Override
    public final void dispose() {
        // Cancels the held subscription and stores the CANCELLED marker, so isDisposed then
        // returns true.
        SubscriptionHelper.cancel(subscription);
    }

    public void handleError(HttpException e) {
        this.updateLoadingState(false, 4);
        int code = e.getCode();
        // Codes 401, 1407 and -1 open a confirm dialog instead of a toast; 1407 shows the server
        // message itself. Other codes toast a non-empty message when shouldShowErrorToast allows
        // it.
        if (401 == code) {
            ConfirmDialogManager.getInstance().show(ResourceUtils.getString(R.string.login_state_expired));
        } else if (1407 == code) {
            ConfirmDialogManager.getInstance().show(e.getMessage());
        } else if (-1 == code) {
            ConfirmDialogManager.getInstance().show(ResourceUtils.getString(R.string.account_cleared));
        } else if (shouldShowErrorToast(code)) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                ToastUtils.showShort(e.getMessage());
            }
        }
    }

    // mode 1 posts the loading flag, mode 0 posts the status code
    public final void updateLoadingState(boolean isLoading, int resourceState) {
        // Nothing is posted unless showErrors is on, a view model is set, and mode is 0 or 1. For
        // example, mode 1 with isLoading true posts true and ignores resourceState.
        boolean showLoadState = showErrors
                && liveDataHolder != null
                && (0 == mode || 1 == mode);
        if (showLoadState) {
            if (1 == mode) {
                liveDataHolder.getLoadingState().setValue(isLoading);
            }
            if (0 == mode) {
                liveDataHolder.getStatusState().setValue(resourceState);
            }
        }
    }
}
