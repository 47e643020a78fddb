/*
 * Shows a short toast for each share callback: a failure string on error, a success string on
 * success and a cancel string on cancel, whatever the channel.
 */
package app.dialog;

import app.share.ShareChannel;
import app.share.ShareListener;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;

public class ShareToastListener implements ShareListener {
    @Override
    public void onError(ShareChannel shareChannel, Throwable throwable) {
        ToastUtils.showShort(R.string.share_fail);
    }

    @Override
    public void onSuccess(ShareChannel shareChannel) {
        ToastUtils.showShort(R.string.share_success);
    }

    @Override
    public void onCancel(ShareChannel shareChannel) {
        ToastUtils.showShort(R.string.share_cancel);
    }
}
