/*
 * Holder for one preview page; it caches the page's image view, found through the io.rong.sight
 * resource ids.
 */
package app.ui.home.banner.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.sight.R;

public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView image;

    public ImageHolder(View view) {
        super(view);
        this.image = view.findViewById(R.id.preview_image);
    }

}
