/*
 * Immutable value holding a share option's icon, its label, and the channel it stands for.
 */
package app.dialog;

import android.graphics.drawable.Drawable;

import app.share.ShareChannel;

public class ShareItem {
    public final Drawable icon;
    public final String title;
    public final ShareChannel type;

    public ShareItem(Drawable icon, String title, ShareChannel type) {
        this.icon = icon;
        this.title = title;
        this.type = type;
    }
}
