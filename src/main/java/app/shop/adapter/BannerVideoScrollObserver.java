/*
 * Drives autoplay of a banner video from scroll events. An event of 1 pauses a playing video; any
 * other value measures where the player sits on screen, then starts it if it is visible or pauses
 * it if not. Positions are kept in the shared BannerAdapter.typeCache under the player's tag, so a
 * paused video resumes where it stopped.
 */
package app.shop.adapter;

import androidx.lifecycle.Observer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import app.resources.UiConstants;

public final class BannerVideoScrollObserver implements Observer {
    public final BannerAdapter.BannerViewHolder holder;

    @Override
    public final void onChanged(Object scrollEvent) {
    
                                       // The event must be an Integer, or this cast throws.
                                       if (((Integer) scrollEvent).intValue() == 1) {
                            if (holder.videoPlayer.isInPlayingState()) {
                                holder.videoPlayer.onVideoPause();
                                // The player's long position is narrowed to int before it is
                                // cached.
                                BannerAdapter.typeCache.put(holder.videoPlayer.getTag(), (int) holder.videoPlayer.getCurrentPositionWhenPlaying());
                            }
                        } else {
                            //判断显示区域
                            int[] location = new int[2];
                            holder.videoPlayer.getLocationOnScreen(location);

                            int top = location[1];
                            // bottom is only logged here; visibility depends on the left edge and
                            // the top alone.
                            int bottom = top + holder.videoPlayer.getHeight();

                            com.blankj.utilcode.util.LogUtils.d(app.util.AppUtils.concatStringInt("holder.sampleCoverVideo:::top:::", top));
                            com.blankj.utilcode.util.LogUtils.d(app.util.AppUtils.concatStringInt("holder.sampleCoverVideo:::bottom:::", bottom));
                            //顶部在显示区域
                            final boolean inTf = location[0] >= 0 && top > UiConstants.thumbnailSize;
                            if (inTf) {
        
                                if (!holder.videoPlayer.isInPlayingState() || holder.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
                                    //当前没有播放则自动播放
                 if (BannerAdapter.typeCache.get(holder.videoPlayer.getTag()) != null && BannerAdapter.typeCache.get(holder.videoPlayer.getTag()) > 0) {
                                        // The player seeks only for a cached value above 0, so a
                                        // missing or zero entry starts from the beginning.
                                        holder.videoPlayer.setSeekOnStart(BannerAdapter.typeCache.get(holder.videoPlayer.getTag()));
                                    }
                                    holder.videoPlayer.startPlayLogic();
                                } else {
                                    //当前正在播放则继续播放
                                    BannerAdapter.typeCache.put(holder.videoPlayer.getTag(), 0);
                                }
                            } else {
                                // Once out of view, a playing video is paused and its position is
                                // saved for the next start.
                                if (holder.videoPlayer.isInPlayingState()) {
                                    holder.videoPlayer.onVideoPause();
                                    BannerAdapter.typeCache.put(holder.videoPlayer.getTag(), (int) holder.videoPlayer.getCurrentPositionWhenPlaying());

                                }
                            }
                        }
    }

    public BannerVideoScrollObserver(BannerAdapter.BannerViewHolder holder) {
        this.holder = holder;
    }
}
