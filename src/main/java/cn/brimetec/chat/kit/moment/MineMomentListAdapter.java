/*
 * Chooses and binds the row layout for each MomentBean in a personal timeline. getItemViewType
 * returns a layout resource id, and getItemLayoutId passes that id through as the layout. A
 * null-id item at index 0 (the publish row) and items with a picture URL share one layout. Type
 * "1" items use a share layout, and items with no URL use a text layout. bindData repeats the same
 * checks to fill the date headers, address, share card, or the picture, text, play icon and
 * picture count.
 */
package cn.brimetec.chat.kit.moment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.brimetec.chat.kit.moment.bean.MomentBean;
import cn.brimetec.chat.kit.moment.publish.MomentPublishActivity;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.wildfirechat.chat.R;

import com.bumptech.glide.Glide;
import com.garrario.module_base.entity.PicBean;
import com.garrario.module_base.entity.VideoBean;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class MineMomentListAdapter extends BaseRecyclerAdapter<MomentBean> {

    // the view type is the layout id itself, see getItemViewType
    @Override
    protected int getItemLayoutId(int viewType) {
        return viewType;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, MomentBean item) {
        // Publish row: no address or day, a fixed month label, and the camera picture, which opens
        // MomentPublishActivity when tapped.
        if (position == 0 && item.getId() == null) {
            holder.visible(R.id.tv_address,View.GONE);
            holder.visible(R.id.tv_day,View.GONE);
            holder.visible(R.id.tv_month, View.VISIBLE);
            holder.text(R.id.tv_month, "今天");
            holder.visible(R.id.iv_pic, View.VISIBLE);
            Glide.with(holder.getContext()).load(R.mipmap.ic_moment_mine_camera).into(holder.getImageView(R.id.iv_pic));
            holder.visible(R.id.tv_view_content,View.GONE);

            holder.click(R.id.iv_pic, v -> {
                MomentPublishActivity.startPublish(holder.getContext());
            });
        } else {
            if (item.getAddress() != null) {
                holder.visible(R.id.tv_address, View.VISIBLE);
                holder.text(R.id.tv_address, item.getAddress());
            } else {
                holder.visible(R.id.tv_address, View.GONE);
            }
            // Only rows from position 2 on are compared with the row before. When both date
            // strings match, month and day are hidden, so a run of same-day rows shows the date
            // once. With dates A, B, B at positions 0 to 2, row 2 hides its date while rows 0 and
            // 1 always show theirs.
            boolean same = position > 1 ? item.getDateStr().equals(getItem(position - 1).getDateStr()) : false;
            if (same) {
                holder.visible(R.id.tv_month, View.GONE);
                holder.visible(R.id.tv_day, View.GONE);
            } else {
                holder.visible(R.id.tv_month, View.VISIBLE);
                holder.text(R.id.tv_month, item.getMonth());
                holder.visible(R.id.tv_day, View.VISIBLE);
                holder.text(R.id.tv_day, item.getDay());
            }

            // Type "1" is a share card: an optional title from the content, the first image if
            // there is one, and the share text from the title.
            if ("1".equals(item.getType())) {
                if (TextUtils.isEmpty(item.getContent())) {
                    holder.visible(R.id.tv_share_title, View.GONE);
                } else {
                    holder.visible(R.id.tv_share_title, View.VISIBLE);
                    holder.text(R.id.tv_share_title, item.getContent());
                }
                if (item.getImage() != null && item.getImage().size() > 0) {
                    String url = item.getImage().get(0).getImageUrl();
                    ChatGlideUtil.viewLoadShareUrl(holder.getContext(), url, holder.getImageView(R.id.iv_share_img), 10);
                }
                holder.text(com.garrario.module_me.R.id.tv_share_text, item.getTitle());
            } else {
                // The picture URL comes from the first image when there is one.
                String url = null;
                if (item.getImage() != null && item.getImage().size() > 0) {
                    url = item.getImage().get(0).getImageUrl();
                }
                // A video state of "2" makes the first video's PS1, if any, replace the image URL.
                if ("2".equals(item.getVideoState()) && item.getVideos() != null && !item.getVideos().isEmpty()) {
                    url = item.getVideos().get(0).getPS1();
                }
                // The publish row uses this same layout and sets a click on iv_pic, so the
                // listener is cleared before a recycled holder shows a normal moment. The null
                // check lets binding go on when the layout has no such view.
                if (holder.getView(R.id.iv_pic) != null) {
                    holder.getView(R.id.iv_pic).setOnClickListener(null);
                    holder.getView(R.id.iv_pic).setClickable(false);
                    // An empty URL hides the picture. getItemViewType checks only for null, so an
                    // empty URL still gets the picture layout, with the picture hidden.
                    if (!TextUtils.isEmpty(url)) {
                        holder.visible(R.id.iv_pic, View.VISIBLE);
                        ChatGlideUtil.viewLoadContentUrl(holder.getContext(), url, holder.getImageView(R.id.iv_pic), 4);
                    } else {
                        holder.visible(R.id.iv_pic, View.GONE);
                    }
                }
                holder.visible(R.id.tv_view_content, View.VISIBLE);
                holder.text(R.id.tv_view_content, item.getContent());

                if (holder.getView(R.id.playImageView) != null) {
                    // A video shows the play icon and a blank count. Otherwise the count label is
                    // built from getImageNum (3 gives a label around "3"), or left blank when that
                    // is null.
                    if ("2".equals(item.getVideoState())) {
                        holder.visible(R.id.playImageView, View.VISIBLE);
                        holder.text(R.id.tv_pic_number, "");
                    } else {
                        if (holder.getView(R.id.tv_pic_number) != null && item.getImageNum() != null) {
                            holder.text(R.id.tv_pic_number, "共" + item.getImageNum() + "张");
                        } else {
                            holder.text(R.id.tv_pic_number, "");
                        }
                        holder.visible(R.id.playImageView, View.GONE);
                    }
                }
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must match bindData's checks, since the id returned here is also the layout used for the
        // row.
        if (position == 0 && getItem(position).getId() == null) {
            return R.layout.item_mine_moment_list;
        } else {
            MomentBean item = getItem(position);
            if ("1".equals(item.getType())) {
                return R.layout.item_min_moment_share;
            }
            String url = null;
            if (item.getImage() != null && item.getImage().size() > 0) {
                url = item.getImage().get(0).getImageUrl();
            }
            if ("2".equals(item.getVideoState()) && item.getVideos() != null && !item.getVideos().isEmpty()) {
                url = item.getVideos().get(0).getPS1();
            }
            // Only a null URL picks the text layout. An image-less item whose first video has a
            // PS1 still gets the picture layout.
            if (url == null) {
                return R.layout.item_mine_moment_text;
            } else {
                return R.layout.item_mine_moment_list;
            }
        }
    }
}
