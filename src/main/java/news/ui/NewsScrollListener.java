/*
 * Stops inline video once its row scrolls out of view. On every scroll it records the first and
 * last visible positions. If BackPressHandler reports a position at or above 0 in the "Play" state
 * outside that range, the activity is portrait and the player is not full screen, playback stops
 * and the whole list is rebound.
 */
package news.ui;

import android.content.pm.ActivityInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import player.core.BackPressHandler;

/**
 * <p>1.接收Scroll事件,计算可见的Item范围<br/>
 */
public class NewsScrollListener extends RecyclerView.OnScrollListener {
    public final NewsListFragment fragment;
    public final LinearLayoutManager layoutManager;
    public int firstVisiblePos;//可见item范围
    public int lastVisiblePos;

    public NewsScrollListener(NewsListFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Both positions are RecyclerView.NO_POSITION (-1) when no item is visible.
        firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
        lastVisiblePos = layoutManager.findLastVisibleItemPosition();

        if (BackPressHandler.getInstance().currentPosition >= 0) {
            int position = BackPressHandler.getInstance().currentPosition;
            // Example: playing at position 7 with items 2 to 5 visible is out of range and stops;
            // at position 4 it keeps playing.
            if (BackPressHandler.getInstance().state.equals("Play") && (position < firstVisiblePos || position > lastVisiblePos)) {//播放事件 && 位置在可见范围之外
                if (fragment.getActivity() != null && fragment.getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && !BackPressHandler.isFullScreen(fragment.getActivity())) {
                    BackPressHandler.stopPlaying();
                    // Rebinds every row, so the stopped player's row is drawn again.
                    fragment.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
