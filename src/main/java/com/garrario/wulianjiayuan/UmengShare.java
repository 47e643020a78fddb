package com.garrario.wulianjiayuan;

import android.content.Context;

/**
 * What a share carries, and who hears how it went.
 */
public final class UmengShare {

    private UmengShare() {
    }

    public static class ShareData {

        public final Context context;
        private String shareTitle;
        private String shareDescription;
        private String shareLogo;
        private String shareUrl;
        /** Where the shared card leads inside the app; the share URL is the page shown outside. */
        private String shareTargetUrl;

        public ShareData(Context context) {
            this.context = context;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareDescription() {
            return shareDescription;
        }

        public void setShareDescription(String shareDescription) {
            this.shareDescription = shareDescription;
        }

        public String getShareLogo() {
            return shareLogo;
        }

        public void setShareLogo(String shareLogo) {
            this.shareLogo = shareLogo;
        }

        /** A logo from the app's own resources, kept as its resource URI. */
        public void setShareLogo(int resId) {
            this.shareLogo = "android.resource://" + context.getPackageName() + "/" + resId;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareTargetUrl() {
            return shareTargetUrl;
        }

        public void setShareTargetUrl(String shareTargetUrl) {
            this.shareTargetUrl = shareTargetUrl;
        }
    }

    public interface OnShareListener {

        void onSucceed(Platform platform);

        void onError(Platform platform, Throwable t);

        void onCancel(Platform platform);
    }
}
