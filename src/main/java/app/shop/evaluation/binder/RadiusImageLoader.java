/*
 * Supplies the image grid with rounded, centre-cropped image views and loads each URL into them
 * through the owning adapter's context, with a placeholder image.
 */
package app.shop.evaluation.binder;

import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageViewAdapter;

import android.content.Context;
import android.widget.ImageView;

import cn.rongcloud.im.R;

import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class RadiusImageLoader extends NineGridImageViewAdapter<Object> {

    public final EvaluationAdapter adapter;

    public RadiusImageLoader(EvaluationAdapter evaluationAdapter) {
        adapter = evaluationAdapter;
    }


    /**
     * 创建ImageView
     *
     * @param context 上下文
     * @return 显示用的View
     */
    @Override
    public ImageView generateImageView(Context context) {
        RadiusImageView imageView = new RadiusImageView(context);
        // The corner radius is 5dp converted to pixels for the current screen.
        imageView.setCornerRadius(DisplayUtils.dpToPx(5.0F));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * 显示图片
     *
     * @param context   上下文
     * @param imageView 图片显示View
     * @param url       图片路径
     */
    @Override
    public void onDisplayImage(Context context, ImageView imageView, Object url) {
        // Grid data must be Strings; any other item type fails this cast.
        String urlString = (String) url;
        // Loads through the adapter's context rather than the context passed in.
        AppUtils.loadImageWithPlaceholder(adapter.getContext(), imageView, urlString, R.mipmap.bg_default_new_origin);
    }
}
