/*
 * Shows users as round head images in a RecyclerView: bindData loads each user's portrait with
 * Glide into the iv_head view of the item_dialog_head_pic layout, and a circular default avatar
 * shows while the image loads.
 */
package cn.brimetec.chat.kit.user.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.brimetec.chat.kit.third.utils.UIUtils;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.UserInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class DialogHeadAdapter extends BaseRecyclerAdapter<UserInfo> {

    private RequestOptions mOptions;

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, UserInfo item) {
        ImageView headImage = holder.getImageView(R.id.iv_head);
        Drawable defaultDrawable = UIUtils.getCircularDrawable(com.garrario.module_me.R.mipmap.avatar_def, 4);
        // The options are rebuilt on every bind; CenterCrop first fills the square view, then
        // CircleCrop masks the result to a circle.
        mOptions = new RequestOptions()
                .placeholder(defaultDrawable)
                .transforms(new CenterCrop(),new CircleCrop());
        // Glide.with(headImage) ties the request to the view, so a recycled row cancels its
        // earlier load before loading the new portrait.
        Glide.with(headImage).load(item.portrait).apply(mOptions).into(headImage);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_dialog_head_pic;
    }

}
