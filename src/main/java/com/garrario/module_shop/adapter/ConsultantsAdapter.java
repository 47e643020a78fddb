/*
 * Single-choice list of consultants that leaves out the signed-in user. The constructor copies
 * every entry whose uid differs from the current user id and sizes flags to that filtered copy.
 * Indexes in flags, dataList and adapter positions therefore all match. A tap reads the tapped
 * holder's bound position, moves the single true flag there and redraws every row. getChecked then
 * returns that entry, or null if nothing has been tapped yet.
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
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_shop.R;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsultantsAdapter extends RecyclerView.Adapter<ConsultantsViewHolder>{
    private Context context;
    private RecyclerView recyclerView;
    private boolean[] flags;
    /**
     * -1 means no consultant has been selected.
     */
    private int checkedPos = -1;
    private List<UserInfoConsultant> dataList = new ArrayList<>();

    public ConsultantsAdapter(Context context, RecyclerView recyclerView, List<UserInfoConsultant> dataList) {
        this.context = context;
        this.recyclerView = recyclerView;

        // leave out the current user
        String  uid = UserNManager.getUserNManager().getUserId() ;
        for (int i=0;i<dataList.size();i++) {
            // String equality on the uid, so only exact matches with the current user id are
            // dropped.
            if (!(dataList.get(i).getUid().equals(uid))) {
                this.dataList.add(dataList.get(i));
            }
        }

        // One flag per kept entry, parallel to this.dataList rather than to the caller's list.
        flags=new boolean[this.dataList.size()];
        for (int i=0;i<this.dataList.size();i++) {
            flags[i]=false;
        }
    }

    @NonNull
    @Override
    public ConsultantsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.shop_item_consultant, parent, false);
        final ConsultantsViewHolder viewHolder = new ConsultantsViewHolder(itemLayoutView);
        // One listener per holder, created once. It reads holder.position at tap time, so it
        // follows whatever row the holder was last bound to.
        itemLayoutView.setOnClickListener(v -> {
            onItemChecked(viewHolder,v);
        });
        return viewHolder;
    }

    /**
     * For example, with 2 checked, tapping row 5 clears flags[2], sets flags[5] and stores 5.
     * Tapping the checked row again leaves it checked, so a choice can be moved but never cleared.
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
        // A full refresh redraws both the old and the new row's check image.
        notifyDataSetChanged();
    }

    public static void viewLoadUrl(Context context, String url, ImageView imageView){
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_guwen_default);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Returns null until some row has been tapped.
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
        // A null name is shown as an empty string.
        viewHolder.nameTextView.setText(item.getWlName()==null?"":item.getWlName());
        viewLoadUrl(context,item.getPortrait(),viewHolder.portraitImageView);
        RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams) viewHolder.mer_rela_item.getLayoutParams();
        // The first item gets no left margin and every later one gets 12dp, so gaps appear only
        // between items.
        int left=position==0?(0):(DensityUtils.dp2px(12));
        layoutParams.leftMargin = left;
        viewHolder.mer_rela_item.setLayoutParams(layoutParams);

        viewHolder.checkImageView.setTag("checkImageView"+position);
        // The check image mirrors flags for this position, which keeps recycled holders correct.
        viewHolder.checkImageView.setImageResource(flags[position]?R.mipmap.ic_checked:R.mipmap.ic_not_checked);

    }
}
