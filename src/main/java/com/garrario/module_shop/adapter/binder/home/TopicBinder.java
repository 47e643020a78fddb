/*
 * Binds a topic row made of a cover image, a title with an optional subtitle, a background colour
 * and a nested two-column grid of recommended products. The grid starts collapsed to a limited
 * count and can be toggled open and shut. The fluent setters configure one binder instance, and
 * their values apply to every row it binds: a fixed background colour instead of alternating
 * shades, the collapsed item count, whether the toggle appears at all, and an alternative layout.
 * Tapping a product opens its detail page with the shop parameters for that product id.
 */
package com.garrario.module_shop.adapter.binder.home;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.ShopParameterUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.CommoditySimpleAdapter;
import com.garrario.module_shop.entity.HomeProductBean;
import com.garrario.module_shop.entity.home.TopicBean;
import com.garrario.module_shop.fragment.bottom_main.ShopHomeFragment;
import com.garrario.module_shop.util.ViewUtil;
import com.xuexiang.xui.adapter.recyclerview.GridDividerItemDecoration;
import com.xuexiang.xui.utils.DensityUtils;

import org.jetbrains.annotations.NotNull;

public class TopicBinder extends QuickItemBinder<TopicBean> {
    /**
     * Only when this is false and layoutId has been set does getLayoutId return the custom layout.
     */
    private boolean isUptoDown = true;
    private boolean isShowLoadMore = true;
    /**
     * Number of products visible while the grid is collapsed.
     */
    private int showLoadMoreNumber = 2;
    /**
     * Holds a colour resource id. -1 means none is set, in which case rows alternate between white
     * and light grey by position.
     */
    private int color_2 = -1;
    /**
     * -1 means no custom layout is set.
     */
    private int layoutId = -1;

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, TopicBean topicBean) {
        ViewUtil.setStaggeredFullScreen(baseViewHolder.itemView);
        ImageView view = baseViewHolder.getView(R.id.iv_topic_content);
        Glide.with(getContext()).load(topicBean.getCover())
                .apply(new RequestOptions().placeholder(R.mipmap.bg_default_new_origin)).into(view);
        // An empty title leaves whatever text the recycled view already shows.
        if (!TextUtils.isEmpty(topicBean.getTitle())) {
            baseViewHolder.setText(R.id.tv_banner_title, topicBean.getTitle());
        }
        if (TextUtils.isEmpty(topicBean.getSubTitle())){
            baseViewHolder.setGone(R.id.tv_sub_title,true);
        }else {
            baseViewHolder.setGone(R.id.tv_sub_title,false);
            baseViewHolder.setText(R.id.tv_sub_title,topicBean.getSubTitle());
        }
        int position = baseViewHolder.getAdapterPosition();
        // Without a fixed colour the divider line is hidden, odd positions get white and even ones
        // grey. For example, positions 0, 1 and 2 give grey, white and grey.
        if (color_2 == -1) {
            baseViewHolder.setGone(R.id.line, true);
            if (position % 2 == 1) {
                baseViewHolder.setBackgroundColor(R.id.ll_container, ContextCompat.getColor(Utils.getApp(), R.color.white));
                baseViewHolder.setBackgroundColor(R.id.title_linear, ContextCompat.getColor(Utils.getApp(), R.color.white));
            } else if (position % 2 == 0) {
                baseViewHolder.setBackgroundColor(R.id.ll_container, ContextCompat.getColor(Utils.getApp(), R.color.color_f5f5f5));
                baseViewHolder.setBackgroundColor(R.id.title_linear, ContextCompat.getColor(Utils.getApp(), R.color.color_f5f5f5));
            }
        } else {
            baseViewHolder.setBackgroundColor(R.id.ll_container, ContextCompat.getColor(Utils.getApp(), color_2));
            baseViewHolder.setBackgroundColor(R.id.title_linear, ContextCompat.getColor(Utils.getApp(), color_2));
            // With a fixed colour all rows share one background, so a divider line separates them,
            // except on the first row.
            if (position == 0) {
                baseViewHolder.setGone(R.id.line, true);
            } else {
                baseViewHolder.setGone(R.id.line, false);
            }
        }

        RecyclerView recyclerView = baseViewHolder.getView(R.id.recycler_view);
        if (topicBean.isHasCommodity()) {
            recyclerView.setVisibility(View.VISIBLE);
            baseViewHolder.setGone(R.id.tv_all_commodity, false);
            CommoditySimpleAdapter oldCommodityAdapter = (CommoditySimpleAdapter) recyclerView.getAdapter();
            // No adapter yet means this RecyclerView is being bound for the first time. Adding the
            // decoration only then keeps the 5dp spacing from stacking up on every rebind.
            if (oldCommodityAdapter == null) {
                recyclerView.addItemDecoration(new GridDividerItemDecoration(recyclerView.getContext(), 2, DensityUtils.dp2px(5)));
            }
            GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), 2);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every product takes one of the two spans, giving two products per row.
                    return 1;
                }
            });
            recyclerView.setLayoutManager(manager);
            // A new adapter is built on each bind, given the row's position and the same
            // background colour as the row.
            CommoditySimpleAdapter adapter = new CommoditySimpleAdapter(topicBean.getTopicRecProductDtoList(), position).setBackgroundColor(color_2);
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The clicked item is cast to HomeProductBean, and its product id is passed to
                    // the detail route.
                    RouterUtil.navActivity("/shop/details", ShopParameterUtil.getShopParam(((HomeProductBean) adapter.getItem(position)).getProductId()));
                }
            });

            TextView allCommodityText = baseViewHolder.getView(R.id.tv_all_commodity);
            allCommodityText.setText("展开更多");
            // Starts collapsed, showing at most showLoadMoreNumber products.
            adapter.setLimit(true);
            adapter.setLimitCount(showLoadMoreNumber);
            // With the default count of 2, a list of two or fewer products has nothing hidden, so
            // the toggle is removed. The setGone call at the start of this branch shows it again
            // on the next bind.
            if (topicBean.getTopicRecProductDtoList().size() <= showLoadMoreNumber) {
                allCommodityText.setVisibility(View.GONE);
            }
            allCommodityText.setOnClickListener( v -> {
                // Flips the limit and then matches the label and arrow to the new state: collapsed
                // gets the expand label with a down arrow, and expanded gets the collapse label
                // with an up arrow.
                adapter.setLimit(!adapter.isLimit());
                if (adapter.isLimit()) {
                    allCommodityText.setText("展开更多");
                    Drawable drawable = ContextCompat.getDrawable(allCommodityText.getContext(), R.mipmap.ic_down_arrow_2);
                    // Compound drawables are drawn only with bounds set, so the drawable's minimum
                    // size is used.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    allCommodityText.setCompoundDrawables(null, null, drawable, null);
                } else {
                    allCommodityText.setText("收起");
                    Drawable drawable = ContextCompat.getDrawable(allCommodityText.getContext(), R.mipmap.ic_up_arrow_2);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    allCommodityText.setCompoundDrawables(null, null, drawable, null);
                }
            });
            //处理商品收起状态问题
            if (adapter.isLimit()) {
                allCommodityText.setText("展开更多");
                Drawable drawable = ContextCompat.getDrawable(allCommodityText.getContext(), R.mipmap.ic_down_arrow_2);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                allCommodityText.setCompoundDrawables(null, null, drawable, null);
            }
            // Binding the last row of the outer list clears ShopHomeFragment.isRefresh.
            if(getAdapter().getItemCount()-1==position){
                ShopHomeFragment.isRefresh=false;
            }
        } else {
            baseViewHolder.setGone(R.id.tv_all_commodity, true);
            recyclerView.setVisibility(View.GONE);
        }
        // With load-more turned off, the toggle is hidden on every row whatever the product count.
        if (!isShowLoadMore) {
            baseViewHolder.setGone(R.id.tv_all_commodity, true);
        }
    }

    @Override
    public int getLayoutId() {
        // Falls back to the default topic layout unless isUptoDown is false and a custom layout id
        // was given.
        if (!isUptoDown && layoutId != -1) {
            return layoutId;
        } else {
            return R.layout.shop_home_item_topic;
        }
    }

    /**
     * Each setter returns this so the options can be chained when the binder is created.
     */
    public TopicBinder setUptoDown(boolean isUptoDown) {
        this.isUptoDown = isUptoDown;
        return this;
    }

    public TopicBinder setNoLoadMore(boolean isShowLoadMore) {
        this.isShowLoadMore = isShowLoadMore;
        return this;
    }


    public TopicBinder setShowLoadMoreNumber(int showLoadMoreNumber) {
        this.showLoadMoreNumber = showLoadMoreNumber;
        return this;
    }

    /**
     * Expects a colour resource id, because convert resolves it through ContextCompat.getColor.
     */
    public TopicBinder setBackgroundColor(int color) {
        color_2 = color;
        return this;
    }

    public TopicBinder setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

}
