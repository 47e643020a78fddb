/*
 * Caches the views of one consultant row so that binding does not look them up again.
 */
package app.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevel.yunzhiniao.R;

public class ConsultantViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set on every bind to the row's list position, so click handling can read which entry the row
     * shows.
     */
    public int position;
    public ImageView checkIcon;
    public ImageView portraitBg;
    public ImageView portrait;
    public TextView nameView;

    public ConsultantViewHolder(View itemView) {
        super(itemView);
        portraitBg = itemView.findViewById(R.id.imageView_portrait_bg);
        portrait = itemView.findViewById(R.id.imageView_portrait);
        checkIcon = itemView.findViewById(R.id.imageView_check);
        nameView = itemView.findViewById(R.id.textView_name);
    }

}
