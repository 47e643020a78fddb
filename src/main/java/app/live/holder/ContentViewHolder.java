/*
 * Holds a list row's single text view, looked up once when the holder is created so binding code
 * can set its text without repeated searches.
 */
package app.live.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.sight.R;

public class ContentViewHolder extends RecyclerView.ViewHolder {

    public final TextView content;

    public ContentViewHolder(View itemView) {
        super(itemView);
        content = itemView.findViewById(R.id.tv_content);
    }

}
