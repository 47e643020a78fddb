/*
 * Binds search results into a two-column product grid. It sizes each image from the screen width
 * and shows the product's first picture, name, price and a sold-out badge.
 */
package app.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.search.GoodSearchBean;

import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;

//产品列表
public class GoodsSearchAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<GoodSearchBean, BaseViewHolder> {

    public GoodsSearchAdapter() {
        super(R.layout.shop_item_sort_spacn_linear, null);

    }

    @Override
    public void convert(BaseViewHolder helper, GoodSearchBean item) {
        int position = getItemPosition(item);
        // The width is half of the screen minus 10dp, and the height is half the full width at
        // 23:17. E.g. on a 1080px screen where 20dp is 60px, the width is 510 and the height is
        // 540*23/17 = 730.
        int width = (DisplayUtils.getDisplayMetrics2().widthPixels - DisplayUtils.dpToPx(20)) / 2;
        int i = DisplayUtils.getDisplayMetrics2().widthPixels / 2;
        int Height = i * 23 / 17;
        View rlItem = helper.getView(R.id.rl_item);
        rlItem.setBackgroundResource(io.rong.recognizer.R.color.white);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, Height);
        // Even positions form the left column and get the larger margin on the left; odd positions
        // mirror it.
        if (position % 2 == 0) {
            layoutParams.setMargins(DisplayUtils.dpToPx(8), 0, DisplayUtils.dpToPx(4), 0);
        } else {
            layoutParams.setMargins(DisplayUtils.dpToPx(4), 0, DisplayUtils.dpToPx(8), 0);
        }
        ImageView ivGoodsImg = helper.getView(R.id.iv_goods_img);
        ivGoodsImg.setLayoutParams(layoutParams);
        // The first comma-separated URL is used, e.g. "a.jpg,b.jpg" gives "a.jpg". A pic made only
        // of commas splits into an empty array, which leaves the URL empty.
        String[] split = item.getPic().split(",");
        String picUrl = "";
        if (split.length >=2) {
            picUrl = split[0];
        } else if(split.length < 1){
            picUrl = "";
        }else {
            picUrl =split[0];
        }
        AppUtils.loadImageWithPlaceholder(getContext(),
                ivGoodsImg, picUrl,
                cn.rongcloud.im.R.mipmap.bg_default_new_vertitle);
        helper.setText(R.id.tv_goods_name, item.getProductName());
        final TextView tv_current_price = helper.getView(R.id.tv_current_price);
        AppUtils.setPriceSize15(tv_current_price, item.getPrice());
        View soldOutView = helper.getView(R.id.image_sold_out);
        // Stock below 1 shows the sold-out overlay.
        if (item.getStock() >= 1) {
            soldOutView.setVisibility(View.GONE);
        } else {
            soldOutView.setVisibility(View.VISIBLE);
        }
    }


}
