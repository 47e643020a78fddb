/*
 * Share-result listener that reports each outcome on any channel as a short toast, picking the
 * failure, success or cancel string; the channel and the error do not change the message.
 */
package app.dialog;

import app.share.ShareChannel;
import app.share.ShareListener;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;

public class ShareNotifyListener implements ShareListener {
    @Override
    public void onError(ShareChannel shareChannel, Throwable throwable){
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
