/*
 * Mutable bundle of share inputs. Only the Context is fixed at construction; the image, link tag,
 * title, content, subtitle and url stay null until set.
 */
package app.share;

import android.content.Context;

import com.umeng.socialize.media.UMImage;

public final class ShareParams {

    public final Context context;
    public UMImage image;
    public String linkTag;
    public String title;
    public String content;
    public String subtitle;
    public String url;

    public ShareParams(Context context) {
        this.context = context;
    }

}
