/*
 * Binds a news item with several images: title, source, comment count, the date part of its time
 * and a nine-grid of at most three images. An optional shadow style changes margins and
 * backgrounds. A tap on any image goes through onClick, which opens an article page or a
 * publish-details page depending on the item's article flag. host and orgId, set by constructor or
 * fluent setters, select the four-argument article route.
 */
package com.garrario.module_news.adapter.binder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.adapter.GridImageViewAdapter;
import com.garrario.module_base.entity.ImageBean;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_news.R;
import com.garrario.module_news.entity.ZiXuGridImgBean;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 资讯多张图类型适配器
 */
public class ZiXuGridItemBinder extends QuickItemBinder<ZiXuGridImgBean> {
    /**
     * Read on every bind; when true each bind applies the card margins and shadow background.
     */
    public boolean hasShadow=false;
    private String host;
    private String orgId;

    public ZiXuGridItemBinder() {
    }

    public ZiXuGridItemBinder(String host) {
       this.host=host;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ZiXuGridImgBean data) {
        // Keeps only the text before the first space, so a value "A B" shows "A"; a value with no
        // space shows whole, and a null or empty time shows nothing.
        String time = "";
        if (!TextUtils.isEmpty(data.getTime())) {
            String[] split = data.getTime().split(" ");
            time = split[0];
        }
        String discussNumber = data.getDiscussNumber();
        // getDiscussNumber must not return null here, since isEmpty is called on it; an empty
        // count is shown as "0评论".
        if (discussNumber.isEmpty()) {
            discussNumber = "0";
        }
        holder.setText(R.id.tv_grid_title, data.getTitle())
                .setText(R.id.tv_grid_source, data.getSource())
                .setText(R.id.tv_grid_comment,  discussNumber+ "评论")
                .setText(R.id.tv_grid_time, time);
        List<ImageBean> imgList = data.getImgList();
        List<ImageBean> imgBeanList = new ArrayList<>();
        // Shadow mode gives the content 10 dp margins on every side, the inner grid layout 5 dp
        // side margins and a shadow drawable, and the outer layout the window background colour.
        if (hasShadow) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtils.dp2px(10), DensityUtils.dp2px(10), DensityUtils.dp2px(10), DensityUtils.dp2px(10));
            holder.getView(R.id.layout_grid_content).setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.setMargins(DensityUtils.dp2px(5), 0, DensityUtils.dp2px(5), 0);
            layoutParams2.setMarginStart(DensityUtils.dp2px(5));
            layoutParams2.setMarginEnd(DensityUtils.dp2px(5));
            holder.getView(R.id.layout_grid).setBackgroundResource(R.drawable.shop_rectangle_all_shadow_2);
            holder.getView(R.id.layout_grid).setLayoutParams(layoutParams2);

            holder.getView(R.id.ll_grid).setBackgroundColor(getContext().getResources().getColor(R.color.windowBackground));
        }
        // Copies indices 0 to 2 only, so 5 images give a 3-image grid.
        for (int i = 0; i < imgList.size(); i++) {
            if (i>2)break;
            imgBeanList.add(imgList.get(i));
        }
        NineGridImageView ngImg = holder.getView(R.id.iv_grid_img);
        // The tag marks a view whose adapter is already set, so a recycled holder keeps its
        // GridImageViewAdapter instead of getting a new one on each bind.
        if (!("NineGrid".equals(ngImg.getTag()))) {
            ngImg.setAdapter(new GridImageViewAdapter());
            ngImg.setTag("NineGrid");
        }
        ngImg.setImagesData(imgBeanList);
        // The listener is replaced on every bind so it captures the current holder and data.
        ngImg.setItemImageClickListener((c, p, imageBeans) -> onGridImageItemClick(holder, data, c, p, imageBeans));

    }

    private void onGridImageItemClick(BaseViewHolder holder, ZiXuGridImgBean data, ImageView c, int p, List<ImageBean> imageBeans) {
        // Passes the tapped image view and the holder's current adapter position to onClick, so an
        // image tap navigates the same way as a row tap.
        onClick(holder, c, data, holder.getAdapterPosition());
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_list_item_grid;
    }

    public ZiXuGridItemBinder setShadow(boolean hasShadow) {
        this.hasShadow = hasShadow;
        return this;
    }


    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, ZiXuGridImgBean data, int position) {
        super.onClick(holder, view, data, position);
        // Without a host the two-argument article route is used; with one, host and orgId are
        // passed, and orgId stays null unless setOrgId was called.
        if (data.getIsArticel()){
            if (TextUtils.isEmpty(host)) RouterUtil.navArticleActivity(data.getId(),"");
            else RouterUtil.navArticleActivity(data.getId(),"",host,orgId);
        }else {
            RouterUtil.navStrActivity("/publishziXu/details",data.getId());
        }
    }
    public ZiXuGridItemBinder setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public ZiXuGridItemBinder setHost(String host) {
        this.host = host;
        return this;
    }
}
