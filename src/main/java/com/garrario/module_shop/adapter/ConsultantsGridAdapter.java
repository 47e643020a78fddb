/*
 * Single-choice consultant grid over the caller's list as given, with no filtering. flags is sized
 * from the list once in the constructor, so the list's size must not change after that. A tap
 * moves the one true flag to the holder's bound position and refreshes all rows. getChecked
 * returns the entry at that position, or null before any tap. Portraits load with Glide, using
 * ic_yun_avatar_def as the placeholder.
 */
package com.garrario.module_shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_shop.R;

import java.util.List;

public class ConsultantsGridAdapter extends RecyclerView.Adapter<ConsultantsViewHolder>{
    private Context context;
    private RecyclerView recyclerView;
    private boolean[] flags;
    private int checkedPos = -1;
    private List<UserInfoConsultant> dataList;

    public ConsultantsGridAdapter(Context context, RecyclerView recyclerView, List<UserInfoConsultant> dataList) {
        this.context = context;
        this.recyclerView = recyclerView;
        // The reference is stored, not copied, so getChecked and binding read the caller's list.
        this.dataList = dataList;

        flags=new boolean[dataList.size()];
        for (int i=0;i<dataList.size();i++) {
            flags[i]=false;
        }

    }

    @NonNull
    @Override
    public ConsultantsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.shop_item_consultant_2, parent, false);
        final ConsultantsViewHolder viewHolder = new ConsultantsViewHolder(itemLayoutView);
        // The handler reads holder.position when tapped, so it follows the holder's latest
        // binding.
        itemLayoutView.setOnClickListener(v -> {
            onItemChecked(viewHolder,v);
        });
        return viewHolder;
    }

    /**
     * Both branches end with the tapped row checked. Re-tapping the checked row keeps it selected,
     * and a selection is never cleared.
     */
    private void onItemChecked(ConsultantsViewHolder viewHolder, View v) {
        if(checkedPos!=-1) {
            LogUtils.i(viewHolder.position + " 选中");
            LogUtils.i(checkedPos + " 取消选中");
            flags[checkedPos]=false;
            checkedPos = viewHolder.position;
            flags[checkedPos]=true;
        }else{
            checkedPos=viewHolder.position;
            flags[checkedPos]=true;
        }
        notifyDataSetChanged();
    }

    /**
     * The placeholder stays in the ImageView until Glide delivers the image for url.
     */
    public static void viewLoadUrl(Context context, String url, ImageView imageView){
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_yun_avatar_def);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Null when nothing has been checked yet.
     */
    public UserInfoConsultant getChecked() {
        UserInfoConsultant item=null;
        if (checkedPos!=-1) {
            item = dataList.get(checkedPos);
            return item;
        }
        return item;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ConsultantsViewHolder viewHolder, int position) {
        final UserInfoConsultant item = dataList.get(position);
        viewHolder.setPosition(position);
        viewHolder.nameTextView.setText(item.getWlName());
        viewLoadUrl(context,item.getPortrait(),viewHolder.portraitImageView);
        viewHolder.checkImageView.setTag("checkImageView"+position);
        // Each rebind re-reads flags, so a recycled holder shows its new row's state.
        viewHolder.checkImageView.setImageResource(flags[position]?R.mipmap.ic_checked:R.mipmap.ic_not_checked);

    }

}
