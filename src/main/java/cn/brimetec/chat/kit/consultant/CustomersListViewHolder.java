/*
 * Holds the views of one customer row. They are looked up by id once, when the holder is created,
 * so binding code can set the avatar, name, recent purchase and level text without searching the
 * row again.
 */
package cn.brimetec.chat.kit.consultant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.chat.R;

public class CustomersListViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView textViewName;
    public TextView textViewRecentlyBuy;
    public TextView textViewLevelText;
    /**
     * Set only through setPosition. It stays 0 until that is called.
     */
    public int position;

    public CustomersListViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageView_head);
        textViewName = itemView.findViewById(R.id.textView_name);
        textViewRecentlyBuy = itemView.findViewById(R.id.textView_recently_buy);
        textViewLevelText = itemView.findViewById(R.id.textView_level_text);
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
