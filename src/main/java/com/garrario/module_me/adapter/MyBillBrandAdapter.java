/*
 * Binds brand entries as cells of a three-column grid whose sizes are computed from the device
 * width in Constants. The holder's adapter position picks the column (position % 3) and whether
 * the cell is in the first row, and these set the image frame's margins and the name's side
 * padding. getLayoutId supplies the cell layout.
 */
package com.garrario.module_me.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.constant.Constants;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_me.R;
import com.garrario.module_me.bean.BillBrandBean;
import com.xuexiang.xui.utils.DensityUtils;

import org.jetbrains.annotations.NotNull;

public class MyBillBrandAdapter extends QuickItemBinder<BillBrandBean.BrandDivideBean> {

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BillBrandBean.BrandDivideBean data) {
//          品牌列表
        final ImageView iv_icon = (ImageView) baseViewHolder.getView(R.id.iv_icon);
        PhotoUtil.loadBgDefaultImg((ImageView) baseViewHolder.getView(R.id.iv_icon), data.getBrandLogo(), R.mipmap.ic_default_company);

        //第一行距离黑色线的距离
        final int firstTopHeightBar = DensityUtils.dp2px(20);
        //第二，三行距离黑色线的距离
        final int topHeightBar = DensityUtils.dp2px(17);
        //imageView长宽
        final int imgWidth = (Constants.myDeviceWith - DensityUtils.dp2px(60)) / 3;
        // Height equals width, so the image is square. For example, a 1080px-wide device at 3x
        // density gives (1080 - 180) / 3 = 300px.
        final int imgHeight = (Constants.myDeviceWith - DensityUtils.dp2px(60)) / 3;
        //左右位置 0居左，1居中，2居右
        final int position = baseViewHolder.getAdapterPosition();
        LinearLayout order_brand_item_lin = (LinearLayout) baseViewHolder.getView(R.id.order_brand_item_lin);
        // Each cell takes a third of the device width by integer division, so up to 2px of a row
        // can be left unused.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(Constants.myDeviceWith / 3, RecyclerView.LayoutParams.WRAP_CONTENT);
        order_brand_item_lin.setLayoutParams(layoutParams);

        //品牌Reyclerview  imgWidth设置为Viewwith宽
        iv_icon.setLayoutParams(new LinearLayout.LayoutParams(imgWidth, imgHeight));
        //内部控件设置topHeight和左边高度
        LinearLayout collect_item_stroke = (LinearLayout) baseViewHolder.getView(R.id.collect_item_stroke);
        // The frame is 1dp larger than the image in each direction.
        LinearLayout.LayoutParams lp_img = new LinearLayout.LayoutParams(imgWidth + DensityUtils.dp2px(1), imgHeight + DensityUtils.dp2px(1));
        // Positions 0 to 2 form the first row and get a 20dp top margin, and later rows get 17dp.
        // When the position is NO_POSITION (-1), -1 % 3 is -1 in Java, so the cell gets the
        // right-column margin and padding.
        if (position == 0 || position == 1 || position == 2) {
            lp_img.topMargin = firstTopHeightBar;
        } else {
            lp_img.topMargin = topHeightBar;
        }

        // The left, middle and right columns get left margins of 19dp, 9dp and 0dp.
        if (position % 3 == 0)
            lp_img.leftMargin = DensityUtils.dp2px(19);
        else if (position % 3 == 1)
            lp_img.leftMargin = DensityUtils.dp2px(9);
        else
            lp_img.leftMargin = DensityUtils.dp2px(0);

        collect_item_stroke.setLayoutParams(lp_img);
        TextView brand_name = baseViewHolder.getView(R.id.tv_brand_name);
        // The left column pads the name 20dp on its left side, the right column pads it 20dp on
        // its right side, and the middle column gets no padding.
        brand_name.setPadding(position % 3 == 0 ? DensityUtils.dp2px(20) : DensityUtils.dp2px(0), 0, position % 3 == 0 || position % 3 == 1 ? DensityUtils.dp2px(0) : DensityUtils.dp2px(20), 0);
        // A null or empty brand name is shown as empty text.
        brand_name.setText(data.getBrandName() != null && !data.getBrandName().equals("") ? data.getBrandName() : "");

    }

    @Override
    public int getLayoutId() {
        return R.layout.collect_brand_list_item;
    }
}
