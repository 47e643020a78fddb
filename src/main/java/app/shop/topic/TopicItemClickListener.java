/*
 * Supplies the item click listener for the topic detail list. Its handler is empty, so tapping a
 * row causes no action and no state changes.
 */
package app.shop.topic;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garrario.module_shop.activity.topic.ShopTopicDetailActivity;

public final class TopicItemClickListener implements OnItemClickListener {

    public final ShopTopicDetailActivity activity;

    public TopicItemClickListener(ShopTopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Item clicks on the topic list need no handling.
    }
}
