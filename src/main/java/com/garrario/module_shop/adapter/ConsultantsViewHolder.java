/*
 * Holds the portrait, name, check image and mer_rela_item views of one consultant item, each
 * looked up once when the holder is created. It also keeps the position the adapter last bound,
 * which the item's tap handler reads to pick the entry.
 */
package com.garrario.module_shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_shop.R;

public class ConsultantsViewHolder extends RecyclerView.ViewHolder {
    public ImageView portraitImageView;
    public TextView nameTextView;
    public ImageView checkImageView;
    /**
     * Set from onBindViewHolder, so it holds the position at the last bind.
     */
    public int position;
    public RelativeLayout mer_rela_item;

    public ConsultantsViewHolder(@NonNull View itemView) {
        super(itemView);
        portraitImageView = itemView.findViewById(R.id.imageView_portrait);
        checkImageView = itemView.findViewById(R.id.imageView_check);
        nameTextView = itemView.findViewById(R.id.textView_name);
        // findViewById gives null if the inflated layout has no such id; only ConsultantsAdapter
        // reads this field.
        mer_rela_item = itemView.findViewById(R.id.mer_rela_item);

    }

    public void setPosition(int position) {
        this.position = position;
    }
}
