/*
 * Starts sharing a topic once its id arrives. The id is written into the share data as appId and
 * the data is validated. The data is then installed on the activity's share helper, and sharing
 * begins.
 */
package app.shop.topic;

import app.share.ui.ShareData;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.topic.ShopTopicDetailActivity;

public final class TopicIdObserver implements Observer<String> {

    public final ShopTopicDetailActivity activity;
    public final ShareData shareData;

    public TopicIdObserver(ShopTopicDetailActivity activity, ShareData shareData) {
        this.activity = activity;
        this.shareData = shareData;
    }

    @Override
    public final void onChanged(String topicId) {
        shareData.appId = topicId;
        // validate runs after appId is set, so it checks the filled-in data.
        shareData.validate();
        activity.shareHelper.shareData = shareData;
        activity.shareHelper.share();
    }
}
