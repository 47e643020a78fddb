/*
 * Binds topic products into a grid of image, name and integer price, with a sold-out badge. Items
 * in the last row of two get extra bottom padding so the grid ends with more space.
 */
package app.shop.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.TopicDetailProductBean;

import java.util.List;

import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;

public class TopicProductAdapter2 extends com.chad.library.adapter.base.BaseQuickAdapter<TopicDetailProductBean, BaseViewHolder> {

    public TopicProductAdapter2(List<TopicDetailProductBean> data,int itemCount) {
        super(R.layout.shop_item_binder_commodity_simple, data);

    }

    /**
     * Defers to the base count, which the padding rules below rely on.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void convert(BaseViewHolder helper, TopicDetailProductBean item) {
        ImageView imageView = helper.getView(R.id.iv_goods);
        ImageView state = helper.getView(R.id.image_sold_out);
        // With an empty or "-1" id, the badge visibility is not touched.
        if (!TextUtils.isEmpty(item.getProductId())
                && !"-1".equals(item.getProductId())) {
            if (item.getStock()<1){
                state.setVisibility(View.VISIBLE);
            }else {
                state.setVisibility(View.GONE);
            }
        }
        TextView  textView = helper.getView(R.id.tv_price);
        int position = helper.getAdapterPosition();
        //按位置设置价格底部间距
        if(getItemCount()<3){
            textView.setPadding(DisplayUtils.dpToPx(10),DisplayUtils.dpToPx(0),
                    DisplayUtils.dpToPx(10),DisplayUtils.dpToPx(26));
        }else {
            if (getItemCount() % 2 == 0) {//偶数
                if (position == getItemCount() - 1 || position == getItemCount() - 2) {
                    textView.setPadding(DisplayUtils.dpToPx(10),DisplayUtils.dpToPx(0),
                            DisplayUtils.dpToPx(10),DisplayUtils.dpToPx(26));
                } else {
                    textView.setPadding(DisplayUtils.dpToPx(10),DisplayUtils.dpToPx(0),
                            DisplayUtils.dpToPx(10),DisplayUtils.dpToPx(10));
                }
            } else {
                if (position == getItemCount() - 1) {
                    textView.setPadding(DisplayUtils.dpToPx(10),DisplayUtils.dpToPx(0),
                            DisplayUtils.dpToPx(10),DisplayUtils.dpToPx(26));
                } else {
                    textView.setPadding(DisplayUtils.dpToPx(10),DisplayUtils.dpToPx(0),
                            DisplayUtils.dpToPx(10),DisplayUtils.dpToPx(10));

                }
            }

        }
        String price = item.getPrice();
        if (!TextUtils.isEmpty(price)) {
            // A price equal to the placeholder string is shown as the placeholder. Otherwise it is
            // truncated to an integer, e.g. "88.5" becomes "¥" plus the formatted "88". A
            // non-numeric price throws NumberFormatException.
            if (!com.xuexiang.xui.utils.ResUtils.getString(
                    cn.rongcloud.im.R.string.text_product_price).equals(price)) {
                textView.setText(
                        "¥" + AppUtils.formatNumber
                                (String.valueOf((int) Double
                                        .parseDouble(price))));
            } else {
                textView.setText(cn.rongcloud.im.R.string.text_product_price);
            }
        } else {
            textView.setText(cn.rongcloud.im.R.string.text_product_price);
        }
        AppUtils.loadImageWithPlaceholder(getContext(),imageView,
                item.getPic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
        helper.setText(R.id.tv_goods,item.getProductName());
    }


}
