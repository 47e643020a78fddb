package com.app.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.adapter.GridImageAdapter;
import app.image.ImageLoader;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid of the review form: the chosen pictures, then an "add" cell while fewer than
 * maxSelect are chosen. The add cell calls OnAddPicListener, a picture calls itemClickListener.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ViewHolder> {

    public interface OnAddPicListener {
        void onAddPicClick();
    }

    public final Context context;
    public final OnAddPicListener addPicListener;
    public List<LocalMedia> selectedList = new ArrayList<>();
    public int maxSelect = 9;
    public OnItemClickListener itemClickListener;

    public ImagePickerAdapter(Context context, OnAddPicListener addPicListener) {
        this.context = context;
        this.addPicListener = addPicListener;
    }

    @Override
    public int getItemCount() {
        return selectedList.size() < maxSelect ? selectedList.size() + 1 : selectedList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new GridImageAdapter.SquareImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        if (position == selectedList.size()) {
            imageView.setImageResource(com.pribevel.yunzhiniao.R.mipmap.shop_return_pic_add);
            imageView.setOnClickListener(v -> addPicListener.onAddPicClick());
        } else {
            LocalMedia media = selectedList.get(position);
            String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
            ImageLoader.getInstance().loadImage(context, path, imageView);
            imageView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
