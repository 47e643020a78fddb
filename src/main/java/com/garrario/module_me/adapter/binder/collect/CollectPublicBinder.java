/*
 * Lays out one favourited brand as a grid cell, with a logo inside a bordered frame and the brand
 * name below it. convert derives every size from the screen width in Constants.myDeviceWith,
 * making each cell a third of the screen. It picks margins and padding by column from position %
 * 3, and by row from whether the position is below 3.
 */
package com.garrario.module_me.adapter.binder.collect;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.constant.Constants;
import com.garrario.module_base.entity.main.CollectOrgIp;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_me.R;
import com.xuexiang.xui.utils.DensityUtils;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 *     desc   :收藏的品牌商家适配器
 * </pre>
 */

public class CollectPublicBinder extends QuickItemBinder<CollectOrgIp> {

    @Override
    public void convert(@NotNull BaseViewHolder holder, CollectOrgIp collectOrgIp) {
        ImageView imgUrl = holder.getView(R.id.iv_icon);
        PhotoUtil.loadBgDefaultImg(holder.getView(R.id.iv_icon),collectOrgIp.getBrandLogo(),R.mipmap.ic_default_company);
        int margin_TB = DensityUtils.dp2px(20);//第一行
        int margin_others = DensityUtils.dp2px(17);//其他行
        // Logo side is a third of the screen less 60dp; at 1080 px and density 3 that is (1080 -
        // 180) / 3 = 300 px, with the border frame one dp larger (303 px) and the cell a plain
        // third (360 px).
        int width = ((Constants.myDeviceWith)  - DensityUtils.dp2px(60))/3;
        int position = holder.getAdapterPosition();
        int parent_width = Constants.myDeviceWith/3;

        LinearLayout relativeLayout = holder.getView(R.id.order_brand_item_lin);
        RecyclerView.LayoutParams layoutParams = new
                RecyclerView.LayoutParams(parent_width, ViewGroup.LayoutParams.WRAP_CONTENT);

        relativeLayout.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, width); // 控件的宽高
        imgUrl.setLayoutParams(linearParams); //使设置好的布局参数应用到控件imgUrl

        //设置边框
        LinearLayout stroke = holder.getView(R.id.collect_item_stroke);
        LinearLayout.LayoutParams layoutParams_stroke = new LinearLayout.LayoutParams( //注意高宽的参数是针对父布局而言的
                        width+DensityUtils.dp2px(1), width+DensityUtils.dp2px(1)); //创建LayoutParams对象
        // Positions 0 to 2 form the first row and get the larger 20dp top margin; every later row
        // gets 17dp.
        layoutParams_stroke.topMargin = (position==0 || position==1 || position==2) ? margin_TB : margin_others;
        // Left margin steps down by column: 19dp for column 0, 9dp for column 1 and none for
        // column 2.
        layoutParams_stroke.leftMargin =  ((position % 3)==0) ? DensityUtils.dp2px(19) : ((position % 3)==1) ? DensityUtils.dp2px(9) : DensityUtils.dp2px(0);

        stroke.setLayoutParams(layoutParams_stroke);//使设置好的布局参数应用到边框

        TextView tv_title = holder.getView(R.id.tv_brand_name);

        // Only the outer columns get side padding: 20dp on the left for column 0 and 20dp on the
        // right for column 2.
        tv_title.setPadding((position % 3)==0 ? DensityUtils.dp2px(20) : DensityUtils.dp2px(0), 0,
                (position % 3)==0 || (position % 3)==1 ? DensityUtils.dp2px(0) : DensityUtils.dp2px(20), 0);

        // A null or empty name is set as "", so a recycled cell never keeps the previous brand's
        // name.
        if(collectOrgIp.getBrandName()!=null && !collectOrgIp.getBrandName().equals("")){
            tv_title.setText(collectOrgIp.getBrandName());
        } else {
            tv_title.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.collect_brand_list_item;
    }
}
