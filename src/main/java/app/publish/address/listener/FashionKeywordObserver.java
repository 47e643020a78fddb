package app.publish.address.listener;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.novelty.FashionListActivity;

/**
 * 更新title并执行等待中的操作
 */
public final class FashionKeywordObserver implements Observer {

    public final FashionListActivity activity;

    public FashionKeywordObserver(FashionListActivity activity) {this.activity = activity;}

    /**
     * The title is set first, so a pending action reads the new title. Each change runs the oldest
     * waiting action once.
     */
    @Override
    public final void onChanged(Object o) {
        activity.extraText = (String) o;
        Runnable pendingAction = activity.pendingFns.poll();
        if (pendingAction != null) {
            pendingAction.run();
        }
    }
}
