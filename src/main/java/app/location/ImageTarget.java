/*
 * Glide calls setResource when the image loads and onLoadFailed when it fails. Both methods switch
 * the visibility of titleView and iconView in the shared ItemHolder, so only one of them shows
 * after any result.
 */
package app.location;

import com.bumptech.glide.request.target.ImageViewTarget;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.rongcloud.im.R;

/**
 * 加载成功显示图片；加载失败时有文字则显示titleView，否则显示默认图
 */
public class ImageTarget extends ImageViewTarget<Drawable> {

    public final ItemHolder holder;
    public final String text;

    public ImageTarget(ItemHolder holder, ImageView view, String place) {
        super(view);
        this.holder = holder;
        this.text = place;
    }

    @Override public void onLoadFailed(Drawable errorDrawable) {
        // The super call lets ImageViewTarget place the error drawable first; the branches below
        // then replace it with the default image or hide the icon.
        super.onLoadFailed(errorDrawable);
        //加载失败：无文字显示默认图，有文字显示text
        if (TextUtils.isEmpty(text)) {
            holder.titleView.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(R.mipmap.bg_default_new_origin);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.GONE);
            holder.titleView.setText(text);
        }
    }

    @Override public void setResource(Drawable resource) {
        // The drawable is set before the visibility changes, so the icon appears already showing
        // the new image rather than a stale one.
        holder.iconView.setImageDrawable(resource);
        holder.titleView.setVisibility(View.GONE);
        holder.iconView.setVisibility(View.VISIBLE);
    }

}
