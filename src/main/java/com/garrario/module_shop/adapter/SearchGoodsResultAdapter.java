/*
 * Binds goods search results to one item layout (view type 1). Each item gets an image box sized
 * to half the screen width, the product name and a formatted price. The item's column (adapter
 * position modulo SortSearchActivity.spanCount) decides which placeholder is used and whether the
 * first or second of the comma-separated pictures is shown.
 */
package com.garrario.module_shop.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.StringUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.activity.sort.SortSearchActivity;
import com.garrario.module_shop.adapter.sort.SortSearchMultiEntity;
import com.garrario.module_shop.entity.search.GoodSearchBean;
import com.xuexiang.xui.utils.DensityUtils;

import org.jetbrains.annotations.NotNull;

public class SearchGoodsResultAdapter extends BaseMultiItemQuickAdapter<SortSearchMultiEntity, BaseViewHolder> {

    public SearchGoodsResultAdapter() {
        addItemType(1, R.layout.shop_item_sort_spacn_linear);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SortSearchMultiEntity mSortSearchMultiEntity) {
        RequestOptions requestOptions;
        RelativeLayout.LayoutParams layout;
        // Column index within the grid row; 0 means the first column.
        int position = helper.getAdapterPosition()%SortSearchActivity.spanCount;
        int width;
        int height;
        // Every item takes this branch except first-column items after position 0. For example,
        // with a spanCount of 2, positions 2, 4 and 6 take the else branch. Only the placeholder
        // differs; both branches compute the same size.
        if (position != 0 || helper.getAdapterPosition() == 0) {
            requestOptions = new RequestOptions().placeholder(R.mipmap.bg_default_new_vertitle).error(R.mipmap.bg_default_new_vertitle);
            // On a 1080px screen at density 3: width = (1080 - 60) / 2 = 510, and height = 1080 /
            // 2 * 23 / 17 = 730, after integer division.
            width = (DensityUtils.getDisplayMetrics().widthPixels - DensityUtils.dp2px(20)) / 2;
            height = DensityUtils.getDisplayMetrics().widthPixels / 2 * 23 / 17;
            helper.getView(R.id.rl_item).setBackgroundResource(R.color.white);

            layout = new RelativeLayout.LayoutParams(width, height);
        } else {
            requestOptions = new RequestOptions().placeholder(R.mipmap.bg_default_new_origin).error(R.mipmap.bg_default_new_origin);
            width = (DensityUtils.getDisplayMetrics().widthPixels - DensityUtils.dp2px(20)) / 2;
            height = DensityUtils.getDisplayMetrics().widthPixels / 2 * 23 / 17;
            helper.getView(R.id.rl_item).setBackgroundResource(R.color.white);
            layout = new RelativeLayout.LayoutParams(width, height);
        }

        ImageView ivGoodsImg = helper.getView(R.id.iv_goods_img);
        ivGoodsImg.setLayoutParams(layout);

        // getContent() is cast to GoodSearchBean, so every entity given to this adapter must carry
        // one.
        GoodSearchBean goods = (GoodSearchBean) mSortSearchMultiEntity.getContent();
        // split drops trailing empty strings, so a pic of "," yields an empty array, while an
        // empty pic yields one empty string.
        String[] images = goods.getPic().split(",");
        String imgPath;
        if (images.length >= 2) {
            // The same column test as above picks the second picture for the else-branch items,
            // when at least two pictures exist.
            if (position != 0 || helper.getAdapterPosition() == 0) {
                imgPath = images[0];
            } else {
                imgPath = images[1];
            }
        } else {
            if (images.length < 1) {
                imgPath = "";
            } else {
                imgPath = images[0];
            }
        }

        Glide.with(getContext()).load(imgPath).apply(requestOptions).into(ivGoodsImg);

        String goodName = goods.getProductName();
        helper.setText(R.id.tv_goods_name, goodName);

        TextView tvGoodsPrice = helper.getView(R.id.tv_current_price);
        StringUtil.price(tvGoodsPrice, goods.getPrice());

    }
}
