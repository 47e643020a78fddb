/*
 * Lists the share targets, pairing each with a SHARE_MEDIA value and a package-name string. Some
 * channels share a media value, so ShareListenerRef maps back only four of them.
 */
package app.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

public enum ShareChannel {
    YUN_IM(SHARE_MEDIA.MORE, "yunzhiniao"),
    YUN_CIRCLE(SHARE_MEDIA.MORE, "yunzhiniao"),
    WECHAT(SHARE_MEDIA.WEIXIN, "com.tencent.mm"),
    CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE, "com.tencent.mm"),
    QQ(SHARE_MEDIA.QQ, "com.tencent.mobileqq"),
    QZONE(SHARE_MEDIA.QZONE, "com.tencent.mobileqq"),
    SHIELD(SHARE_MEDIA.LINE, "SHIELD"),
    REPORT(SHARE_MEDIA.TWITTER, "REPORT");

    public final SHARE_MEDIA media;
    public final String packageName;

    ShareChannel(SHARE_MEDIA media, String packageName) {
        this.media = media;
        this.packageName = packageName;
    }
}
