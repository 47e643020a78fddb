/*
 * Wraps a ShareSession so it can be handed to ReportClickListener.
 */
package app.share.ui;

public final class ShareContextHolder {
    public final ShareSession shareContext;

    public ShareContextHolder(ShareSession shareContext) {
        this.shareContext = shareContext;
    }
}
