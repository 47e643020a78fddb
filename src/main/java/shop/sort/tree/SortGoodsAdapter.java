/*
 * Binds SortGoodBean items into two-column product cards. The image is sized from the screen
 * width, and the card shows name, price and a sold-out badge. Left and right margins and padding
 * alternate by position in repeating groups of seven. The first comma-separated picture is loaded
 * with Glide, using a default image as placeholder and error image. The video player view is
 * always hidden, so every card shows the picture.
 */
package shop.sort.tree;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.view.widget.SampleCoverVideo;
import com.garrario.module_shop.entity.sort.SortGoodBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;

public class SortGoodsAdapter extends BaseQuickAdapter {

    public SortGoodsAdapter() {
        super(R.layout.shop_item_sort_spacn_linear, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        SortGoodBean item = (SortGoodBean) object;
        RequestOptions options = new RequestOptions().placeholder(cn.rongcloud.im.R.mipmap.bg_default_new_vertitle).error(cn.rongcloud.im.R.mipmap.bg_default_new_vertitle);
        int needIndex = (helper.getAdapterPosition() + 1) % 7;

        ImageView iv_goods_img = (ImageView) helper.getView(R.id.iv_goods_img);
        int spaceBig = DisplayUtils.dpToPx(5.0f);
        int spaceSmall = DisplayUtils.dpToPx(2.5f);
        int spaceTop = DisplayUtils.dpToPx(10.0f);
        int spaceBottom = 0;
        int margin = 0;
        // Position modulo 7, then even or odd: positions 0, 2, 4 and 6 are left, 1, 3 and 5 are
        // right, and position 7 starts over as left.
        boolean isLeft = (helper.getAdapterPosition() % 7) % 2 == 0;
        RelativeLayout.LayoutParams rll = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Screen width less 35dp, halved, then scaled 23:17. On a 1080px screen at density 3, that
        // is (1080 - 105) / 2 = 487 wide and 487 * 23 / 17 = 658 high, with integer division.
        int h = DisplayUtils.getDisplayMetrics2().widthPixels - DisplayUtils.dpToPx(35.0f);
        int width = h / 2;
        int height = width * 23 / 17;
        margin = spaceBottom;
        helper.getView(R.id.rl_item).setLayoutParams(rll);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(width, height);
        // A left card gets 5dp on the left and 2.5dp on the right, and a right card the reverse;
        // the top and bottom margins are 0.
        rl.setMargins(isLeft ? spaceBig : spaceSmall, margin, isLeft ? spaceSmall : spaceBig, spaceBottom);
        // The left item gets 10dp padding on its left and the right item 10dp on its right, which
        // keeps the outer edges wider.
        helper.getView(R.id.rl_item).setPadding(isLeft ? spaceTop : spaceBottom, spaceBottom, isLeft ? spaceBottom : spaceTop, spaceBottom);
        iv_goods_img.setLayoutParams(rl);
        String pic = "";
        // Null or empty pic leaves the path as "", so Glide falls back on the images set in
        // options.
        if (!TextUtils.isEmpty(item.getPic())) {
            String[] split = item.getPic().split(",");
            // A list or a single entry both give the first entry.
            if (split.length >= 2) {
                pic = split[0];
            } else if (split.length >= 1) {
                pic = split[0];
            }
        }

        helper.setText(R.id.tv_goods_name, item.getProductName());
        AppUtils.setPriceSize15((TextView) helper.getView(R.id.tv_current_price), item.getPrice());
        // A stock of 0 or below shows the sold-out image; 1 or more hides it.
        helper.getView(R.id.image_sold_out).setVisibility(item.getStock() < 1 ? View.VISIBLE : View.GONE);
        FrameLayout videoPlayer = (SampleCoverVideo) helper.getView(cn.rongcloud.im.R.id.video_player);
        Glide.with(getContext()).load(pic).apply(options).into(iv_goods_img);
        helper.getView(R.id.iv_goods_img_area).setVisibility(View.VISIBLE);
        videoPlayer.setVisibility(View.GONE);
    }

}
