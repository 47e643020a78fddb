/*
 * Turns each share outcome into a short toast built from the session activity's strings: failure,
 * success or cancel. ShareResultObserver also calls onError itself when the channel's app is not
 * installed, so that case shows the failure toast too.
 */
package app.share.ui;

import app.share.ShareChannel;
import app.share.ShareListener;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;

public class ShareResultListener implements ShareListener {
    public final ShareSession shareContext;

    public ShareResultListener(ShareSession shareContext) {
        this.shareContext = shareContext;
    }

    @Override
    public void onError(ShareChannel channel, Throwable throwable) {
        ToastUtils.showShort(shareContext.activity.getString(R.string.share_fail));

    }

    @Override
    public void onSuccess(ShareChannel channel) {
        ToastUtils.showShort(shareContext.activity.getString(R.string.share_success));
    }

    @Override
    public void onCancel(ShareChannel channel) {
        ToastUtils.showShort(shareContext.activity.getString(R.string.share_cancel));
    }
}
