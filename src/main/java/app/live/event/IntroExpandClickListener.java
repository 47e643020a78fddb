/*
 * Handles a click on the link that LiveDetailObserver attaches to a shortened introduction,
 * replacing the shortened text with the full introduction of the current live item.
 */
package app.live.event;

import android.view.View;

import com.garrario.module_live.activity.LiveSoonDetailActivity;

/**
 * 简介展开点击监听器
 *
 * @see LiveDetailObserver#onChanged 中 LinkSpan(expandListener)
 *
 * 功能：
 * - 点击简介文字：显示完整简介
 */
public final class IntroExpandClickListener implements View.OnClickListener {

    public final LiveSoonDetailActivity activity;

    public IntroExpandClickListener(LiveSoonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.introView.setText(activity.liveItem.getLiveIntroduction());
    }
}
