/*
 * Adapts UMShareListener callbacks to a ShareListener held through a SoftReference. It turns the
 * constructor's SHARE_MEDIA into a ShareChannel once, and forwards results only while the listener
 * hasn't been reclaimed.
 */
package app.share;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.SoftReference;

public final class ShareListenerRef extends SoftReference<ShareListener> implements UMShareListener {

    public final ShareChannel channel;

    public ShareListenerRef(SHARE_MEDIA media, ShareListener listener) {
        super(listener);
        // Only WEIXIN, WEIXIN_CIRCLE, QQ and QZONE are accepted. Any other media, such as the MORE
        // used by the YUN channels, makes the constructor throw IllegalStateException.
        switch (media) {
            case WEIXIN:
                channel = ShareChannel.WECHAT;
                break;
            case WEIXIN_CIRCLE:
                channel = ShareChannel.CIRCLE;
                break;
            case QQ:
                channel = ShareChannel.QQ;
                break;
            case QZONE:
                channel = ShareChannel.QZONE;
                break;
            default:
                throw new IllegalStateException("are you ok?");
        }
    }

    @Override
    public void onStart(SHARE_MEDIA media) {
    }

    @Override
    public void onResult(SHARE_MEDIA media) {
        // Once the reference is cleared, get returns null and the result is dropped. The media
        // argument is ignored in favour of the channel fixed at construction.
        if (get() != null) {
            get().onSuccess(channel);
        }
    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable throwable) {
        if (get() != null) {
            get().onError(channel, throwable);
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA media) {
        if (get() != null) {
            get().onCancel(channel);
        }
    }

}
