/*
 * Feeds topic banner pages that are either images or videos. Image pages show a full-width
 * picture, while video pages inflate a player from a ViewStub on a holder's first video and reuse
 * it after that. Both kinds use the LiveEventBus key "shop_video_scroll": image pages post 1 on
 * it, and holders that have shown a video observe it. Holders are reused across page types, so
 * each branch hides the other branch's view.
 */
package app.home.section;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.view.widget.SampleCoverVideo;
import com.garrario.module_home.entity.OrgTopicBannerBean;

import java.util.HashMap;
import java.util.List;

import com.youth.banner.adapter.BannerAdapter;
import app.attrs.AppUtils;
import app.base.view.DpUtil;
import app.ui.widget.DisplayUtils;

public class TopicBannerAdapter extends BannerAdapter<OrgTopicBannerBean, TopicBannerAdapter.BannerViewHolder> {

    public static final HashMap<String, Integer> bannerTypeIds = new HashMap<>();

    /**
     * Shared by every image page: full display width with a height of 4·width/3, so 1080 px wide
     * gives 1440 px tall.
     */
    public LinearLayout.LayoutParams bannerLayoutParams;

    public TopicBannerAdapter(List<OrgTopicBannerBean> datas) {
        super(datas);
        DisplayMetrics dm = DisplayUtils.getDisplayMetrics2();
        int width = dm.widthPixels;
        int height = 4 * width / 3;
        bannerLayoutParams = new LinearLayout.LayoutParams(width, height);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(DpUtil.inflate(parent, R.layout.org_home_topic_banner));
    }

    @Override
    public void onBindView(BannerViewHolder holder, OrgTopicBannerBean data, int position, int size) {
        if (2 == data.getMediaType()) { //视频类型
            // A ViewStub can be inflated only once, so the inflated view and its player are cached
            // on the holder and reused on later video binds.
            if (holder.inflatedVideo == null) {
                holder.inflatedVideo = holder.videoStub.inflate();
                holder.videoPlayer = holder.inflatedVideo.findViewById(R.id.video_player);
            }
            holder.videoPlayer.postDelayed(new ShopVideoScrollTask(this), 1000);
            holder.imageBg.setVisibility(View.GONE);
            //视频播放器
            SampleCoverVideo videoView = holder.videoPlayer;
            videoView.setTag(data.getVideoUrl());
            videoView.setVisibility(View.VISIBLE);
            videoView.setNeedMute(true);
            videoView.setClearSeekCache(new VideoResetCallback(data));
            // Setup casts the player's context to Activity, and the observer below casts the
            // container's context to LifecycleOwner, so the host must be both or the cast throws.
            videoView.setUpPlayerWithContext((Activity) holder.videoPlayer.getContext(), false, data.getVideoUrl(), data.getVideoCover(), "", true, true, false);

            // The observer is registered at most once per holder, and only while getViewHolder()
            // is non-null; the observation is tied to the host's lifecycle.
            if (null != getViewHolder() && holder.visibilityObserver == null) {
                holder.visibilityObserver = new VisibilityObserver(holder);
                LiveEventBus
                        .get("shop_video_scroll", Integer.class)
                        .observe((LifecycleOwner) holder.container.getContext(), holder.visibilityObserver);
            }
        } else {
            holder.imageBg.setVisibility(View.VISIBLE);
            LiveEventBus.get("shop_video_scroll").post(1);
            // A reused holder may still carry a player from an earlier video page, so that player
            // is hidden here.
            if (holder.inflatedVideo != null) {
                holder.inflatedVideo.setVisibility(View.GONE);
            }
            holder.imageBg.setLayoutParams(bannerLayoutParams);
            AppUtils.loadImageWithPlaceholder(holder.imageBg.getContext(), holder.imageBg, data.getImg(), R.mipmap.bg_default_home_topic_banner);
        }
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageBg;
        public ViewStub videoStub;
        public View inflatedVideo;
        public SampleCoverVideo videoPlayer;
        public View container;
        /**
         * Null until this holder registers on "shop_video_scroll"; the check on it keeps one
         * holder from observing twice.
         */
        public VisibilityObserver visibilityObserver;

        public BannerViewHolder(View itemView) {
            super(itemView);
            imageBg = itemView.findViewById(R.id.image_bg);
            TextView tvBanner = itemView.findViewById(R.id.tv_banner_title);
            TextView subTitle = itemView.findViewById(R.id.tv_sub_title);

            videoStub = itemView.findViewById(R.id.vs_video_container);
            container = itemView.findViewById(R.id.ll_container);
            TextView explore = itemView.findViewById(R.id.tv_explore);
        }
    }

}
