package app.home.enterprise;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Loads the org header logo. The logo is kept INVISIBLE while loading and shown once an image (or
 * the request's error image) is set.
 */
public class HomeImageTarget extends ImageViewTarget<Drawable> {

    public final EnterpriseHomeFragment fragment;

    public HomeImageTarget(EnterpriseHomeFragment fragment, ImageView view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void setResource(Drawable resource) {
        view.setImageDrawable(resource);
        view.setVisibility(View.VISIBLE);
    }
}
