/*
 * Binds a carousel of topic items, each shown either as a sized cover image or, when its focus
 * type is "2", as a muted video player inflated on demand. The constructor computes one pixel size
 * from the screen width and the mode, and every image page reuses it; video pages size themselves
 * through a constraint ratio instead. Video pages schedule ShopVideoScrollTask and subscribe each
 * holder once to the "shop_video_scroll" bus, while image pages post 1 on that same bus.
 */
package app.shop.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_base.view.widget.SampleCoverVideo;
import com.garrario.module_shop.entity.home.HomeBannerTopicBean;

import java.util.HashMap;
import java.util.List;

import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;
import app.ui.widget.ViewBackgroundHelper;

public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter {

    /**
     * -1 means no custom layout, so onCreateHolder falls back to the default banner layout.
     */
    public int layoutId = -1;
    public BaseStyleBean styleBean;
    public LinearLayout.LayoutParams layoutParams;
    public int width, height;
    /**
     * 1 gives the inset image size and a 4:3 video ratio; any other value gives the full-width
     * tall image size, and only 2 gives the 375:620 video ratio.
     */
    public int mode = 1;
    public static final HashMap<String, Integer> typeCache = new HashMap<>();

    public BannerAdapter(List<HomeBannerTopicBean> datas, int layoutId, int mode) {
        super(datas);
        this.layoutId = layoutId;
        this.mode = mode;
        if(mode==1) {
            // Mode 1 insets by 30dp and keeps 115:86; a 1080px screen at density 3 gives 990px
            // wide and 86*990/115 = 740px high, multiplying first so only the final division
            // truncates.
            int screenWidth = DisplayUtils.getDisplayMetrics2().widthPixels - DisplayUtils.dpToPx(30);
            width = screenWidth;
            height = 86 * screenWidth / 115;
        } else {
            // Full width at 375:620, so 1080px wide gives 620*1080/375 = 1785px high.
            int screenWidth = DisplayUtils.getDisplayMetrics2().widthPixels;
            width = screenWidth;
            height = 620 * screenWidth / 375;
        }
        // Built once, so later writes to width or height do not reach image pages.
        layoutParams = new LinearLayout.LayoutParams(width, height);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(com.youth.banner.util.BannerUtils.getView(parent,
                layoutId != -1 ? layoutId :
                        R.layout.shop_home_top_banner));
    }

    @Override
    public void onBindView(Object viewHolder, Object item, int position, int pageSize) {
        BannerViewHolder holder = (BannerViewHolder) viewHolder;
        HomeBannerTopicBean data = (HomeBannerTopicBean) item;
        if (styleBean != null) {
            holder.title.setTextColor(ViewBackgroundHelper.parseColor(styleBean.getFontColor()));
            holder.subTitle.setTextColor(ViewBackgroundHelper.parseColor(styleBean.getFontColor()));
            holder.explore.setTextColor(ViewBackgroundHelper.parseColor(styleBean.getFontColor()));
        }
        // Reset on every bind because holders are recycled: the title block is always shown and
        // the explore label always hidden.
        holder.titleLayout.setVisibility(View.VISIBLE);
        holder.explore.setVisibility(View.GONE);
        // A null title becomes an empty string so a recycled holder never keeps the previous
        // page's title.
        if (data.getTitle() != null) {
            holder.title.setText(data.getTitle());
        } else {
            holder.title.setText("");
        }
        if (data.getSubTitle() != null && !TextUtils.isEmpty(data.getSubTitle())) {
            holder.subTitle.setVisibility(View.VISIBLE);
            holder.subTitle.setText(data.getSubTitle());
        } else {
            holder.subTitle.setVisibility(View.GONE);
        }
        if ("2".equals(data.getFocusType())) {
            // A ViewStub inflates only once, so the inflated view and player are kept on the
            // holder and reused by later video binds.
            if(holder.videoView == null) {
                holder.videoView = holder.videoContainer.inflate();
                holder.videoPlayer = holder.videoView.findViewById(R.id.video_player);
            }
            holder.videoPlayer.postDelayed(ShopVideoScrollTask.INSTANCE, 1000);
            ConstraintLayout.LayoutParams lp =
                    (ConstraintLayout.LayoutParams) holder.videoPlayer.getLayoutParams();
            if(mode==2) lp.dimensionRatio = "H,375:620";
            else lp.dimensionRatio = "H,4:3";
            holder.videoPlayer.setLayoutParams(lp);
            holder.cover.setVisibility(View.GONE);
            SampleCoverVideo videoPlayer = holder.videoPlayer;
            videoPlayer.setTag(data.getVideoPath());
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.setNeedMute(true);
            videoPlayer.setClearSeekCache(new VideoProgressResetListener(data));
            // The player's context is cast to Activity, so the banner must sit in an
            // Activity-hosted view.
            videoPlayer.setUpPlayerWithContext((Activity) holder.videoPlayer.getContext(), false, data.getVideoPath(), data.getCover(),
                    "", true, true, false);

            // At most one observer per holder, registered only when the base adapter reports a
            // view holder; it follows the lifecycle of the container's context, which must be a
            // LifecycleOwner.
            if (getViewHolder() != null && holder.scrollObserver == null) {
                holder.scrollObserver = new BannerVideoScrollObserver(holder);
                LiveEventBus.get("shop_video_scroll")
                        .observe((LifecycleOwner) holder.container.getContext(), holder.scrollObserver);
            }

        } else {
            holder.cover.setVisibility(View.VISIBLE);
            LiveEventBus.get("shop_video_scroll").post(1);
            if (holder.videoView != null) {
                holder.videoView.setVisibility(View.GONE);
            }
            // Image pages take the constructor's size regardless of the layout's own dimensions.
            holder.cover.setLayoutParams(layoutParams);
            AppUtils.loadImageWithPlaceholder(holder.cover.getContext(),
                    holder.cover, data.getCover(), R.mipmap.bg_default_new_origin);
        }
    }

    /**
     * videoView and videoPlayer stay null until this holder first binds a video page.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView title, subTitle;
        public ViewStub videoContainer;
        public View videoView;
        public SampleCoverVideo videoPlayer;
        private BannerVideoScrollObserver scrollObserver;
        public View container;
        public View titleLayout;
        public TextView explore;
        public View parent;

        public BannerViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.image_bg);
            title = itemView.findViewById(R.id.tv_banner_title);
            subTitle = itemView.findViewById(R.id.tv_sub_title);
            videoContainer = itemView.findViewById(R.id.vs_video_container);
            container = itemView.findViewById(R.id.ll_container);
            titleLayout = itemView.findViewById(R.id.title_linear);
            explore = itemView.findViewById(R.id.tv_explore);
            parent = itemView.findViewById(io.rong.imkit.R.id.parent);
        }
    }
}
