/*
 * Binds a topic detail card: the cover, title and subtitle, the topic's HTML content in an
 * embedded AgentWeb view, and, when the topic has recommended products, a two-column product grid
 * that starts collapsed and toggles with a text button. A single-product block with an order
 * button appears only when hideOrder is false. Each holder's AgentWeb is cached on its container's
 * view tag, while mAgentWeb just holds the instance from the latest bind. Product taps and the
 * order button both navigate to the shop detail route with the product id.
 */
package com.garrario.module_shop.adapter.binder.topic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.just.agentweb.AgentWeb;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.util.bussiness.ShopParameterUtil;
import com.garrario.module_base.util.bussiness.WebUtils;
import com.garrario.module_base.util.pure.NumberUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.CommoditySimpleAdapter;
import com.garrario.module_shop.entity.HomeProductBean;
import com.garrario.module_shop.entity.SubjectShopBean;
import com.garrario.module_shop.entity.home.TopicBean;
import com.xuexiang.xui.adapter.recyclerview.GridDividerItemDecoration;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 主题首页-主题详情
 */

public class TopicDetailBinder extends QuickItemBinder<TopicBean> {
    /**
     * Created at the first convert of each holder and reused for that holder's later binds. The
     * HTML content is reloaded on each bind.
     */
    AgentWeb mAgentWeb;

    /**
     * 最多显示多少商品
     */
    private int showLoadMoreNumber = 2;

    /**
     * Header, cover and web content are bound before the early return, so a topic without
     * recommendations still shows them while its product section is hidden.
     */
    @Override
    public void convert(@NotNull BaseViewHolder holder, TopicBean data) {
        holder.setText(R.id.tv_title, data.getTitle()).setText(R.id.tv_title_sub, data.getSubTitle());
        ImageView iv = holder.getView(R.id.iv_topic_cover);
        // The decoded bitmap is set on the view in onResourceReady rather than loaded straight
        // into the ImageView.
        Glide.with(iv.getContext()).asBitmap().placeholder(R.mipmap.bg_default_new_origin).load(data.getCover()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                iv.setImageBitmap(resource);
            }
        });
        ViewGroup richTextContainer = holder.getView(R.id.ll_rich_text_container);
        // The tag key is the container's own id, so a recycled holder reuses the AgentWeb created
        // for it instead of building one on every bind.
        mAgentWeb = (AgentWeb) richTextContainer.getTag(R.id.ll_rich_text_container);
        if (mAgentWeb == null) {
            mAgentWeb = WebUtils.getAgentWeb((Activity) holder.itemView.getContext(), richTextContainer);
            richTextContainer.setTag(R.id.ll_rich_text_container, mAgentWeb);
        }
        // Content is reloaded on each bind because the reused AgentWeb may still hold the previous
        // topic. The item view's context must be an Activity, or the cast throws
        // ClassCastException.
        WebUtils.loadTopicDetailHtmlContent((Activity) holder.itemView.getContext(), mAgentWeb, data.getContent(), null);

        // A null or empty list hides the whole commodity section and returns, leaving the order
        // block and grid unbound.
        if (data.getTopicRecProductDtoList() == null || data.getTopicRecProductDtoList().isEmpty()) {
            holder.getView(R.id.ll_commodity).setVisibility(View.GONE);
            return;
        }
        if (hideOrder) {
            holder.getView(R.id.shop_single_binder).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.shop_single_binder).setVisibility(View.VISIBLE);
            final SubjectShopBean subjectShopBean = data.getProductItem();
            String picImg = "";
            if (subjectShopBean != null) {
                String picAll = subjectShopBean.getPic();
                if (!TextUtils.isEmpty(picAll)) {
                    // pic holds comma-separated values and only the third is used: "a,b,c,d" gives
                    // "c", while "a,b" leaves picImg empty.
                    String[] array = picAll.split(",");
                    if (array.length > 2) {
                        picImg = array[2];
                    }
                }
                String priceString = subjectShopBean.getPrice();

                String price;
                // A price of "-1" shows a placeholder label instead of an amount. getPrice must
                // not return null here, or equals throws.
                if (priceString.equals("-1")) {
                    price = "商品价格";
                } else {
                    // The price is parsed as a double and cast to int before formatting, so
                    // "12.99" is formatted as "12". A non-numeric string throws
                    // NumberFormatException.
                    price = "¥ " + NumberUtil.formatMoney(String.valueOf((int) Double.parseDouble(priceString)));
                }
                holder.setText(R.id.tv_single_price, price);
                holder.setText(R.id.tv_single_goods, subjectShopBean.getProductName());
                PhotoUtil.loadBgMyImg((ImageView) holder.getView(R.id.iv_single_goods), picImg, R.mipmap.bg_default_new_grid);
            }
            // picImg is reused for the decoration image, and null becomes an empty string before
            // loading.
            picImg = data.getDecorate();
            if (picImg == null) {
                picImg = "";
            }
            PhotoUtil.loadBgMyImg((ImageView) holder.getView(R.id.iv_single), picImg, R.mipmap.bg_default_new_grid);
            holder.getView(R.id.btn_single_order).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // subjectShopBean is read when the click happens; if it is null, an empty
                    // product id is passed on.
                    String shopGoodId = subjectShopBean == null ? "" : subjectShopBean.getProductId();
                    RouterUtil.navShopDetail("/shop/details", ShopParameterUtil.getShopParam(shopGoodId));
                }
            });
        }
        holder.getView(R.id.ll_commodity).setVisibility(View.VISIBLE);

        holder.setText(R.id.title_shop, "/ " + data.getTitle() + " /");
        RecyclerView recyclerView = holder.getView(R.id.recycler_topic_commodity);
        // A new two-column layout manager is set on every bind, but the divider is added only when
        // none exists, so rebinding a recycled holder does not stack dividers.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridDividerItemDecoration(recyclerView.getContext(), 2, DensityUtils.dp2px(13)));
        }
        // The products are copied into a new list, so the adapter does not hold the bean's own
        // list object.
        List<HomeProductBean> list = new ArrayList<>();
        list.addAll(data.getTopicRecProductDtoList());
        TextView tv_collapse = holder.getView(R.id.tv_all_commodity);
        // The toggle is reset to the expand label and down arrow on every bind, because the
        // adapter created below starts in the limited state.
        tv_collapse.setText("展开更多");
        Drawable downArrow = ContextCompat.getDrawable(tv_collapse.getContext(), R.mipmap.ic_down_arrow_2);
        downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());
        tv_collapse.setCompoundDrawables(null, null, downArrow, null);
        // The toggle shows only when there are more products than showLoadMoreNumber: with the
        // default of 2, three products show it and two do not.
        if (data.getTopicRecProductDtoList().size() <= showLoadMoreNumber) {
            tv_collapse.setVisibility(View.GONE);
        } else {
            tv_collapse.setVisibility(View.VISIBLE);
        }
        // A fresh adapter is built on each bind and handed the limit flag and count;
        // CommoditySimpleAdapter decides how many items that shows.
        final CommoditySimpleAdapter adpter = new CommoditySimpleAdapter(list, 0).setBackgroundColor(R.color.white);
        adpter.setLimit(true);
        adpter.setLimitCount(showLoadMoreNumber);
        recyclerView.setAdapter(adpter);
        tv_collapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the adapter's limit flag, then sets the label and arrow from the new
                // state: limited gives the expand text with a down arrow, unlimited the collapse
                // text with an up arrow.
                boolean hasMore = adpter.isLimit();
                adpter.setLimit(!hasMore);
                if (adpter.isLimit()) {
                    tv_collapse.setText("展开更多");
                    Drawable drawable = ContextCompat.getDrawable(tv_collapse.getContext(), R.mipmap.ic_down_arrow_2);
                    //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_collapse.setCompoundDrawables(null, null, drawable, null);

                } else {
                    tv_collapse.setText("收起");
                    Drawable drawable = ContextCompat.getDrawable(tv_collapse.getContext(), R.mipmap.ic_up_arrow_2);
                    //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_collapse.setCompoundDrawables(null, null, drawable, null);
                }
            }
        });

        adpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the adapter's own list, the copy made above.
                HomeProductBean commodityBean = (HomeProductBean) adapter.getItem(position);
                // Product taps go through navActivity while the order button uses navShopDetail;
                // both use the same route and parameter builder.
                RouterUtil.navActivity("/shop/details", ShopParameterUtil.getShopParam(commodityBean.getProductId()));
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_item_topic_detail_binder;
    }

    /**
     * Defaults to true, so the order block stays hidden unless setHideOrder(false) is called
     * before binding.
     */
    private boolean hideOrder = true;


    /**
     * Returns this so setters can be chained; the new value affects only later binds.
     */
    public TopicDetailBinder setHideOrder(boolean hide) {
        hideOrder = hide;
        return this;
    }

    /**
     * The value is both the adapter's limit count and the threshold for showing the toggle, and
     * takes effect on later binds.
     */
    public TopicDetailBinder setShowLoadMoreNumber(int showLoadMoreNumber) {
        this.showLoadMoreNumber = showLoadMoreNumber;
        return this;
    }
}
