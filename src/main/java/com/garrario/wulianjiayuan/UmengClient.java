package com.garrario.wulianjiayuan;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Starts the share SDK (fully once the user has accepted the first-run guide) and shares pages
 * to a platform's app.
 */
public final class UmengClient {

    private UmengClient() {
    }

    public static void init(Context context, boolean accepted) {
        UMConfigure.preInit(context, null, null);
        if (accepted) {
            UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null);
        }
    }

    /** Without the platform's app installed, the listener hears the error and nothing is shared. */
    public static void share(Activity activity, Platform platform, UmengShare.ShareData data,
                             UmengShare.OnShareListener listener) {
        try {
            activity.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (PackageManager.NameNotFoundException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
            return;
        }
        UMWeb web = new UMWeb(data.getShareUrl());
        web.setTitle(data.getShareTitle());
        web.setDescription(data.getShareDescription());
        if (data.getShareLogo() != null) {
            web.setThumb(new UMImage(activity, data.getShareLogo()));
        }
        new ShareAction(activity).setPlatform(platform.media).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                if (listener != null) {
                    listener.onSucceed(platform);
                }
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable throwable) {
                if (listener != null) {
                    listener.onError(platform, throwable);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                if (listener != null) {
                    listener.onCancel(platform);
                }
            }
        }).share();
    }
}
