package app.sign;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import app.share.ShareChannel;
import app.share.ShareListener;
import app.share.ShareListenerRef;
import app.share.ShareParams;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;
import com.blankj.utilcode.util.SPUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

/**
 * Starts the third-party SDKs (statistics, sharing, AMap's search and location) only after the user
 * has agreed to the privacy protocol, and shares content through them.
 */
public final class AppInitializer {

    private static final String KEY_PROTOCOL_AGREED = "protocol_agreed";
    private static boolean initialized;

    private AppInitializer() {
    }

    /** Stores the user's answer to the privacy protocol; an agreement starts the SDKs at once. */
    public static void setProtocolAgreed(Application app, boolean agreed) {
        SPUtils.getInstance().put(KEY_PROTOCOL_AGREED, agreed);
        init(app, agreed);
    }

    /**
     * The SDKs are pre-initialised on every start, and initialised once the guide (and with it the
     * protocol) has been accepted.
     */
    public static void init(Application app, boolean accepted) {
        UMConfigure.preInit(app, null, null);
        if (!accepted || initialized) {
            return;
        }
        initialized = true;
        UMConfigure.init(app, UMConfigure.DEVICE_TYPE_PHONE, null);
        // AMap's search and location refuse every call until told that the terms naming them were
        // shown and agreed to
        ServiceSettings.updatePrivacyShow(app, true, true);
        ServiceSettings.updatePrivacyAgree(app, true);
        AMapLocationClient.updatePrivacyShow(app, true, true);
        AMapLocationClient.updatePrivacyAgree(app, true);
    }

    public static void initialize(Application app, boolean accepted) {
        init(app, accepted);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shares the page to the channel's app; without that app installed the listener hears the
     * error and nothing is shared.
     */
    public static void share(Activity activity, ShareChannel channel, ShareParams params, ShareListener listener) {
        if (!isAppInstalled(activity, channel.packageName)) {
            if (listener != null) {
                listener.onError(channel, new PackageManager.NameNotFoundException("Is not installed"));
            }
            return;
        }
        UMWeb web = new UMWeb(params.url);
        web.setTitle(params.title);
        web.setThumb(params.image);
        web.setDescription(params.content);
        new ShareAction(activity).setPlatform(channel.media).withMedia(web)
                .setCallback(new ShareListenerRef(channel.media, listener)).share();
    }
}
