package com.garrario.wulianjiayuan;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Where a share goes: the app's own chat and moments, or WeChat through the share SDK.
 */
public enum Platform {
    YUN_IM(null),
    YUN_CIRCLE(null),
    WECHAT(SHARE_MEDIA.WEIXIN);

    public final SHARE_MEDIA media;

    Platform(SHARE_MEDIA media) {
        this.media = media;
    }
}
