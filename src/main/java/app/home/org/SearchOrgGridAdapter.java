/*
 * Grid form of the brand search results. It uses the same row layout as SearchOrgAdapter, but each
 * logo card is resized to a square whose side is fixed when the adapter is created.
 */
package app.home.org;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.SearchItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;

public class SearchOrgGridAdapter extends BaseQuickAdapter<SearchItemBean, BaseViewHolder> {

    public int itemSize;

    public SearchOrgGridAdapter() {
        super(R.layout.home_item_search_org, null);
        // The side is sCounter less 140dp, split in three. With sCounter 1080 and 140dp at 420 px,
        // each card is 220 px, and integer division drops any remainder.
        itemSize = (AppUtils.sCounter - DisplayUtils.dpToPx(140.0F)) / 3;
    }

    @Override
    public void convert(BaseViewHolder holder, SearchItemBean data) {
        holder.setText(R.id.tv_brand_name, data.getBrandName());
        CardView layout = holder.getView(R.id.iv_img_area);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = params.width = itemSize;
        layout.setLayoutParams(params);
        ImageView logo = holder.getView(cn.rongcloud.im.R.id.iv_img);
        AppUtils.loadImageWithPlaceholder(getContext(), logo, data.getBrandLogo(), cn.rongcloud.im.R.mipmap.brand_holder);
    }

}
