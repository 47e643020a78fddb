/*
 * Feeds the home topic banner, where each page is either a video or a cover image, chosen by the
 * item's focus type. Video pages inflate a player from a ViewStub once per holder and set it up
 * muted with the item's video path and cover. They also subscribe the holder once to the
 * shop_video_scroll event bus key. Image pages hide any inflated player, post 1 to that same key,
 * and load the cover into a background sized by the shared layout params.
 */
package app.shop.adapter;

import android.app.Activity;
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
import com.garrario.module_shop.entity.home.HomeBannerTopicBean;

import java.util.HashMap;
import java.util.List;

import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;

public class HomeTopicBannerAdapter extends com.youth.banner.adapter.BannerAdapter {

    public static final HashMap<String, Integer> cache = new HashMap<>();

    public int width = DisplayUtils.getDisplayMetrics2().widthPixels;
    /**
     * Height is four thirds of the screen width, using integer division; e.g. a 1080 px wide
     * screen gives 1440 px.
     */
    public int height = width * 4 / 3;


    /**
     * One params object, built from the width and height above at construction, is reused for
     * every image page.
     */
    public LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);

    public HomeTopicBannerAdapter(List data) {
        super(data);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(com.youth.banner.util.BannerUtils.getView(parent, R.layout.shop_home_topic_banner));
    }


    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
        HomeBannerTopicBean item = (HomeBannerTopicBean) data;

        // Focus type "2" selects the video layout; any other value, including null, falls to the
        // image branch.
        if ("2".equals(item.getFocusType())) {//视频
            // A ViewStub can be inflated only once, so the inflated view and player are kept on
            // the holder and reused when it is bound again.
            if (bannerViewHolder.inflatedVideo == null) {
                bannerViewHolder.inflatedVideo = bannerViewHolder.videoStub.inflate();
                bannerViewHolder.videoPlayer = bannerViewHolder.inflatedVideo.findViewById(R.id.video_player);
            }
            // A shared task instance runs on the player one second after each video bind.
            bannerViewHolder.videoPlayer.postDelayed(ScrollResetTask.INSTANCE, 1000);
            bannerViewHolder.background.setVisibility(View.GONE);
            bannerViewHolder.videoPlayer.setTag(item.getVideoPath());
            bannerViewHolder.videoPlayer.setVisibility(View.VISIBLE);
            bannerViewHolder.videoPlayer.setNeedMute(true);
            bannerViewHolder.videoPlayer.setClearSeekCache(new BannerVideoResetListener(item));
            // The player's context is cast to Activity, so the banner must live in an Activity
            // context.
            bannerViewHolder.videoPlayer.setUpPlayerWithContext((Activity) bannerViewHolder.videoPlayer.getContext(), false,
                    item.getVideoPath(), item.getCover(), "", true, true, false
            );
            if (getViewHolder() != null && !bannerViewHolder.scrollObserved) {
                // The container's context must be a LifecycleOwner. An observer is added once per
                // holder, on the first video bind where c is non-null.
                bannerViewHolder.scrollObserved = true;
                LiveEventBus.get("shop_video_scroll")
                        .observe((LifecycleOwner) bannerViewHolder.container.getContext(), new VideoScrollObserver(bannerViewHolder));
            }

        } else {//图片
            bannerViewHolder.background.setVisibility(View.VISIBLE);
            // Binding an image page posts the value 1 on the same key that video holders observe.
            LiveEventBus.get("shop_video_scroll").post(1);
            View inflatedVideo = bannerViewHolder.inflatedVideo;
            if (inflatedVideo != null) {
                inflatedVideo.setVisibility(View.GONE);
            }
            // Replacing the background's layout params gives every image page the full screen
            // width and four thirds of that as height.
            bannerViewHolder.background.setLayoutParams(layoutParams);
            AppUtils.loadImageWithPlaceholder(bannerViewHolder.background.getContext(), bannerViewHolder.background, item.getCover(), R.mipmap.bg_default_home_topic_banner);
        }
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {

        public View container;
        public ImageView background;

        /**
         * Holds the video player layout until it is inflated on the first video bind.
         */
        public ViewStub videoStub;
        public View inflatedVideo;
        public SampleCoverVideo videoPlayer;
        /**
         * Guards the once-per-holder subscription to the scroll event.
         */
        public boolean scrollObserved;

        public BannerViewHolder(View view) {
            super(view);
            background = view.findViewById(R.id.image_bg);
            TextView tv_banner_title = view.findViewById(R.id.tv_banner_title);
            TextView tv_sub_title = view.findViewById(R.id.tv_sub_title);
            videoStub = (ViewStub) view.findViewById(R.id.vs_video_container);
            container = view.findViewById(R.id.ll_container);
            TextView tv_explore = view.findViewById(R.id.tv_explore);
        }
    }
}
