/*
 * Drives autoplay of topic banner videos from scroll events, keeping positions in
 * HomeTopicBannerAdapter.cache under the player's tag. An event of 1 pauses a playing video and
 * saves its position. Any other value measures the player on screen: it starts or resumes the
 * video when it sits wholly inside the visible band, and otherwise pauses it and saves the
 * position.
 */
package app.shop.adapter;

import androidx.lifecycle.Observer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import app.resources.UiConstants;

//布局移动播放监听
public final class VideoScrollObserver implements Observer {
    public final HomeTopicBannerAdapter.BannerViewHolder holder;

    @Override
    public final void onChanged(Object scrollEvent) {
    
                                // The event must be an Integer, or this cast throws.
                                if (((Integer) scrollEvent).intValue() == 1) {
                            if (holder.videoPlayer.isInPlayingState()) {
                                holder.videoPlayer.onVideoPause();
                                HomeTopicBannerAdapter.cache.put(holder.videoPlayer.getTag(), (int) holder.videoPlayer.getCurrentPositionWhenPlaying());
                            }
                        } else {
                            //判断显示区域
                            int[] location = new int[2];
                            holder.videoPlayer.getLocationOnScreen(location);
                            int top = location[1];
                            // Unlike the banner observer, this one uses bottom: the whole player
                            // must fit, not just its top.
                            int bottom = top + holder.videoPlayer.getHeight();

                            com.blankj.utilcode.util.LogUtils.d(app.util.AppUtils.concatStringInt("holder.sampleCoverVideo:::top:::", top));
                            com.blankj.utilcode.util.LogUtils.d(app.util.AppUtils.concatStringInt("holder.sampleCoverVideo:::bottom:::", bottom));
                            //全部在显示区域
                            final boolean inTf = location[0] >= 0 && top > UiConstants.thumbnailSize && bottom < UiConstants.screenWidthMargin;
                            if (inTf) {
        
                                if (!holder.videoPlayer.isInPlayingState() || holder.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
                                    //当前没有播放则自动播放
                 if (HomeTopicBannerAdapter.cache.get(holder.videoPlayer.getTag()) != null && HomeTopicBannerAdapter.cache.get(holder.videoPlayer.getTag()) > 0) {
                                        // A cached position above 0 is restored before starting;
                                        // with 0 or no entry, the video plays from the start.
                                        holder.videoPlayer.setSeekOnStart(HomeTopicBannerAdapter.cache.get(holder.videoPlayer.getTag()));
                                    }
                                    holder.videoPlayer.startPlayLogic();
                                } else {
                                    //当前正在播放则继续播放
                                    HomeTopicBannerAdapter.cache.put(holder.videoPlayer.getTag(), 0);
                                }
                            } else {
                                // Leaving the band while playing pauses the video and stores its
                                // position for the next start.
                                if (holder.videoPlayer.isInPlayingState()) {
                                    holder.videoPlayer.onVideoPause();
                                    HomeTopicBannerAdapter.cache.put(holder.videoPlayer.getTag(), (int) holder.videoPlayer.getCurrentPositionWhenPlaying());

                                }
                            }
                        }
    }

    //布局移动播放
    public VideoScrollObserver(HomeTopicBannerAdapter.BannerViewHolder holder) {
        this.holder = holder;
    }
}
