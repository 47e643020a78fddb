/*
 * Binds one topic floor of the home list: a title row, a cover carousel and a list of recommended
 * products. convert turns the topic's cover into carousel entries, enables auto-looping only for
 * two or more images, and wires TopicBannerClickListener to them. It then chooses either a
 * horizontal strip or a two-column grid for the products, using productStyle's show types at the
 * topic's index. The strip drives a custom scrollbar through TopicScrollListener, which shares the
 * static scrollOffsets map with convert.
 */
package app.shop.home.binder;

import app.util.outline.generated.OutlineSupport;
import app.ui.widget.DisplayUtils;
import app.ui.widget.ViewBackgroundHelper;
import app.shop.web.CommonUtils;
import app.shop.adapter.HomeTopicBannerAdapter;
import app.shop.adapter.TopicProductAdapter;
import app.shop.adapter.TopicProductGridAdapter;
import app.shop.sku.ShopUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_base.view.banner.indicator.VariableIndicator;
import com.garrario.module_shop.entity.HomeTopicProductBean;
import com.garrario.module_shop.entity.home.HomeBannerTopicBean;
import com.garrario.module_shop.entity.home.HomeTopicBean;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeTopicBinder extends com.chad.library.adapter.base.binder.QuickItemBinder {

    //滚动偏移距离,用于更新scrollbar
    public static final HashMap<String, Float> scrollOffsets;

    static {
        new HashMap<>();
        // Keys are "tag" plus the adapter position of a topic item. convert writes 0 there on each
        // bind, and TopicScrollListener adds each horizontal scroll change to it.
        scrollOffsets = new HashMap<>();
    }

    public Banner banner;
    public BaseStyleBean titleStyle;
    public BaseStyleBean productStyle;
    public OnTopicClickListener listener;
    /**
     * In the code here this is only ever reset to false, when the last item of the list is bound.
     */
    public boolean expanded = false;
    /**
     * When false, the see-more button is hidden for every topic, even one with enough products to
     * show it.
     */
    public boolean showMoreButton = true;
    /**
     * A topic shows the see-more button only when it has more products than this. With the default
     * of 2, two products hide the button and three show it.
     */
    public int previewCount = 2;//楼层预览数量

    /**
     * Fills a recycled holder, so each view whose state depends on the topic is set on both
     * branches: text, visibility and button label.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        final HomeTopicBean t = (HomeTopicBean) item;
        ShopUtils.setFullSpan(helper.itemView);

        // Colours and the title background come only from titleStyle. Without one, the layout's
        // own look is kept.
        if (titleStyle != null) {
            if (titleStyle.isBackground()) {
                ViewBackgroundHelper.loadBackgroundImage(helper.getView(R.id.title_linear), titleStyle.getBackground());
            }
            OutlineSupport.setTextColorFromBean(titleStyle, helper, R.id.tv_banner_title);
            OutlineSupport.setTextColorFromBean(titleStyle, helper, R.id.tv_sub_title);
            OutlineSupport.setTextColorFromBean(titleStyle, helper, R.id.tv_explore);
        }

        // The title is only set when it is non-empty. Otherwise the view's text is cleared.
        if (!TextUtils.isEmpty(t.getTitle())) {
            helper.setText(R.id.tv_banner_title, t.getTitle());
        } else {
            helper.setText(R.id.tv_banner_title, "");
        }
        // An empty or null subtitle removes the view from the layout instead of leaving a blank
        // line.
        if (TextUtils.isEmpty(t.getSubTitle())) {
            helper.setGone(R.id.tv_sub_title, true);
        } else {
            helper.setGone(R.id.tv_sub_title, false);
            helper.setText(R.id.tv_sub_title, t.getSubTitle());
        }
        CommonUtils.underlineText((TextView) helper.getView(R.id.tv_explore));

        final List<HomeBannerTopicBean> bannerDatas = new ArrayList<>();
        /**
         * 封面分成了视频和图片
         */
        if ("2".equals(t.getCoverType())) {
            // Cover type "2" yields exactly one entry that carries the video path, with the first
            // picture as its cover.
            HomeBannerTopicBean h = new HomeBannerTopicBean();
            h.setTopicId(t.getId());
            h.setCover(t.getFirstPicPath());
            h.setFocusType(t.getCoverType());
            h.setVideoPath(t.getCoverVideoPath());
            h.setTitle(t.getTitle());
            h.setSubTitle(t.getSubTitle());
            bannerDatas.add(h);
        } else {
            String topicBannerImages = t.getCoverPicPath(); //多张图 逗号分割
            // A comma marks several images. For example, "a.jpg,b.jpg,c.jpg" gives three entries
            // that share the topic id, title and cover type.
            if (!TextUtils.isEmpty(topicBannerImages) && topicBannerImages.contains(",")) { //不为空，并用逗号分割
                String[] split = topicBannerImages.split(",");
                for (String banner : split) {
                    HomeBannerTopicBean h = new HomeBannerTopicBean();
                    h.setTopicId(t.getId());
                    h.setCover(banner);
                    h.setFocusType(t.getCoverType());
                    h.setTitle(t.getTitle());
                    h.setSubTitle(t.getSubTitle());
                    bannerDatas.add(h);
                }
            } else {
                // With no comma, including an empty or null path, exactly one entry is made with
                // the raw value as its cover. Every branch therefore leaves at least one entry.
                HomeBannerTopicBean h = new HomeBannerTopicBean();
                h.setTopicId(t.getId());
                h.setCover(topicBannerImages);
                h.setFocusType(t.getCoverType());
                h.setTitle(t.getTitle());
                h.setSubTitle(t.getSubTitle());
                bannerDatas.add(h);
            }
        }

        //两张及以上且没有视频时才循环轮播
        boolean loop = false;
        // Each entry copies the topic's cover type, so in practice looping is on only when the
        // image branch produced two or more entries. A single video entry never loops.
        if (!ViewBackgroundHelper.isEmpty(bannerDatas) && bannerDatas.size() >= 2) {
            loop = true;
            for (HomeBannerTopicBean data : bannerDatas) {
                if ("2".equals(data.getFocusType())) {
                    loop = false;
                    break;
                }
            }
        }

        banner = (Banner) helper.getView(R.id.banner);
        final HomeTopicBannerAdapter bannerAdapter = new HomeTopicBannerAdapter(bannerDatas);
        banner.setAdapter(bannerAdapter);
        banner.setIndicator(new VariableIndicator(banner.getContext()));//设置指示器
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        banner.setScrollTime(5);
        banner.isAutoLoop(loop);//设置是否循环轮播  有视频时不循环
        banner.setLoopTime(3000L);
        // The listener decides what a tap does from these entries and the topic, not from the
        // tapped page.
        TopicBannerClickListener clickListener = new TopicBannerClickListener(this, bannerDatas, t);
        if (banner.getAdapter() != null) {
            banner.getAdapter().setOnBannerListener(clickListener);
        }

        int position = helper.getAdapterPosition();
        // Resets the scrollbar offset for this position so a rebound strip starts counting from
        // zero.
        scrollOffsets.put("tag" + position, 0f);// 需要重新开始计数
        RecyclerView recyclerView = helper.getView(com.pribevel.yunzhiniao.R.id.recycler_view);

        String showTypes = "1";//默认为1
        // Falls back to "1" when there is no style, the list is empty, or the topic's index is
        // past its end. For example, index 3 with two show types gives "1".
        if (productStyle != null && productStyle.getShowTypes() != null && !productStyle.getShowTypes().isEmpty()) {
            if (t.getIndex() < productStyle.getShowTypes().size()) {
                showTypes = productStyle.getShowTypes().get(t.getIndex());
            }
        }

        if (ViewBackgroundHelper.isNotEmpty(t.getTopicRecProductDtoList())) { //推荐商品
            final List<HomeTopicProductBean> recommends = t.getTopicRecProductDtoList();
            recyclerView.setVisibility(View.VISIBLE);

            TopicProductAdapter adapter;
            // Show type "2" gives a full-width horizontal strip 170dp high, with the scroll
            // listener and custom scrollbar. Any other value gives a two-column grid with content
            // height and no scrollbar.
            if ("2".equals(showTypes)) {
                recyclerView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.getDisplayMetrics2().widthPixels,
                        DisplayUtils.dpToPx(170)));
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()
                        , LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setOnScrollChangeListener(new TopicScrollListener(this, recyclerView, helper));
                adapter = new TopicProductGridAdapter(recommends, position);
                helper.getView(com.pribevel.yunzhiniao.R.id.recycler_view_scrollbar).setVisibility(View.VISIBLE);
            } else {
                recyclerView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.getDisplayMetrics2().widthPixels
                        , LinearLayout.LayoutParams.WRAP_CONTENT));
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
                adapter = new TopicProductAdapter(recommends, position);
                helper.getView(com.pribevel.yunzhiniao.R.id.recycler_view_scrollbar).setVisibility(View.GONE);
            }
            adapter.style = productStyle;
            recyclerView.setAdapter(adapter);
            // One shared click listener instance serves the product adapters of every topic.
            adapter.setOnItemClickListener(TopicProductClickListener.instance);
            TextView seeMoreBtn = helper.getView(com.pribevel.yunzhiniao.R.id.tv_all_commodity);
            // The label is reset because the holder may carry the text of a previously expanded
            // state.
            seeMoreBtn.setText(R.string.expansion_see_more);
            seeMoreBtn.setVisibility(t.getTopicRecProductDtoList().size() <= previewCount ? View.GONE : View.VISIBLE);
            // Each bind attaches a new toggle listener bound to this bind's adapter and button.
            seeMoreBtn.setOnClickListener(new ExpandToggleListener(adapter, seeMoreBtn));
            // The new adapter starts collapsed, so a holder left expanded gets its down arrow back.
            if (adapter.enabled) {//展开
                seeMoreBtn.setText(R.string.expansion_see_more);
                final Context context = seeMoreBtn.getContext();
                Drawable drawable =
                        androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.ic_down_arrow_2);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                seeMoreBtn.setCompoundDrawables(null, null, drawable, null);
            }
            // getAdapter() is the list that hosts this binder. When the last position is bound,
            // the expanded flag is cleared.
            if (getAdapter().getItemCount() - 1 == position) expanded = false;
        } else {
            // A topic without recommended products hides both the product list and the see-more
            // button.
            helper.setGone(com.pribevel.yunzhiniao.R.id.tv_all_commodity, true);
            recyclerView.setVisibility(View.GONE);
        }

        if (!showMoreButton) {
            helper.setGone(com.pribevel.yunzhiniao.R.id.tv_all_commodity, true);
        }

        // The container background is loaded only when productStyle reports one.
        if (productStyle != null) {
            if (productStyle.isBackground()) {
                ViewBackgroundHelper.loadBackgroundImage(helper.getView(com.pribevel.yunzhiniao.R.id.ll_container_category),
                        productStyle.getBackground());
            }
        }

    }

    @Override
    public int getLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.shop_home_item_topic;
    }

    /**
     * Carries no methods. TopicBannerClickListener casts the assigned listener to
     * HomePresenterRef, so any value put in the listener field must be one.
     */
    public interface OnTopicClickListener {
    }
}
