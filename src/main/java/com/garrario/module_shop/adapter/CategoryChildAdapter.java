/*
 * Lists first-level sort entries, each with an image sized from the device width and a category
 * name. While isLimit is true, the adapter reports at most four items even if it holds more.
 * setLimit toggles this and refreshes the list.
 */
package com.garrario.module_shop.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.constant.Constants;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.sort.FirstSortBean;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CategoryChildAdapter extends BaseQuickAdapter<FirstSortBean, BaseViewHolder> {
    private boolean isLimit = true;

    public CategoryChildAdapter(@Nullable List<FirstSortBean> data) {
        super(R.layout.shop_item_category_comodity, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FirstSortBean item) {
        ImageView imageView = helper.getView(R.id.iv_goods);
        // Width is half the device width minus 22dp. For example, 1080px at 3x density gives 540 -
        // 66 = 474, and the height is 474 * 230 / 170 = 641 with integer division.
        int itemWidth = Constants.myDeviceWith / 2 - DensityUtils.dp2px(22);
        // The image width stays MATCH_PARENT, so itemWidth only fixes the height and keeps the
        // 230:170 ratio.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemWidth * 230 / 170);
        imageView.setLayoutParams(params);
        PhotoUtil.loadBgDefaultImg(imageView, item.getIcon());
        helper.setText(R.id.tv_goods, item.getCategoryName());

    }

    @Override
    public int getItemCount() {

        // while limited, show at most 4 items
        if (isLimit && getData() != null && getData().size() > 4) {
            return 4;
        } else {
            return super.getItemCount();
        }
    }

    public boolean isLimit() {
        return isLimit;
    }

    public void setLimit(boolean limit) {
        isLimit = limit;
        // Changing the limit changes getItemCount, so a full refresh is needed for the list to
        // grow or shrink.
        notifyDataSetChanged();
    }
}
