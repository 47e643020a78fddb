/*
 * Reacts to Integer events for one banner video holder, keyed by the player's tag in the static
 * map TopicBannerAdapter.bannerTypeIds that every holder shares. A value of 1 pauses a playing
 * video and saves its position. Any other value checks the player's on-screen bounds. Outside the
 * allowed band it pauses and saves; inside, it resets or resumes playback.
 */
package app.home.section;

import androidx.lifecycle.Observer;

import app.log.Logger2;
import app.resources.UiConstants;
import app.util.AppUtils;

public final class VisibilityObserver implements Observer<Integer> {

    public final TopicBannerAdapter.BannerViewHolder holder;

    public VisibilityObserver(TopicBannerAdapter.BannerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onChanged(Integer integer) {
        // Comparing the Integer to 1 unboxes it, so a null event throws NullPointerException.
        if (integer == 1) {
            if (holder.videoPlayer.isInPlayingState()) {
                holder.videoPlayer.onVideoPause();
                // Saved as an int so that a later visible event can pass it to setSeekOnStart.
                TopicBannerAdapter.bannerTypeIds.put(holder.videoPlayer.getTag(), (int) holder.videoPlayer.getCurrentPositionWhenPlaying());
            }
        } else {
            int[] location = new int[2];
            holder.videoPlayer.getLocationOnScreen(location);
            int[] screenLocation = location;
            // top and bottom are screen pixels from getLocationOnScreen and are compared below
            // with UiConstants limits. A negative x means the player's left edge is off screen.
            int top = screenLocation[1];
            int bottom = holder.videoPlayer.getHeight() + top;

            Logger2.log(AppUtils.concatStringInt("holder.sampleCoverVideo:::top:::", top));
            Logger2.log(AppUtils.concatStringInt("holder.sampleCoverVideo:::bottom:::", bottom));
            // 仅在屏幕可见范围内播放
            if (screenLocation[0] < 0 || top <= UiConstants.thumbnailSize || bottom >= UiConstants.screenWidthMargin) {
                if (holder.videoPlayer.isInPlayingState()) {
                    holder.videoPlayer.onVideoPause();
                    TopicBannerAdapter.bannerTypeIds.put(holder.videoPlayer.getTag(), (int) holder.videoPlayer.getCurrentPositionWhenPlaying());
                }
            } else {
                // A player already playing in a state other than 5 keeps running and only has its
                // saved position reset to 0.
                if (holder.videoPlayer.isInPlayingState() &&
                        (holder.videoPlayer.getCurrentState() != 5)) {
                    TopicBannerAdapter.bannerTypeIds.put(holder.videoPlayer.getTag(), 0);
                } else {
                    // Only a stored position above 0 is used, so a missing key or 0 starts the
                    // video from the beginning.
                    if (TopicBannerAdapter.bannerTypeIds.get(holder.videoPlayer.getTag()) != null
                            && TopicBannerAdapter.bannerTypeIds.get(holder.videoPlayer.getTag()) > 0) {
                        //播放进度
                        int currentTime = TopicBannerAdapter.bannerTypeIds.get(holder.videoPlayer.getTag());
                        holder.videoPlayer.setSeekOnStart(currentTime);
                    }
                    // Reached whether or not a seek was set, so every other case in the visible
                    // band starts playback.
                    holder.videoPlayer.startPlayLogic();
                }
            }
        }
    }
}
