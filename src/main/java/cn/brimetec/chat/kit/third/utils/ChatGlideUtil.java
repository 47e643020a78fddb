package cn.brimetec.chat.kit.third.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import cn.wildfirechat.chat.R;

/**
 * Image loading for the chat screens. Avatars (viewLoadUrl*) are cropped to a circle, or rounded
 * by radius dp when one is given; content and share images are centre-cropped and rounded by
 * radius dp (0: square corners). Each kind has its own placeholder.
 */
public class ChatGlideUtil {

    /** A user's avatar, as a circle. */
    public static void viewLoadUrl(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_yun_default_head)
                .error(R.mipmap.ic_yun_default_head)
                .transform(new CenterCrop(), new CircleCrop());
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /** A user's avatar with corners rounded by radius dp (0: a circle). */
    public static void viewLoadUrl(Context context, String url, ImageView imageView, int radius) {
        if (radius <= 0) {
            viewLoadUrl(context, url, imageView);
            return;
        }
        Glide.with(context).load(url).apply(rounded(R.mipmap.ic_yun_default_head, radius)).into(imageView);
    }

    /** A user's avatar, as a circle, with the given placeholder. */
    public static void viewLoadUrlWithPlaceholder(Context context, String url, ImageView imageView, int placeholder) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new CenterCrop(), new CircleCrop());
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /** A group's (community's) picture with corners rounded by radius dp. */
    public static void viewLoadUrlGroup(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url).apply(rounded(R.mipmap.ic_yun_default_group, radius)).into(imageView);
    }

    /** A picture of a message or a moment. */
    public static void viewLoadContentUrl(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url).apply(rounded(R.mipmap.ic_yun_default_image, radius)).into(imageView);
    }

    /** A picture of a moment, over the grey picture background while it loads. */
    public static void viewLoadContentUrlWithBg(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url).apply(rounded(R.drawable.chat_image_loading_bg, radius)).into(imageView);
    }

    /** As viewLoadContentUrlWithBg; listener hears whether the picture loaded. */
    public static void viewLoadContentUrlWithBg(Context context, String url, ImageView imageView, int radius, RequestListener listener) {
        Glide.with(context).load(url).apply(rounded(R.drawable.chat_image_loading_bg, radius)).listener(listener).into(imageView);
    }

    /** The picture of a shared link. */
    public static void viewLoadShareUrl(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url).apply(rounded(R.mipmap.ic_yun_default_share, radius)).into(imageView);
    }

    private static RequestOptions rounded(int placeholder, int radius) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder);
        if (radius > 0) {
            int px = UIUtils.dip2Px(radius);
            return options.transform(new CenterCrop(), new RoundedCorners(px));
        }
        return options.transform(new CenterCrop());
    }
}
