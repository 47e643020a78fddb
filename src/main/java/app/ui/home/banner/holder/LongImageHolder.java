/*
 * Holder for a long-image banner page. It caches the normal image view, the subsampling view used
 * for long images, and a progress bar.
 */
package app.ui.home.banner.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import io.rong.sight.R;

public class LongImageHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;
    public ImageView imageView;
    public final SubsamplingScaleImageView longImageView;

    public LongImageHolder(View view) {
        super(view);
        this.imageView = view.findViewById(R.id.preview_image);
        this.longImageView = view.findViewById(R.id.longImg);
        this.progressBar = view.findViewById(cn.rongcloud.im.R.id.progress);
        // Hidden at creation; the callback passed to the loader does not show it.
        progressBar.setVisibility(View.GONE);
    }
}
