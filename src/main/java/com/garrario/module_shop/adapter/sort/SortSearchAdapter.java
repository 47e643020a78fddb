/*
 * Binds goods search results in a grid where each row at a nonzero multiple of
 * SortSearchActivity.spanCount becomes a full-width featured card, and every other row is a
 * half-width portrait tile. The featured card plays a video when one exists; otherwise Glide loads
 * an image picked from the comma-separated pic field. Because views are recycled between the two
 * shapes, the container's original layout params are stored in a view tag and restored for normal
 * tiles.
 */
package com.garrario.module_shop.adapter.sort;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.StringUtil;
import com.garrario.module_base.view.widget.SampleCoverVideo;
import com.garrario.module_shop.R;
import com.garrario.module_shop.activity.sort.SortSearchActivity;
import com.garrario.module_shop.entity.sort.SortGoodBean;
import com.xuexiang.xui.utils.DensityUtils;

import org.jetbrains.annotations.NotNull;

public class SortSearchAdapter extends BaseMultiItemQuickAdapter<SortSearchMultiEntity, BaseViewHolder> {


    public SortSearchAdapter() {
        addItemType(SortSearchMultiEntity.SPACE_LINEAR, R.layout.shop_item_sort_spacn_linear);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SortSearchMultiEntity item) {
        RelativeLayout.LayoutParams params ;
        RequestOptions options;
        SortGoodBean bean = (SortGoodBean) item.getContent();
        // On a 1080 px wide screen, the featured image is 1080 px wide and 1080*946/1268 = 805 px
        // tall.
        if(helper.getAdapterPosition()%SortSearchActivity.spanCount==0&&helper.getAdapterPosition()!=0){

            int width = DensityUtils.getDisplayMetrics().widthPixels;
            int height = (DensityUtils.getDisplayMetrics().widthPixels*946)/1268;
            helper.getView(R.id.rl_item).setBackgroundResource(R.drawable.shop_rectangle_shadow_0);
            params = new RelativeLayout.LayoutParams(width, height);
            RelativeLayout.LayoutParams relativeLayout1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relativeLayout1.setMargins(DensityUtils.dp2px(0),0,DensityUtils.dp2px(0),DensityUtils.dp2px(10));

            // Saves the container's first layout params once, before they are replaced, so a later
            // bind as a normal tile can restore them.
            if (helper.getView(R.id.rl_item).getTag(R.id.rl_item) == null) {
                helper.getView(R.id.rl_item).setTag(R.id.rl_item, helper.getView(R.id.rl_item).getLayoutParams());
            }
            helper.getView(R.id.rl_item).setLayoutParams(relativeLayout1);
            options = new RequestOptions()
                    .placeholder(R.mipmap.bg_default_new_origin)
                    .error(R.mipmap.bg_default_new_origin);
        }else{
            options = new RequestOptions()
                    .placeholder(R.mipmap.bg_default_new_vertitle)
                    .error(R.mipmap.bg_default_new_vertitle);
            // On a 1080 px screen where dp2px(40) gives 120, a tile is (1080-120)/2 = 480 px wide
            // and 480*1268/946 = 643 px tall, the reverse of the featured card's aspect ratio.
            int width = (DensityUtils.getDisplayMetrics().widthPixels-DensityUtils.dp2px(40))/ 2;
            int height = (width *1268)/946;
            helper.getView(R.id.rl_item).setBackgroundResource(R.color.white);
            Object rlParams = helper.getView(R.id.rl_item).getTag(R.id.rl_item);
            if (rlParams != null) {
                helper.getView(R.id.rl_item).setLayoutParams((ViewGroup.LayoutParams) rlParams);
            }
            params = new RelativeLayout.LayoutParams(width, height);
            params.setMargins(DensityUtils.dp2px(5),0,DensityUtils.dp2px(5),0);
        }
        ImageView ivGoodsImg = helper.getView(R.id.iv_goods_img);
        ivGoodsImg.setLayoutParams(params);
        // Featured cards take the second comma-separated picture when one exists; every other row
        // takes the first.
        String[] pic = bean.getPic().split(",");
        String url = "";
        if (pic.length >= 2) {
            url = helper.getAdapterPosition()%SortSearchActivity.spanCount==0&&helper.getAdapterPosition()!=0?pic[1]:pic[0];
        } else if (pic.length >= 1) {
            url = pic[0];
        }
        helper.setText(R.id.tv_goods_name, bean.getProductName());
        StringUtil.price((TextView) helper.getView(R.id.tv_current_price), bean.getPrice());
        SampleCoverVideo playView = helper.getView(R.id.video_player);

        // The video replaces the image only on featured cards with a non-empty video path, and
        // getContext() must be an Activity here or the cast fails.
        if(helper.getAdapterPosition()%SortSearchActivity.spanCount==0&&helper.getAdapterPosition()!=0&&!TextUtils.isEmpty(bean.getVideoPath())){
            playView.setVisibility(View.VISIBLE);
            playView.setLayoutParams(params);
            playView.setUpPlayerWithContext((Activity) getContext(), true, bean.getVideoPath(), bean.getFirstPicPath(), "", true, true, false);
        }else{
            Glide.with(getContext()).load(url).apply(options).into(ivGoodsImg);
            // The player is hidden on this branch because a recycled view may still show it from
            // an earlier featured bind.
            playView.setVisibility(View.GONE);
        }
    }

    @Override

    public long getItemId(int position) {
        // Uses the position as the item id, so an id follows its position rather than a particular
        // product.
        return position;
    }
}
