/*
 * On the draft signal, sets the activity's forcePrivate flag and submits the article again, so the
 * second submission carries the flag.
 */
package app.publish.address.listener;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.novelty.FashionPublishActivity;

/**
 * 设置标记后重新提交
 */
public final class FashionPublishDraftObserver implements Observer {
    public final FashionPublishActivity activity;

    public FashionPublishDraftObserver(FashionPublishActivity activity) {this.activity = activity;}

    @Override
    public final void onChanged(Object o) {
        String message = (String) o;
        activity.forcePrivate = true;
        activity.submitArticle();
    }
}
