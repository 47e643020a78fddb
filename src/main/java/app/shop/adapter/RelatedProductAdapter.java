/*
 * Shows related products as image tiles whose size depends only on the current screen width;
 * tapping a tile's image goes to a ProductClickListener built with this adapter and that product.
 */
package app.shop.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.home.HomeGlsProductBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;

public class RelatedProductAdapter extends BaseQuickAdapter {

    public ItemClickListener listener;

    public RelatedProductAdapter(List<HomeGlsProductBean.GlsProduct> data, int screenWidth) {
        super(R.layout.shop_item_gls_related_product, data);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void convert(BaseViewHolder helper, Object value) {
        HomeGlsProductBean.GlsProduct item = (HomeGlsProductBean.GlsProduct) value;
        // Each tile is a third of the screen wide and 456/1125 of the screen width high, so 1080px
        // gives 360 by 437px after integer division.
        helper.getView(R.id.shop_binder_lin).setLayoutParams(
                new LinearLayout.LayoutParams(DisplayUtils.getDisplayMetrics2().widthPixels/3,
                        DisplayUtils.getDisplayMetrics2().widthPixels*456/1125)
        );
        // No image load is started for an empty or null picture URL.
        if(!TextUtils.isEmpty(item.getProductPic())) {
            AppUtils.loadImageWithPlaceholder(getContext(),
                    (ImageView) helper.getView(R.id.iv_goods),
                    item.getProductPic(),
                    cn.rongcloud.im.R.mipmap.bg_default_new_origin
            );
        }
        helper.getView(R.id.iv_goods).setOnClickListener(new ProductClickListener(this, item));
    }

    public interface ItemClickListener {
        void onSelect(String price);
    }

}
