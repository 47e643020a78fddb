/*
 * Holds the portrait, name and store-name views of one consultant row, found by id once in the
 * constructor. It also stores the position last bound, so the row's click listeners can find their
 * item.
 */
package cn.brimetec.chat.kit.consultant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.chat.R;

public class ConsultantsListViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public TextView textViewName, textViewStoreName;
    /**
     * Written through setPosition on each bind and read by the click listeners when a click
     * happens, so it reflects the latest bind.
     */
    public int position;

    public ConsultantsListViewHolder(@NonNull View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.imageView_head);
        textViewName = itemView.findViewById(R.id.textView_name);
        textViewStoreName = itemView.findViewById(R.id.textView_store_name);
    }

    public void setPosition(int pos) {
        this.position = pos;
    }
}
