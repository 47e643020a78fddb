/*
 * Shows each brand search result as its name over a logo card, with the logo loaded over a brand
 * placeholder. Unlike the grid variant, the card keeps the size its layout declares.
 */
package app.home.org;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.SearchItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.attrs.AppUtils;

public class SearchOrgAdapter extends BaseQuickAdapter<SearchItemBean, BaseViewHolder> {

    public SearchOrgAdapter() {
        super(R.layout.home_item_search_org, null);
        // A tap on the brand's picture opens its shop (BrandSearchFragment.onItemChildClick).
        addChildClickViewIds(R.id.iv_img_area);
    }

    @Override
    public void convert(BaseViewHolder holder, SearchItemBean data) {
        holder.setText(R.id.tv_brand_name, data.getBrandName());
        CardView layout = holder.getView(R.id.iv_img_area);
        ImageView logo = holder.getView(cn.rongcloud.im.R.id.iv_img);
        AppUtils.loadImageWithPlaceholder(getContext(), logo, data.getBrandLogo(), cn.rongcloud.im.R.mipmap.brand_holder);
    }

}
